/*
 * Parses an importance less-or-equal criteria. The filter rewrites "ImportanceBelow(x,d)" into the
 * generic OrdLE form, and the wrapped less-or-equal parser then reads that form with the
 * importance property and importance order parsers.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaParser;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

public class BelowImportanceCriteriaParser extends FilterComposedParser<PropertyOrderLessOrEqualCriteria> {
	private static BelowImportanceCriteriaParser instance = null;

	/**
	 * Creates one shared instance on the first call and returns that same instance afterward. The
	 * constructor is private, so this is the only way to get one.
	 */
	public static BelowImportanceCriteriaParser getBelowImportanceCriteriaParser() {
		if (instance == null) {
			instance = new BelowImportanceCriteriaParser();
		}
		return instance;
	}

	private BelowImportanceCriteriaParser() {
		super(new PropertyOrderLessOrEqualCriteriaParser(ImportancePropertyParser.getImportancePropertyParser(),
			ImportanceOrderParser.getImportanceOrderParser()), BelowImportanceToPropertyOrderLessOrEqualFilter.getBelowImportanceToPropertyOrderLessOrEqualFilter());
	}
}
