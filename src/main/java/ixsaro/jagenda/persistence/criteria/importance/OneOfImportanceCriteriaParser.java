/*
 * Parses an importance membership criteria. A OneOfImportanceToInFilter turns
 * "ImportanceIn(d){levels}" into the generic In form, which the In parser reads with the
 * importance property parser.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.persistence.criteria.InCriteriaParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

public class OneOfImportanceCriteriaParser extends FilterComposedParser<InCriteria> {
	private static OneOfImportanceCriteriaParser instance = null;

	public static OneOfImportanceCriteriaParser getOneOfImportanceCriteriaParser() {
		if (instance == null) {
			instance = new OneOfImportanceCriteriaParser();
		}
		return instance;
	}

	private OneOfImportanceCriteriaParser() {
		// Unlike the other parts used here, the filter is built fresh through its public
		// constructor rather than taken from a shared instance.
		super(new InCriteriaParser(ImportancePropertyParser.getImportancePropertyParser()), new OneOfImportanceToInFilter());
	}
}
