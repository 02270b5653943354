/*
 * Tests a separate text format, such as Type(...), ImportanceProperty(...),
 * Annotation(name,description){...} and Agenda{...}. Each check writes an object with a persister
 * and reads it back with the matching parser, without a console. The annotation parser and
 * persister are built once per test object, with the persister keyed by property type. The agenda
 * test supplies its own reference-numbering persister and parser, so an annotation shared by two
 * agendas is written in full once and read back as a single object.
 */
package ixsaro.jagenda.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.agenda.BasicAgendaParser;
import ixsaro.jagenda.persistence.agenda.BasicAgendaPersister;
import ixsaro.jagenda.persistence.annotation.BasicAnnotationParser;
import ixsaro.jagenda.persistence.annotation.BasicAnnotationPersister;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderParser;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderPersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.parsers.ReferenceCapableParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.ReferenceCapablePersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * The text form of property types, properties, annotations and agendas.
 */
public class PropertyAnnotationAgendaTextTest {

	private final BasicAnnotationParser annotationParser = new BasicAnnotationParser(Set.of(
			ImportancePropertyParser.getImportancePropertyParser(), UrgencyPropertyParser.getUrgencyPropertyParser(),
			DurationPropertyParser.getDurationPropertyParser()));
	private final BasicAnnotationPersister annotationPersister;

	/**
	 * The map is keyed by StringBasedPropertyType, whose equals and hashCode use only the name, so
	 * any type with the same name finds the same persister.
	 */
	public PropertyAnnotationAgendaTextTest() {
		Map<PropertyType, TypeSpecificPersister<? extends Property>> persisters = new HashMap<PropertyType, TypeSpecificPersister<? extends Property>>();
		persisters.put(new StringBasedPropertyType("ImportanceProperty"), ImportancePropertyPersister.getImportancePropertyPersister());
		persisters.put(new StringBasedPropertyType("UrgencyProperty"), UrgencyPropertyPersister.getUrgencyPropertyPersister());
		// This persister writes durations in minutes, so the two hours in meeting() become "120
		// minute".
		persisters.put(new StringBasedPropertyType("DurationProperty"), DurationPropertyPersister.getDurationPropertyPersister(DurationMeasure.Minute));
		annotationPersister = new BasicAnnotationPersister(persisters);
	}

	private static BasicAnnotation meeting() {
		BasicAnnotation meeting = new BasicAnnotation("Meeting", "Team sync");
		meeting.addProperty(new ImportanceProperty(ImportanceLevel.Critical));
		meeting.addProperty(new UrgencyProperty(UrgencyLevel.NotUrgent));
		meeting.addProperty(new DurationProperty(new Duration(Map.of(DurationMeasure.Hour, 2))));
		return meeting;
	}

	@Test
	public void typesAndPropertiesReadBackAsWritten() throws Exception {
		StringBasedPropertyType type = new StringBasedPropertyType("UrgencyProperty");
		String text = new StringBasedPropertyTypePersister().persistObject(type);
		assertEquals("Type(UrgencyProperty)", text);
		assertEquals(type, new StringBasedPropertyTypeParser().parseDeclaration(text));
		// The type read back from text is expected to match an urgency property's type.
		assertTrue(new UrgencyProperty(UrgencyLevel.Urgent).isOfType(new StringBasedPropertyTypeParser().parseDeclaration(text)));

		ImportanceProperty critical = new ImportanceProperty(ImportanceLevel.Critical);
		text = ImportancePropertyPersister.getImportancePropertyPersister().persistObject(critical);
		assertEquals("ImportanceProperty(Critical)", text);
		assertEquals(critical, ImportancePropertyParser.getImportancePropertyParser().parseDeclaration(text));
		assertEquals(new UrgencyProperty(UrgencyLevel.SomehowUrgent), UrgencyPropertyParser.getUrgencyPropertyParser().parseDeclaration(
				UrgencyPropertyPersister.getUrgencyPropertyPersister().persistObject(new UrgencyProperty(UrgencyLevel.SomehowUrgent))));
		assertTrue(ImportanceOrderParser.getImportanceOrderParser().parseDeclaration(
				ImportanceOrderPersister.getImportanceOrderPersister().persistObject(new ImportanceOrder())) instanceof ImportanceOrder);
		// Each of these parsers must reject this text: the importance parser because of the
		// unknown level "Huge", and the other two because the text is not their form.
		for (TypeSpecificParser<?> parser : new TypeSpecificParser<?>[] { ImportancePropertyParser.getImportancePropertyParser(),
				UrgencyOrderParser.getUrgencyOrderParser(), new StringBasedPropertyTypeParser() }) {
			try {
				parser.parseDeclaration("ImportanceProperty(Huge)");
				fail("A wrong declaration was parsed");
			} catch (UnparseableDeclarationException expected) {
			}
		}
	}

	@Test
	public void anAnnotationReadsBackWithItsProperties() throws Exception {
		BasicAnnotation meeting = meeting();
		String text = annotationPersister.persistObject(meeting);
		assertTrue(text, text.startsWith("Annotation(Meeting,Team sync){"));
		assertTrue(text, text.contains("DurationProperty(120 minute)"));
		BasicAnnotation read = annotationParser.parseDeclaration(text);
		assertEquals("Meeting", read.getName());
		assertEquals("Team sync", read.getDescription());
		assertEquals(meeting.getAllProperties(), read.getAllProperties());
		// The properties are a set, so only their order may change when written again.
		assertEquals(text.length(), annotationPersister.persistObject(read).length());
		// The annotation text contains a comma after the name. Everything after it is expected to
		// become the description, including the later comma.
		assertEquals("Team sync, weekly", annotationParser.parseDeclaration("Annotation(Meeting,Team sync, weekly){}").getDescription());
	}

	@Test
	public void anAgendaWritesEachAnnotationOnceAndReadsBackTheSameOne() throws Exception {
		// Numbers references from 1 in the order getReference is called. The expected texts show
		// Meeting written in full in the first agenda and as "@1" in the second.
		ReferenceCapablePersister<BasicAnnotation> references = new ReferenceCapablePersister<BasicAnnotation>() {
			private int count;

			@Override
			public String noRefPersistObject(BasicAnnotation object) throws ixsaro.persistence.persisters.UnpersistableObjectException {
				return annotationPersister.persistObject(object);
			}

			@Override
			public String getReference(BasicAnnotation object) {
				return Integer.toString(++count);
			}
		};
		BasicAnnotation meeting = meeting();
		BasicAgenda first = new BasicAgenda();
		first.addAnnotation(meeting);
		BasicAgenda second = new BasicAgenda();
		second.addAnnotation(meeting);
		second.addAnnotation(new BasicAnnotation("Lunch", "With Bob"));
		BasicAgendaPersister agendaPersister = new BasicAgendaPersister(references);
		String firstText = agendaPersister.persistObject(first);
		String secondText = agendaPersister.persistObject(second);
		assertTrue(firstText, firstText.startsWith("Agenda{Annotation(Meeting,Team sync){"));
		assertTrue(secondText, secondText.contains("@1") && secondText.contains("Annotation(Lunch,With Bob){}"));

		// Numbers parsed annotations the same way, so the first annotation read gets "1" and the
		// "@1" in the second text resolves to it.
		ReferenceCapableParser<BasicAnnotation> annotations = new ReferenceCapableParser<BasicAnnotation>(BasicAnnotation.class) {
			private int count;

			@Override
			public BasicAnnotation noRefParseDeclaration(String text) throws UnparseableDeclarationException {
				return annotationParser.parseDeclaration(text);
			}

			@Override
			public String getReference(BasicAnnotation object) {
				return Integer.toString(++count);
			}
		};
		BasicAgendaParser agendaParser = new BasicAgendaParser(annotations);
		BasicAgenda firstRead = agendaParser.parseDeclaration(firstText);
		BasicAgenda secondRead = agendaParser.parseDeclaration(secondText);
		Annotation shared = firstRead.getAnnotations().iterator().next();
		// The second agenda holds the very annotation read from the first agenda, plus Lunch.
		assertTrue(secondRead.getAnnotations().contains(shared));
		assertEquals(2, secondRead.getAnnotations().size());
		assertSame(shared, annotations.getByRef("1"));
		assertEquals(meeting.getAllProperties(), ((BasicAnnotation) shared).getAllProperties());
		// An agenda with nothing between its braces is expected to read back with no annotations.
		assertTrue(agendaParser.parseDeclaration("Agenda{}").getAnnotations().isEmpty());
	}
}
