/*
 * Parses "(a):(b)" into a ConcatenationCriteria. Each side is parsed by the wrapped criteria
 * parser and must be an OrderCriteria before the pair is built.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.ConcatenationCriteria;
import ixsaro.jagenda.criteria.OrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class ConcatenationCriteriaParser extends RegularExpressionGroupParser<ConcatenationCriteria> {

	private TypeSpecificParser<? extends Criteria> criteriaParser;
	
	public ConcatenationCriteriaParser(
			TypeSpecificParser<? extends Criteria> criteriaParser) {
		// Both captures are greedy, so the split happens at the last "):(" in the text: for
		// "(x):(y):(z)" group 1 is "x):(y" and group 2 is "z".
		super( "\\((.*)\\):\\((.*)\\)" );
		this.criteriaParser = criteriaParser;
	}

	@Override
	public ConcatenationCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		Criteria crit1 = criteriaParser.parseDeclaration( groups.get( 1 ) );
		Criteria crit2 = criteriaParser.parseDeclaration( groups.get( 2 ) );
		// Both sides are parsed before this check, so a parse failure on either side surfaces
		// before the type error, and a set criteria on either side is rejected.
		if ( crit1 instanceof OrderCriteria && crit2 instanceof OrderCriteria ) {
			OrderCriteria ocrit1 = (OrderCriteria)crit1;
			OrderCriteria ocrit2 = (OrderCriteria)crit2;
			return new ConcatenationCriteria( ocrit1, ocrit2 );
		} else {
			throw new UnparseableDeclarationException( "One of the two given criteria declarations: \"" + groups.get( 1 ) + "\" and \"" + groups.get( 2 ) + "\" is not an order criteria. Concatenation can only be applied to order criteria." );
		}
	}

}
