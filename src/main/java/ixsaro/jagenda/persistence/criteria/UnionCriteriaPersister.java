/*
 * Writes a UnionCriteria as "(X)|(Y)". X and Y are its two subcriteria, written by the injected
 * criteria persister and put in place of @crit1 and @crit2 in the template.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.UnionCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class UnionCriteriaPersister extends VariableSubstitutionPersister<UnionCriteria> {
	TypeSpecificPersister<? extends Criteria> criteriaPersister;

	public UnionCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super("(@crit1)|(@crit2)");
		this.criteriaPersister = criteriaPersister;
	}

	@Override
	public Map<String, String> getVariableValues(UnionCriteria object)
		throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<>();
		// The raw cast lets getCrit1() and getCrit2() be passed to a persister whose element type
		// is a wildcard, which the compiler would otherwise reject.
		variables.put("crit1", ((TypeSpecificPersister) criteriaPersister).persistObject(object.getCrit1()));
		variables.put("crit2", ((TypeSpecificPersister) criteriaPersister).persistObject(object.getCrit2()));
		return variables;
	}
}
