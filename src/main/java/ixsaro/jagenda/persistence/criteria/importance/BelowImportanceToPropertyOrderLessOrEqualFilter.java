/*
 * Expands "ImportanceBelow(x,d)" into
 * "OrdLE(Type(ImportanceProperty),ImportanceProperty(x),ImportanceOrder,d)". The first group is
 * greedy, so with extra commas only the text after the last one becomes d:
 * "ImportanceBelow(a,b,c)" gives x "a,b".
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class BelowImportanceToPropertyOrderLessOrEqualFilter extends RegularExpressionFilter {
	private static BelowImportanceToPropertyOrderLessOrEqualFilter instance = null;

	public static BelowImportanceToPropertyOrderLessOrEqualFilter getBelowImportanceToPropertyOrderLessOrEqualFilter() {
		if (instance == null) {
			instance = new BelowImportanceToPropertyOrderLessOrEqualFilter();
		}
		return instance;
	}

	private BelowImportanceToPropertyOrderLessOrEqualFilter() {
		super("ImportanceBelow ?\\((.*),(.*)\\)",
			"OrdLE\\(Type\\(ImportanceProperty\\),ImportanceProperty\\($1\\),ImportanceOrder,$2\\)");
	}
}
