/*
 * Persists an importance range criteria, held as an IntersectionCriteria, through the generic
 * between persister built from the importance property and order persisters. Its text then goes
 * through PropertyOrderBetweenToBetweenImportanceFilter.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaPersister;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderPersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

public class BetweenImportanceCriteriaPersister extends FilterComposedPersister<IntersectionCriteria> {
	private static BetweenImportanceCriteriaPersister instance = null;

	public static BetweenImportanceCriteriaPersister getBetweenImportanceCriteriaPersister() {
		if (instance == null) {
			instance = new BetweenImportanceCriteriaPersister();
		}
		return instance;
	}

	/**
	 * Private, so instances come only from getBetweenImportanceCriteriaPersister, which creates
	 * one on the first call and shares it after that.
	 */
	private BetweenImportanceCriteriaPersister() {
		super(new PropertyOrderBetweenCriteriaPersister(ImportancePropertyPersister.getImportancePropertyPersister(),
			ImportanceOrderPersister.getImportanceOrderPersister()), PropertyOrderBetweenToBetweenImportanceFilter.getPropertyOrderBetweenToBetweenImportanceFilter());
	}
}
