/*
 * Writes an NIntersectionCriteria as "&" followed by the set text from a SetPersister built over
 * the given criteria persister. This is the form NIntersectionCriteriaParser reads, which accepts
 * the missing space after the operator.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.criteria.NIntersectionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.persisters.SetPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class NIntersectionCriteriaPersister extends VariableSubstitutionPersister<NIntersectionCriteria> {

	SetPersister<Criteria> setPersister;
	
	public NIntersectionCriteriaPersister(
			TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super( "&@crits" );
		setPersister = new SetPersister<Criteria>(criteriaPersister);
	}

	@Override
	public Map<String, String> getVariableValues(NIntersectionCriteria object) throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<String, String>();
		Set<SetCriteria> scrits = object.getCrits();
		// The members are copied into a new Set<Criteria> because a Set<SetCriteria> is not
		// accepted where the set persister expects Set<Criteria>; the copy holds the same member
		// objects.
		Set<Criteria> crits = new HashSet<Criteria>( scrits );
		variables.put( "crits", setPersister.persistObject( crits ) );
		return variables;
	}

}
