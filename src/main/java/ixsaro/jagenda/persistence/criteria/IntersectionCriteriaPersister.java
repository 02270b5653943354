/*
 * Writes an IntersectionCriteria as "(first)&(second)", persisting both sub-criteria with the
 * wrapped persister. The "&" is one of the operators IntersectionCriteriaParser accepts.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class IntersectionCriteriaPersister extends VariableSubstitutionPersister<IntersectionCriteria> {

	TypeSpecificPersister<? extends Criteria> criteriaPersister;
	
	public IntersectionCriteriaPersister(
			TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		// No spaces are written around "&"; the parser's pattern allows spaces there but does not
		// require them.
		super( "(@crit1)&(@crit2)" );
		this.criteriaPersister = criteriaPersister;
	}

	@Override
	public Map<String, String> getVariableValues(IntersectionCriteria object) throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<String, String>();
		// As in the other persisters, the raw cast means each sub-criteria's type is checked only
		// at run time.
		variables.put( "crit1", ((TypeSpecificPersister)criteriaPersister).persistObject(object.getCrit1()) );
		variables.put( "crit2", ((TypeSpecificPersister)criteriaPersister).persistObject(object.getCrit2()) );
		return variables;
	}

}
