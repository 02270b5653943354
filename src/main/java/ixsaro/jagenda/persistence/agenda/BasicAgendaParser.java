/*
 * Parses an agenda declaration, the word Agenda followed by a braced set of annotations, into a
 * BasicAgenda. The braced text goes to a SetParser built around the annotation parser given to the
 * constructor, and each parsed annotation is then added to a new agenda.
 */
package ixsaro.jagenda.persistence.agenda;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class BasicAgendaParser extends RegularExpressionGroupParser<BasicAgenda> {
	
	private SetParser<BasicAnnotation> setParser;
	
	public BasicAgendaParser(TypeSpecificParser<? extends BasicAnnotation> annotationParser) {
		// The space after Agenda is optional, and group 1 captures the braced set from its opening
		// brace to its last closing brace.
		super("Agenda ?(\\{.*\\})");
		setParser=new SetParser<BasicAnnotation>(annotationParser);
	}

	@Override
	public BasicAgenda parseGroups(List<String> groups)
			throws UnparseableDeclarationException {
		// The set is parsed before the agenda is created, so a bad annotation aborts with
		// UnparseableDeclarationException and no partial agenda is returned.
		Set<BasicAnnotation> annotations=setParser.parseDeclaration(groups.get(1));
		BasicAgenda result=new BasicAgenda();
		for (BasicAnnotation a : annotations) {
			result.addAnnotation(a);
		}
		return result;
	}

}
