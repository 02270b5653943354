/*
 * Expands "ImportanceBetween(lo,hi,d)" into
 * "OrdBT(Type(ImportanceProperty),ImportanceProperty(lo),ImportanceProperty(hi),ImportanceOrder,d)".
 * The groups are greedy, so extra commas stay in lo: "ImportanceBetween(a,b,c,d)" gives lo "a,b".
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class BetweenImportanceToPropertyOrderBetweenFilter extends RegularExpressionFilter {
	private static BetweenImportanceToPropertyOrderBetweenFilter instance = null;

	public static BetweenImportanceToPropertyOrderBetweenFilter getBetweenImportanceToPropertyOrderBetweenFilter() {
		if (instance == null) {
			instance = new BetweenImportanceToPropertyOrderBetweenFilter();
		}
		return instance;
	}

	private BetweenImportanceToPropertyOrderBetweenFilter() {
		super("ImportanceBetween ?\\((.*),(.*),(.*)\\)",
			"OrdBT\\(Type\\(ImportanceProperty\\),ImportanceProperty\\($1\\),ImportanceProperty\\($2\\),ImportanceOrder,$3\\)");
	}
}
