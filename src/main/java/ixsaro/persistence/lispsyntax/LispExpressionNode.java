/*
 * Inner node of a Lisp-syntax tree that holds an ordered list of sub-expressions, copied into a
 * Vector at construction.
 */
package ixsaro.persistence.lispsyntax;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

public class LispExpressionNode implements LispExpression{
	private List<LispExpression> subExpressions;
	
	public LispExpressionNode(Collection<? extends LispExpression> subExpressions){
		this.subExpressions = new Vector<LispExpression>(subExpressions);
	}

	public LispExpressionNode(LispExpression[] subExpressions){
		this(Arrays.asList(subExpressions));
	}

	
	/**
	 * Returns the node's own list, so changes a caller makes to it change this node's children.
	 */
	public List<LispExpression> getSubExpressions() {
		return subExpressions;
	}
	
	@Override
	public String toString(){
		// Each child is followed by a space, so children a and b print as "(a b )" and an empty
		// node prints as "()".
		String result = "(";
		for(LispExpression subExp : this.subExpressions){
			result = result + subExp.toString() + " ";
		}
		result = result + ")"; 
		return result;
	}
}
