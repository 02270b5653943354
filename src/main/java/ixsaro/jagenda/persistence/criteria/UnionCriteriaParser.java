package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.criteria.UnionCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class UnionCriteriaParser extends RegularExpressionGroupParser<UnionCriteria> {
	private TypeSpecificParser<? extends Criteria> criteriaParser;

	public UnionCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
		// The separator may be "|", "+" or "U", with optional spaces. A group holds no parenthesis,
		// so the split falls only between two bracketed operands, never at a separator nested in
		// them, and "(A) | (B) | (C)" is not read.
		super("\\(([^()]*)\\) ?(?:\\||\\+|U) ?\\(([^()]*)\\)");
		this.criteriaParser = criteriaParser;
	}

	@Override
	public UnionCriteria parseGroups(List<String> groups)
		throws UnparseableDeclarationException {
		// Both sides are parsed before the type check, so a parse failure in either side is thrown
		// before the set-criteria check.
		Criteria crit1 = criteriaParser.parseDeclaration(groups.get(1));
		Criteria crit2 = criteriaParser.parseDeclaration(groups.get(2));
		// Union accepts only SetCriteria on both sides. Otherwise it throws, quoting both
		// declarations in the message.
		if (crit1 instanceof SetCriteria && crit2 instanceof SetCriteria) {
			SetCriteria scrit1 = (SetCriteria) crit1;
			SetCriteria scrit2 = (SetCriteria) crit2;
			return new UnionCriteria(scrit1, scrit2);
		}
		throw new UnparseableDeclarationException("One of the two subcriterias declared by: " +
			"\"" + groups.get(1) + "\" and \"" + groups.get(2) + "\" is not a set criteria. " +
			"Union can only be made with set criteria.");
	}
}
