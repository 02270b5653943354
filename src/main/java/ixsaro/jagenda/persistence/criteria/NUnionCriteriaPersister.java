/*
 * Writes an NUnionCriteria from the template "|@crits". getVariableValues builds the "crits" value
 * with a set persister that wraps the supplied criteria persister, and the base class substitutes
 * that value for the @crits placeholder.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.criteria.NUnionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.persisters.SetPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class NUnionCriteriaPersister extends VariableSubstitutionPersister<NUnionCriteria> {
	SetPersister<Criteria> setPersister;

	public NUnionCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super("|@crits");
		setPersister = new SetPersister<>(criteriaPersister);
	}

	@Override
	public Map<String, String> getVariableValues(NUnionCriteria object) throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<>();
		Set<SetCriteria> scrits = object.getCrits();
		// The members are copied into a Set<Criteria> because the set persister is typed on
		// Criteria, and a Set<SetCriteria> cannot be passed in its place.
		Set<Criteria> crits = new HashSet<>(scrits);
		variables.put("crits", setPersister.persistObject(crits));
		return variables;
	}
}
