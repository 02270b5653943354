/*
 * Parses a negation written as "¬(...)" or "!(...)" into a ComplementaryCriteria. The regular
 * expression captures the text inside the parentheses, and the wrapped criteria parser turns that
 * text into a Criteria. Only a SetCriteria result is accepted; any other result raises an
 * UnparseableDeclarationException. The static factory puts the wrapped parser and this one in a
 * CaseParser, so a declaration may be either a plain criteria or its negation.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.CaseParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class ComplementaryCriteriaParser extends RegularExpressionGroupParser<ComplementaryCriteria> {
	
	private TypeSpecificParser<? extends Criteria> criteriaParser;
	
	public ComplementaryCriteriaParser(
			TypeSpecificParser<? extends Criteria> criteriaParser) {
		// The capture is greedy, so it runs from the first "(" after the operator to the last ")":
		// for "!((a):(b))" the sub-parser receives "(a):(b)".
		super( "(?:¬|!)\\((.*)\\)" );
		this.criteriaParser = criteriaParser;
	}

	@Override
	public ComplementaryCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		// Group 1 holds the inner text, which is parsed before the type check, so a parse failure
		// inside it surfaces first.
		Criteria crit = criteriaParser.parseDeclaration( groups.get( 1 ) );
		if ( crit instanceof SetCriteria ) {
			SetCriteria scrit = (SetCriteria)crit;
			return new ComplementaryCriteria( scrit );
		} else {
			throw new UnparseableDeclarationException( "The subcriteria declared by: \"" + groups.get( 1 ) + "\" is not a set criteria. Complementaries can only be made with set criteria." );
		}
	}

	/**
	 * Returns a parser that reads what the given parser reads, and the complementary of it.
	 */
	public static CaseParser<Criteria> withComplementary(TypeSpecificParser<? extends Criteria> criteriaParser) {
		CaseParser<Criteria> result = new CaseParser<Criteria>();
		result.addParser(criteriaParser);
		// The complementary parser recurses through criteriaParser, not through the returned
		// CaseParser. A double negation such as "!(!(x))" therefore parses only if criteriaParser
		// itself accepts "!(x)".
		result.addParser(new ComplementaryCriteriaParser(criteriaParser));
		return result;
	}
}
