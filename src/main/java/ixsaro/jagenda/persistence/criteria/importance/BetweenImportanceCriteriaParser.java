/*
 * Parses an importance range criteria into an IntersectionCriteria. The filter expands
 * "ImportanceBetween(lo,hi,d)" into the generic OrdBT form, which the between parser reads with
 * the importance property and order parsers.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaParser;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

public class BetweenImportanceCriteriaParser extends FilterComposedParser<IntersectionCriteria> {
	private static BetweenImportanceCriteriaParser instance = null;

	/**
	 * Creates the single shared instance on the first call; later calls return that same instance.
	 */
	public static BetweenImportanceCriteriaParser getBetweenImportanceCriteriaParser() {
		if (instance == null) {
			instance = new BetweenImportanceCriteriaParser();
		}
		return instance;
	}

	private BetweenImportanceCriteriaParser() {
		super(new PropertyOrderBetweenCriteriaParser(ImportancePropertyParser.getImportancePropertyParser(),
			ImportanceOrderParser.getImportanceOrderParser()), BetweenImportanceToPropertyOrderBetweenFilter.getBetweenImportanceToPropertyOrderBetweenFilter());
	}
}
