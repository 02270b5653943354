/*
 * Writes an InversedCriteria as "><(...)", the form InversedCriteriaParser reads. The wrapped
 * persister's text for the sub-criteria is substituted for the "@crit" variable.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class InversedCriteriaPersister extends VariableSubstitutionPersister<InversedCriteria> {

	TypeSpecificPersister<? extends Criteria> criteriaPersister;
	
	public InversedCriteriaPersister(
			TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super( "><(@crit)" );
		this.criteriaPersister = criteriaPersister;
	}

	@Override
	public Map<String, String> getVariableValues(InversedCriteria object) throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<String, String>();
		// The raw cast lets the wildcard-typed persister take the sub-criteria; its type is
		// checked only at run time.
		variables.put( "crit", ((TypeSpecificPersister)criteriaPersister).persistObject(object.getSubCriteria()) );
		return variables;
	}

}
