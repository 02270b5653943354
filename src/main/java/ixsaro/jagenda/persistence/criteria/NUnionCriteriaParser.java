/*
 * Parses a union declaration such as "| {a, b}", "+{a, b}" or "U {a, b}" into an NUnionCriteria.
 * The regex captures the braced set. A set parser built on the supplied element parser turns that
 * set into criteria, and only the SetCriteria among them are added to the union.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.criteria.NUnionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class NUnionCriteriaParser extends RegularExpressionGroupParser<NUnionCriteria> {
	private SetParser<Criteria> setParser;

	public NUnionCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
		// Group 1 keeps the braces, and the set parser receives them as part of its input. Only a
		// single optional space may follow the leading symbol.
		super("(?:\\||\\+|U) ?(\\{.*\\})");
		setParser = new SetParser<>(criteriaParser);
	}

	@Override
	public NUnionCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		Set<Criteria> crits = setParser.parseDeclaration(groups.get(1));
		NUnionCriteria result = new NUnionCriteria();
		// Members that are not SetCriteria are dropped silently, so a set made only of other
		// criteria yields an empty union.
		for (Criteria c : crits)
			if (c instanceof SetCriteria)
				result.addCriteria((SetCriteria) c);
		return result;
	}
}
