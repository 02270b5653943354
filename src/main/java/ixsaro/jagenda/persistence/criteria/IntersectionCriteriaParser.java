package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Parses "(a)&(b)" into an intersection of two set criteria.
 */
public class IntersectionCriteriaParser extends RegularExpressionGroupParser<IntersectionCriteria> {

	private TypeSpecificParser<? extends Criteria> criteriaParser;
	
	public IntersectionCriteriaParser(
			TypeSpecificParser<? extends Criteria> criteriaParser) {
		// The operator may be "&", "*" or "·", each with an optional space on either side. "(x) *
		// (y)" gives groups "x" and "y". A group holds no parenthesis, so it matches only where the
		// operands' own parentheses are hidden, never splitting at an operator nested in them.
		super( "\\(([^()]*)\\) ?(?:&|\\*|·) ?\\(([^()]*)\\)" );
		this.criteriaParser = criteriaParser;
	}

	@Override
	public IntersectionCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		Criteria crit1 = criteriaParser.parseDeclaration( groups.get( 1 ) );
		Criteria crit2 = criteriaParser.parseDeclaration( groups.get( 2 ) );
		// Both sides must be set criteria, or the declaration is rejected.
		if ( crit1 instanceof SetCriteria && crit2 instanceof SetCriteria ) {
			SetCriteria scrit1 = (SetCriteria)crit1;
			SetCriteria scrit2 = (SetCriteria)crit2;
			return new IntersectionCriteria( scrit1, scrit2 );
		} else {
			throw new UnparseableDeclarationException( "One of the two subcriterias declared by: \"" + groups.get( 1 ) + "\" and \"" + groups.get( 2 ) + "\" is not a set criteria. Intersecion can only be made with set criteria." );
		}
	}

}
