/*
 * Parses "><(...)" into an InversedCriteria. The inner text is read with the wrapped criteria
 * parser and accepted only if it yields an OrderCriteria.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.criteria.OrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class InversedCriteriaParser extends RegularExpressionGroupParser<InversedCriteria> {

	private TypeSpecificParser<? extends Criteria> criteriaParser;
	
	public InversedCriteriaParser(
			TypeSpecificParser<? extends Criteria> criteriaParser) {
		// The greedy capture takes everything from the first "(" to the last ")", so "><((x):(y))"
		// hands "(x):(y)" to the sub-parser, letting a concatenation be inverted.
		super( "><\\((.*)\\)" );
		this.criteriaParser = criteriaParser;
	}

	@Override
	public InversedCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		Criteria crit = criteriaParser.parseDeclaration( groups.get( 1 ) );
		// A set criteria, or any other criteria that is not an order criteria, is rejected with an
		// exception that quotes the inner text.
		if ( crit instanceof OrderCriteria ) {
			OrderCriteria ocrit = (OrderCriteria)crit;
			return new InversedCriteria( ocrit );
		} else {
			throw new UnparseableDeclarationException( "The subcriteria declared by: \"" + groups.get( 1 ) + "\" is not an order criteria. Inverse can only be made with order criteria." );
		}
	}

}
