/*
 * Rewrites a text into a template. The text is matched against a regular expression by a
 * ParenthesesMatcher that knows the (), [] and {} pairs, and the template's $1, $2 … placeholders
 * are filled with the matched groups. The constructor compiles the pattern, strips backslash
 * escapes from the template and builds the pairer once. Each filter call then builds a fresh
 * matcher and throws UnexpectedFormatException when there is no match.
 */
package ixsaro.persistence.filters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ixsaro.persistence.ParenthesesMatcher;
import ixsaro.persistence.ParenthesesPairer;
import ixsaro.persistence.StringUtil;
import ixsaro.persistence.UnexpectedFormatException;

public class RegularExpressionFilter implements TextFilter {
	private Pattern regex;
	private String result;
	private ParenthesesPairer pairer;
	
	public RegularExpressionFilter(String regex, String result){
		this.regex = Pattern.compile(regex);
		// Unescape the special characters of the output template
		this.result = result;
		// Only these eleven escaped characters are unescaped, e.g. f\(x\) becomes f(x); any other
		// backslash sequence stays as written.
		this.result = this.result.replace("\\(", "(");
		this.result = this.result.replace("\\)", ")");
		this.result = this.result.replace("\\{", "{");
		this.result = this.result.replace("\\}", "}");
		this.result = this.result.replace("\\[", "[");
		this.result = this.result.replace("\\]", "]");
		this.result = this.result.replace("\\.", ".");
		this.result = this.result.replace("\\?", "?");
		this.result = this.result.replace("\\*", "*");
		this.result = this.result.replace("\\|", "|");
		this.result = this.result.replace("\\+", "+");
		Set<ParenthesesPairer.ParenthesesType> types = new HashSet<ParenthesesPairer.ParenthesesType>();
		types.add(new ParenthesesPairer.ParenthesesType("(", ")"));
		types.add(new ParenthesesPairer.ParenthesesType("[", "]"));
		types.add(new ParenthesesPairer.ParenthesesType("{", "}"));
		// The pairer is built once here and shared by every later filter call.
		pairer = new ParenthesesPairer(types);
	}
	
	
	public String filter(String text) throws UnexpectedFormatException {
		ParenthesesMatcher matcher = new ParenthesesMatcher(regex, pairer);
		ParenthesesMatcher.ParenthesesMatchedExpression expr = matcher.match(text);
		if(expr.matches()){
			Map<String, String> groups = new HashMap<String, String>();
			// The first entry of getGroups is skipped, so numbering starts at "1": groups [g0, a,
			// b] give {1=a, 2=b}.
			int i = 0;
			for(String group : expr.getGroups()){
				if(i == 0){
					i++;
					continue;
				}
				groups.put(Integer.toString(i), group);
				i++;
			}
			// In one pass, so $1 does not take the front of $10 and a group's own text stays as it is.
			return StringUtil.substituteVariables(result, "$", groups);
		}else{
			throw new UnexpectedFormatException("The expression \"" + text + "\" could not be matched against the expression \"" + this.regex.pattern() + "\"");
		}
	}
}
