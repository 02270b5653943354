/*
 * Writes a BasicAnnotation as Annotation(name,desc) followed by its persisted property set, the
 * form BasicAnnotationParser reads. Each property is sent to a persister chosen by matching the
 * property against the PropertyType keys of the map given to the constructor. test builds a sample
 * annotation with importance, urgency and duration properties, prints its persisted form, and then
 * runs a console loop that parses, persists and reparses each line typed.
 */
package ixsaro.jagenda.persistence.annotation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.persisters.SetPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class BasicAnnotationPersister extends VariableSubstitutionPersister<BasicAnnotation> {
	
	private SetPersister<Property> setPersister;
	
	/**
	 * Chooses a property's persister by asking the property whether it is of each registered type.
	 */
	private class BasicAnnotationPropertyPersister implements TypeSpecificPersister<Property> {
		private Map<PropertyType, TypeSpecificPersister<? extends Property>> persisters;
		private BasicAnnotationPropertyPersister(Map<PropertyType, TypeSpecificPersister<? extends Property>> persisters) {
			// The constructor copies the map, so later changes by the caller do not alter the
			// dispatch.
			this.persisters=new HashMap<PropertyType, TypeSpecificPersister<? extends Property>>(persisters);
		}
		
		@Override
		@SuppressWarnings("unchecked")
		public String persistObject(Property object) throws UnpersistableObjectException {
			// The first key the property matches wins, and HashMap key order is unspecified, so if
			// a property matches several types, which persister is used is not fixed.
			for (PropertyType pt : persisters.keySet()) {
				if (object.isOfType(pt)) {
					// The unchecked cast relies on each map entry's persister accepting properties
					// of the type it is keyed by.
					return ((TypeSpecificPersister<Property>)persisters.get(pt)).persistObject(object);
				}
			}
			// This is thrown when no registered type matches, including when the map is empty.
			throw new UnpersistableObjectException("The given property: "+object+" is not persistable by any of the given persisters.");
		}
		
	}
	
	public BasicAnnotationPersister(Map<PropertyType, TypeSpecificPersister<? extends Property>> persisters) {
		// The template has no spaces, and the parser's optional spaces still accept this output.
		super("Annotation(@name,@desc)@properties");
		setPersister=new SetPersister<Property>(new BasicAnnotationPropertyPersister(persisters));
	}
	
	@Override
	public Map<String, String> getVariableValues(BasicAnnotation object) throws UnpersistableObjectException {
		Map<String,String> variables=new HashMap<String,String>();
		variables.put("name", object.getName());
		variables.put("desc", object.getDescription());
		// Properties are serialised through the dispatching set persister, so one property without
		// a matching persister fails the whole annotation.
		variables.put("properties", setPersister.persistObject(object.getAllProperties()));
		return variables;
	}
	
	/**
	 * Checks by hand that persisting and parsing agree, printing the results to standard output.
	 */
	public static void test() {
		BasicAnnotation a=new BasicAnnotation("annotation1", "An annotation");
		a.addProperty(new ImportanceProperty(ImportanceLevel.Critical));
		a.addProperty(new UrgencyProperty(UrgencyLevel.NotUrgent));
		a.addProperty(new DurationProperty(Duration.zero()));
		
		Map<PropertyType, TypeSpecificPersister<? extends Property>> persisters=new HashMap<PropertyType, TypeSpecificPersister<? extends Property>>();
		Set<TypeSpecificParser<? extends Property>> parsers=new HashSet<TypeSpecificParser<? extends Property>>();
		// Each property kind is registered twice, as a persister keyed by a
		// StringBasedPropertyType and as a parser in the parser set.
		persisters.put(new StringBasedPropertyType("ImportanceProperty"), ImportancePropertyPersister.getImportancePropertyPersister());
		parsers.add(ImportancePropertyParser.getImportancePropertyParser());
		persisters.put(new StringBasedPropertyType("UrgencyProperty"), UrgencyPropertyPersister.getUrgencyPropertyPersister());
		parsers.add(UrgencyPropertyParser.getUrgencyPropertyParser());
		// Durations are persisted in seconds.
		persisters.put(new StringBasedPropertyType("DurationProperty"), DurationPropertyPersister.getDurationPropertyPersister(DurationMeasure.Second));
		parsers.add(DurationPropertyParser.getDurationPropertyParser());
		
		BasicAnnotationPersister persister=new BasicAnnotationPersister(persisters);
		BasicAnnotationParser parser=new BasicAnnotationParser(parsers);
		
		try {
			// If the sample annotation cannot be persisted, the stack trace is printed and the
			// method returns without starting the console loop.
			System.out.println("Critical, Not urgent and duration zero: "+persister.persistObject(a));
		} catch (Throwable t) {
			t.printStackTrace();
			return;
		}
		
		BufferedReader r=new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			try {
				System.out.println("Type an annotation or \"exit\" to exit");
				String line=r.readLine();
				// end of input is treated like "exit"
				if (line==null || line.equals("exit")) {
					break;
				}
				// Each line is parsed, persisted and parsed again, so the two printed property
				// sets can be compared to check that persisting and parsing undo each other.
				BasicAnnotation firstTime=parser.parseDeclaration(line);
				System.out.println("First time parsed: "+firstTime.getAllProperties());
				String persisted=persister.persistObject(firstTime);
				System.out.println("Persisted: "+persisted);
				BasicAnnotation secondTime=parser.parseDeclaration(persisted);
				System.out.println("Second time parsed: "+secondTime.getAllProperties());
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		System.out.println("END");
	}
	/**
	 * Running the class runs test.
	 */
	public static void main(String[] args) {
		test();
	};
	
}
