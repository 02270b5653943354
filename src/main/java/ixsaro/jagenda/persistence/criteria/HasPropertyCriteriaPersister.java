/*
 * Writes a HasPropertyCriteria as "HasProperty(type)", the form HasPropertyCriteriaParser reads,
 * with the type written by a string-based property type persister. Only string-based property
 * types get a text form here. A shared instance comes from the static getter, which creates it on
 * first use.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.HasPropertyCriteria;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypePersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class HasPropertyCriteriaPersister extends VariableSubstitutionPersister<HasPropertyCriteria> {

	private StringBasedPropertyTypePersister propertyTypePersister;
	
	private static HasPropertyCriteriaPersister instance = null;
	
	public static HasPropertyCriteriaPersister getHasPropertyCriteriaPersister() {
		if ( instance == null ) {
			instance = new HasPropertyCriteriaPersister();
		}
		return instance;
	}
	
	private HasPropertyCriteriaPersister() {
		super( "HasProperty(@type)" );
		propertyTypePersister = new StringBasedPropertyTypePersister();
	}

	@Override
	public Map<String, String> getVariableValues(HasPropertyCriteria object) throws UnpersistableObjectException {
		PropertyType type = object.getType();
		// Any other PropertyType yields a null map instead of an exception; what the base class
		// does with null is decided there.
		if ( type instanceof StringBasedPropertyType ) {
			Map<String, String> variables = new HashMap<String, String>();
			try {
				variables.put( "type", propertyTypePersister.persistObject( (StringBasedPropertyType)type ) );
				return variables;
			} catch( UnpersistableObjectException e ) {
				// A failure to persist the type is rethrown with a message naming the property
				// type, keeping the original exception as its cause.
				throw new UnpersistableObjectException( "The given property type could not be persisted.", e );
			}
		} else {
			return null;
		}
	}

}
