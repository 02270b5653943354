package ixsaro.persistence.lispsyntax.objectifier;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.LispExpression;
import ixsaro.persistence.lispsyntax.LispExpressionLeaf;
import ixsaro.persistence.lispsyntax.LispExpressionNode;
import ixsaro.persistence.lispsyntax.LispSyntaxParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Implements a parser that will parse a String into an object represented in Lisp syntax.
 * 
 * @param <T>
 *            The type of the object that will be parsed.
 */
public class LispBasedParser<T> implements TypeSpecificParser<T> {

	/**
	 * The objectifiers that can transform a string into an object.
	 */
	private Map<String, LispObjectifier<?>> objectifiers;

	/**
	 * This will parse the atoms (leaves in the lisp expression tree).
	 */
	private TypeSpecificParser<?> atomParser;

	/**
	 * Construct a new parser based on Lisp syntax.
	 * @param objectifiers
	 *            The objectifers that will transform a list of objects into one object.
	 * @param atomParser
	 *            The parser that will transform the leafs (atoms in the Lisp expression) into objects.
	 */
	public LispBasedParser(final Map<String, LispObjectifier<?>> objectifiers, final TypeSpecificParser<?> atomParser) {
		super();
		this.objectifiers = objectifiers;
		this.atomParser = atomParser;
	}

	@Override
	public T parseDeclaration(final String declaration) throws UnparseableDeclarationException {
		// The cast to T is unchecked, so a result of the wrong type only fails where the caller
		// uses it.
		@SuppressWarnings("unchecked")
		final T res = (T) this.parseDeclaration(LispSyntaxParser.getInstance().parseDeclaration(declaration));
		return res;
	}

	/**
	 * Parses the given lisp expression.
	 * @param exp
	 *            The lisp expression to parse.
	 * @return The parsed object.
	 * @throws UnparseableDeclarationException
	 *             If the expression has a format the was not expected.
	 */
	public Object parseDeclaration(final LispExpression exp) throws UnparseableDeclarationException {
		// Leaves go straight to the atom parser; only nodes are looked up in the objectifier map.
		if (exp instanceof LispExpressionLeaf) {
			final LispExpressionLeaf leaf = (LispExpressionLeaf) exp;
			return this.atomParser.parseDeclaration(leaf.getExpression());
		}
		if (exp instanceof LispExpressionNode) {
			final LispExpressionNode node = (LispExpressionNode) exp;
			final List<LispExpression> subExps = node.getSubExpressions();

			// An empty list has no head to pick an objectifier, so it is rejected.
			if (subExps.size() < 1) {
				throw new LispFirstRestSyntaxException("The expression is an empty list: " + exp);
			}

			// The head must be a leaf whose text is the objectifier key; in (a b c), a selects the
			// objectifier and b, c become its parameters.
			if (!(subExps.get(0) instanceof LispExpressionLeaf)) {
				throw new LispFirstRestSyntaxException(
						"The first element of the expression is not a string identifying the type of object: " + exp);
			}

			final LispExpressionLeaf first = (LispExpressionLeaf) subExps.get(0);

			final LispObjectifier<?> objectifier = this.objectifiers.get(first.getExpression());
			if (objectifier == null) {
				throw new UnparseableDeclarationException("Cannot find a parser for object type " + subExps.get(0)
						+ " in expression: " + exp);
			}

			// Children are parsed first, depth-first, so the objectifier receives already built
			// objects and its type check sees their runtime classes.
			final List<Object> parameters = new Vector<>();
			for (final LispExpression subExp : subExps.subList(1, subExps.size())) {
				parameters.add(this.parseDeclaration(subExp));
			}

			// Rewrapping adds the whole expression to the message, but the thrown type becomes the
			// base exception, with the original kept as cause.
			try {
				return objectifier.objectifyExpression(parameters);
			} catch (final UnparseableDeclarationException e) {
				throw new UnparseableDeclarationException("There was a problem objectifying the expression: \"" + exp
						+ "\". Problem was: " + e.getMessage(), e);
			}

		}
		// Reached only for a LispExpression that is neither a leaf nor a node.
		throw new UnparseableDeclarationException(
				"The impossible happened. A lisp expression is neither a leaf nor a node: " + exp);
	}

}
