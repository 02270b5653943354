/*
 * Writes a StringBasedPropertyType as Type(name) by substituting the type's name for @type, the
 * form StringBasedPropertyTypeParser reads back.
 */
package ixsaro.jagenda.persistence;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class StringBasedPropertyTypePersister extends VariableSubstitutionPersister<StringBasedPropertyType> {
	public StringBasedPropertyTypePersister() {
		super("Type(@type)");
	}

	@Override
	public Map<String, String> getVariableValues(StringBasedPropertyType object) {
		Map<String,String> variables=new HashMap<String,String>();
		// The key "type" must match the @type variable in the template.
		variables.put("type", object.getName());
		return variables;
	}
	
}
