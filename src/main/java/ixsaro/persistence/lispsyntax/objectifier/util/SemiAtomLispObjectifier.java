package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Expecting a string as unique argument, it returns it's value parsed by the given parser which is expected to be type
 * specific.
 * 
 * @param <T>
 *            The type that will be returned.
 */
public class SemiAtomLispObjectifier<T> extends AbstractLispObjectifier<T> {

	/**
	 * The parser that will transform the received string parameter into an object.
	 */
	private TypeSpecificParser<? extends T> atomParser;

	/**
	 * Creates a new Parser that will return the value processed by <code>atomParser</code> of the first element of the
	 * list.
	 * @param atomParser
	 *            The parser to use to create the parameter of this element.
	 */
	public SemiAtomLispObjectifier(final TypeSpecificParser<? extends T> atomParser) {
		// Accepts exactly one String parameter; any other count or type is rejected before the
		// atom parser runs.
		super(new Class<?>[] { String.class });
		this.atomParser = atomParser;
	}

	@Override
	public T objectifyExpressionCheckedTypes(final List<?> parameters) throws UnparseableDeclarationException {
		// The type check already guarantees exactly one String, so index 0 is safe to cast.
		final String par = (String) parameters.get(0);
		return this.atomParser.parseDeclaration(par);
	}

}
