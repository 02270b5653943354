/*
 * Writes an InCriteria as "In(type,discrimination) {...}", the form InCriteriaParser reads back.
 * The template is filled by a string-based type persister, an enum persister and a set persister
 * built over the given property persister. The test routine reads declarations from standard
 * input, parses each one, persists it and parses the result again. It prints both property sets so
 * they can be compared, and runs until "exit" or end of input.
 */
package ixsaro.jagenda.persistence.criteria;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypePersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.SetPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class InCriteriaPersister extends VariableSubstitutionPersister<InCriteria> {

	private SetPersister<Property> setPersister;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;
	private StringBasedPropertyTypePersister propertyTypePersister;
	
	public InCriteriaPersister( TypeSpecificPersister<? extends Property> propertyPersister ) {
		// The template writes no space after "In" and one space before the set; the parser's
		// pattern accepts both.
		super( "In(@type,@discrimination) @properties" );
		discriminationTypePersister = new EnumPersister<PropertyDiscriminationType>();
		setPersister = new SetPersister<Property>( propertyPersister );
		propertyTypePersister = new StringBasedPropertyTypePersister();
	}

	@Override
	public Map<String, String> getVariableValues(InCriteria object) throws UnpersistableObjectException {
		// A type that is not string-based yields a null map rather than an exception.
		if ( object.getType() instanceof StringBasedPropertyType ) {
			Map<String, String> variables = new HashMap<String, String>();
			try {
				variables.put( "type", propertyTypePersister.persistObject( (StringBasedPropertyType)object.getType() ) );
				variables.put( "discrimination", discriminationTypePersister.persistObject( object.getDiscriminationType() ) );
				variables.put( "properties", setPersister.persistObject( object.getValues() ) );
				return variables;
			} catch( UnpersistableObjectException e ) {
				// A failure in any of the three sub-persisters is rethrown with the same message,
				// so the cause has to be read to tell which part failed.
				throw new UnpersistableObjectException( "The type, discrimination type or set of properties of the criteria could not be persisted.", e );
			}
		} else {
			return null;
		}
	}
	
	public static void test() {
		// Importance properties serve as the set elements, with a matching persister and parser so
		// the round trip can be checked.
		TypeSpecificPersister<ImportanceProperty> pPersister = ImportancePropertyPersister.getImportancePropertyPersister();
		TypeSpecificParser<ImportanceProperty> pParser = ImportancePropertyParser.getImportancePropertyParser();
		InCriteriaPersister persister = new InCriteriaPersister( pPersister );
		InCriteriaParser parser = new InCriteriaParser( pParser );
		BufferedReader r = new BufferedReader( new InputStreamReader( System.in ) );
		while (true) {
			try {
				System.out.println("Type an \"in\" criteria with importance properties or \"exit\" to exit");
				String line = r.readLine();
				// end of input also ends the loop
				if ( line == null || line.equals( "exit" ) ) {
					break;
				}
				// A parse or persist failure is caught below and printed, and the loop then asks
				// for the next line.
				InCriteria firstTime = parser.parseDeclaration( line );
				System.out.println( "First time parsed: " + firstTime.getValues() );
				String persisted = persister.persistObject( firstTime );
				System.out.println( "Persisted: " + persisted );
				// Parsing the persisted text again exercises the round trip; printing both value
				// sets shows whether the parser and the persister agree.
				InCriteria secondTime = parser.parseDeclaration( persisted );
				System.out.println( "Second time parsed: " + secondTime.getValues() );
			} catch( Throwable e ) { e.printStackTrace(); }
		}
		System.out.println( "END" );
	}
	
	public static void main( String[] args ) {
		test();
	}
	
}
