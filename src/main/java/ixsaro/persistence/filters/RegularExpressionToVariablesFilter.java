package ixsaro.persistence.filters;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ixsaro.persistence.ParenthesesMatcher;
import ixsaro.persistence.ParenthesesPairer;
import ixsaro.persistence.StringUtil;
import ixsaro.persistence.UnexpectedFormatException;

/**
 * Abstract class that takes a regular expression and converts it into a set of variables with specified names.
 * The regular expression is composed by groups that are transformed into sub expressions
 */
public abstract class RegularExpressionToVariablesFilter implements TextFilter {
	private Pattern regex;
	private String expression;
	private ParenthesesPairer pairer;

	public RegularExpressionToVariablesFilter(String regex, String expression){
		this.regex = Pattern.compile(regex);
		this.expression = expression;
		// The matcher pairs round, square and curly brackets.
		Set<ParenthesesPairer.ParenthesesType> types = new HashSet<ParenthesesPairer.ParenthesesType>();
		types.add(new ParenthesesPairer.ParenthesesType("(", ")"));
		types.add(new ParenthesesPairer.ParenthesesType("[", "]"));
		types.add(new ParenthesesPairer.ParenthesesType("{", "}"));
		pairer = new ParenthesesPairer(types);
	}

	/**
	 * Computes the values of the variables from the matched groups
	 * @param groups the groups matched by the regular expression
	 * @return a map from variable names to their values
	 * @throws UnexpectedFormatException 
	 */
	public abstract Map<String,String> getVariableValues(List<String> groups) throws UnexpectedFormatException;


	@Override
	public String filter(String text) throws UnexpectedFormatException {
		ParenthesesMatcher matcher = new ParenthesesMatcher(regex, pairer);
		ParenthesesMatcher.ParenthesesMatchedExpression expr = matcher.match(text);
		if(expr.matches()){
			Map<String,String> variables = getVariableValues(expr.getGroups());
			String result = expression;
			// \@ marks a literal @. It is shielded as \@\ so no variable replaces it, then
			// restored; "a\@b @x" with x = "1" gives "a@b 1".
			result = result.replace("\\@", "\\@\\");
			// A null value in the map makes the substitution throw NullPointerException.
			result = StringUtil.substituteVariables(result, "@", variables);
			result = result.replace("\\@\\", "@");
			return result;
		}else{
			// The message does not include the text or the pattern.
			throw new UnexpectedFormatException("Error when filtering regular expression to variables. No match was found.");
		}

	}
}
