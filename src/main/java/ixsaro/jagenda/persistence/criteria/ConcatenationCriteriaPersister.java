/*
 * Writes a ConcatenationCriteria as "(first):(second)", the form ConcatenationCriteriaParser
 * reads. It persists both sub-criteria with the wrapped persister and substitutes them for
 * "@crit1" and "@crit2".
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.ConcatenationCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class ConcatenationCriteriaPersister extends VariableSubstitutionPersister<ConcatenationCriteria> {

	private TypeSpecificPersister<? extends Criteria> criteriaPersister;
	
	public ConcatenationCriteriaPersister(
			TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super( "(@crit1):(@crit2)" );
		this.criteriaPersister = criteriaPersister;
	}

	@Override
	public Map<String, String> getVariableValues(ConcatenationCriteria object)
			throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<String, String>();
		// The raw cast lets the wildcard-typed persister accept each sub-criteria; their types are
		// checked only at run time.
		variables.put( "crit1", ((TypeSpecificPersister)criteriaPersister).persistObject( object.getCrit1() ) );
		variables.put( "crit2", ((TypeSpecificPersister)criteriaPersister).persistObject( object.getCrit2() ) );
		return variables;
	}

}
