/*
 * Persists an importance less-or-equal criteria. It pairs the generic less-or-equal persister,
 * built from the importance property and order persisters, with
 * PropertyOrderLessOrEqualToBelowImportanceFilter, applied to the text that persister writes.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaPersister;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderPersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

public class BelowImportanceCriteriaPersister extends FilterComposedPersister<PropertyOrderLessOrEqualCriteria> {
	private static BelowImportanceCriteriaPersister instance = null;

	public static BelowImportanceCriteriaPersister getBelowImportanceCriteriaPersister() {
		if (instance == null) {
			instance = new BelowImportanceCriteriaPersister();
		}
		return instance;
	}

	/**
	 * Private, so every caller goes through getBelowImportanceCriteriaPersister and shares the
	 * instance it holds, created on the first request.
	 */
	private BelowImportanceCriteriaPersister() {
		super(new PropertyOrderLessOrEqualCriteriaPersister(ImportancePropertyPersister.getImportancePropertyPersister(),
			ImportanceOrderPersister.getImportanceOrderPersister()), PropertyOrderLessOrEqualToBelowImportanceFilter.getPropertyOrderLessOrEqualToBelowImportanceFilter());
	}
}
