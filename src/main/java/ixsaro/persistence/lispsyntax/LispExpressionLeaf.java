package ixsaro.persistence.lispsyntax;

/**
 * The leaf of a Lisp expression tree: a single word or quoted text.
 */
public class LispExpressionLeaf implements LispExpression {
	private String expression;

	public LispExpressionLeaf(String expression) {
		this.expression = expression;
	}

	/**
	 * Returns the text of this leaf.
	 */
	public String getExpression() {
		return expression;
	}

	@Override
	public String toString() {
		return this.expression;
	}
}
