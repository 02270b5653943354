/*
 * Writes a ComplementaryCriteria as "!(...)", the form ComplementaryCriteriaParser reads back. It
 * fills the "@crit" variable of the template with the text that the wrapped persister produces for
 * the sub-criteria. The static factory combines the wrapped persister and this one in a
 * CasePersister. The test routine prints the persisted text of a negated OverImportanceCriteria.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.importance.OverImportanceCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.importance.OverImportanceCriteriaPersister;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.persistence.persisters.CasePersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class ComplementaryCriteriaPersister extends VariableSubstitutionPersister<ComplementaryCriteria> {

	/**
	 * Persists the sub-criteria; its exact element type is unknown here, which is why it is called
	 * through a raw cast below.
	 */
	TypeSpecificPersister<? extends Criteria> criteriaPersister;
	
	public ComplementaryCriteriaPersister(
			TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super( "!(@crit)" );
		this.criteriaPersister = criteriaPersister;
	}

	@Override
	public Map<String, String> getVariableValues(ComplementaryCriteria object) throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<String, String>();
		// The raw cast drops the wildcard so persistObject can take the sub-criteria; whether that
		// sub-criteria is of the type this persister handles is checked only at run time.
		variables.put( "crit", ((TypeSpecificPersister)criteriaPersister).persistObject(object.getSubCriteria()) );
		return variables;
	}
	
	/**
	 * Returns a persister that writes what the given persister writes, and the complementary of
	 * it.
	 */
	public static CasePersister<Criteria> withComplementary(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		CasePersister<Criteria> result = new CasePersister<Criteria>();
		result.addPersister(criteriaPersister);
		// As in the parser, nested sub-criteria are written by the given persister, so a double
		// negation is written only if criteriaPersister itself handles ComplementaryCriteria.
		result.addPersister(new ComplementaryCriteriaPersister(criteriaPersister));
		return result;
	}

	public static void test() {
		// Builds a negated over-importance criteria at the Critical level with ALL discrimination
		// and prints its persisted form; any failure is printed as a stack trace.
		ComplementaryCriteriaPersister pers = new ComplementaryCriteriaPersister( OverImportanceCriteriaPersister.getOverImportanceCriteriaPersister() );
		ComplementaryCriteria crit = new ComplementaryCriteria( new OverImportanceCriteria( ImportanceLevel.Critical, PropertyDiscriminationType.ALL ) );
		try {
			System.out.println( pers.persistObject( crit ) );
		} catch( Throwable e ) { e.printStackTrace(); }
	}
	
	public static void main( String[] args ) {
		test();
	}
	
}
