/*
 * Writes any importance order as the fixed text ImportanceOrder, one of the spellings
 * ImportanceOrderParser accepts, so the written value reads back in.
 */
package ixsaro.jagenda.persistence.property.importance;

import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * A class for persisting an importance order.
 */
public class ImportanceOrderPersister implements
		TypeSpecificPersister<ImportanceOrder> {

	private static ImportanceOrderPersister instance = null;

	public static ImportanceOrderPersister getImportanceOrderPersister() {
		if (instance == null)
			instance = new ImportanceOrderPersister();
		return instance;
	}

	public String persistObject(ImportanceOrder object) {
		// The argument is not inspected, so null gives the same text.
		return "ImportanceOrder";
	}

	private ImportanceOrderPersister() {

	}
}
