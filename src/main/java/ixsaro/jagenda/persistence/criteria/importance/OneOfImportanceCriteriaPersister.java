/*
 * Persists an importance membership criteria through the generic In persister with the importance
 * property persister. The text then goes through InToOneOfImportanceFilter, which shortens it to
 * "ImportanceIn(d){levels}". One shared instance is created on the first request.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.persistence.criteria.InCriteriaPersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

public class OneOfImportanceCriteriaPersister extends FilterComposedPersister<InCriteria> {
	private static OneOfImportanceCriteriaPersister instance = null;

	public static OneOfImportanceCriteriaPersister getOneOfImportanceCriteriaPersister() {
		if (instance == null) {
			instance = new OneOfImportanceCriteriaPersister();
		}
		return instance;
	}

	private OneOfImportanceCriteriaPersister() {
		super(new InCriteriaPersister(ImportancePropertyPersister.getImportancePropertyPersister()),
			InToOneOfImportanceFilter.getInToOneOfImportanceFilter());
	}
}
