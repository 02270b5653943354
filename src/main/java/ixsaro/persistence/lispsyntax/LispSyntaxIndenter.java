package ixsaro.persistence.lispsyntax;

/**
 * Takes text declared in the lisp syntax with spaces separating sexps and indents it
 */
public class LispSyntaxIndenter {
	private static char open = '(';
	private static char close = ')';
	private static char quote = '"';
	private static char separe = ' ';
	
	
	/**
	 * Indents an expression written using the lisp syntax.
	 * @param expression the lisp expression to indent
	 * @return an indented expression
	 */
	public static String indentExpression(String expression){
		String result = expression;
		int indentation = 0;
		boolean quoting = false;
		// Characters between double quotes are copied unchanged, as are quotes and parentheses.
		for(int i = 0; i <= result.length() - 1; i++){
			if(quoting){
				if(result.charAt(i) == quote){
					quoting = false;
				}
			}else{
				if(result.charAt(i) == quote){
					quoting = true;
				}else{
					if(result.charAt(i) == open){
						indentation++;
					}else
						if(result.charAt(i) == close){
							indentation--;
						}else if(result.charAt(i) == separe){
							// Before each space outside quotes, inserts a newline and one tab per
							// open parenthesis; the space itself stays. "(a b)" becomes "(a\n\t
							// b)".
							String partialResult = "\n";
							for(int j = 1; j <= indentation; j++){
								partialResult = partialResult + "\t";
							}
							result = result.substring(0, i) + partialResult + result.substring(i);
							// Jumps past the inserted text so the same space is not processed
							// again.
							i = i + partialResult.length();
						}
				}
			}
		}
		return result;
	}
	
	
	
}
