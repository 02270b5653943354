/*
 * Parses "&{...}", or the same with "*" or "·", into an NIntersectionCriteria. The members are
 * read as a set by a SetParser built over the given criteria parser.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.criteria.NIntersectionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class NIntersectionCriteriaParser extends RegularExpressionGroupParser<NIntersectionCriteria> {

	private SetParser<Criteria> setParser;
	
	public NIntersectionCriteriaParser(
			TypeSpecificParser<? extends Criteria> criteriaParser) {
		// One optional space may follow the operator; for "& {a,b}" group 1 is "{a,b}".
		super( "(?:&|\\*|·) ?(\\{.*\\})" );
		setParser = new SetParser<Criteria>( criteriaParser );
	}

	@Override
	public NIntersectionCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		Set<Criteria> crits = setParser.parseDeclaration( groups.get( 1 ) );
		NIntersectionCriteria result = new NIntersectionCriteria();
		for ( Criteria c : crits ) {
			// Members that parse to anything other than a SetCriteria are dropped without error,
			// so the result may hold fewer members than the declaration, or none.
			if ( c instanceof SetCriteria ) {
				result.addCriteria( (SetCriteria)c );
			}
		}
		return result;
	}

}
