/*
 * Scans a string one character at a time and pairs each opening bracket with its closing bracket,
 * for every bracket kind in a set of ParenthesesType, using a stack of still-open brackets. Each
 * closed pair becomes a ParenthesesPair holding its nesting depth, both indices, the scanned
 * string and its kind. A close without an open, a close of another kind, or opens left unclosed
 * raise UnparseableDeclarationException, and no partial result is returned. The main method runs a
 * console loop over standard input that prints each pair found.
 */
package ixsaro.persistence;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Pairs the open-parentheses to their apropriate close parenthesis.
 * 
 * Once it is parsed a declaration, it'll generate a set of ParenthesesPair
 * containing every successfully matched parentheses by the parser.
 */
public class ParenthesesPairer {
	/**
	 * Kept by reference and read on every pairParentheses call, so changes made through
	 * getParenthesesTypes affect later calls.
	 */
	private Set<ParenthesesType> parenthesesTypes;

	public ParenthesesPairer(Set<ParenthesesType> parenthesesTypes) {
		this.parenthesesTypes = parenthesesTypes;
	}

	/**
	 * The set created here is a modifiable HashSet, so more kinds can be added later through
	 * getParenthesesTypes.
	 */
	public ParenthesesPairer(ParenthesesType parenthesesType) {
		this(new HashSet<ParenthesesType>());
		this.getParenthesesTypes().add(parenthesesType);
	}

	public Set<ParenthesesType> getParenthesesTypes() {
		return parenthesesTypes;
	}

	public Set<ParenthesesPair> pairParentheses(String string) throws UnparseableDeclarationException {
		Set<ParenthesesPair> result = new HashSet<ParenthesesPair>();
		Stack<OpenParenthesis> openParentheses = new Stack<OpenParenthesis>();
		int depth = 0;
		// Each character is compared as a one-character string, so an open or close string longer
		// than one character never matches.
		for (int i = 0; i <= string.length() - 1; i++) {
			String curChar = string.substring(i, i + 1);
			for (ParenthesesType type : parenthesesTypes) {
				if (type.getPossibleOpens().contains(curChar)) {
					openParentheses.push(new OpenParenthesis(type, i));
					// depth always equals the number of opens on the stack.
					depth++;
				} else if (type.getPossibleCloses().contains(curChar)) {
					OpenParenthesis curOpen = openParentheses.isEmpty() ? null : openParentheses.pop();
					// ParenthesesType does not override equals, so this checks that the popped
					// open was made by the very same type object.
					if (curOpen != null && curOpen.getType().equals(type)) {
						depth--;
						// Depth is taken after the decrement, so outermost pairs get 0. Example:
						// for "(a[b])", "]" at index 4 yields depth 1 with open 2, then ")" at
						// index 5 yields depth 0 with open 0.
						result.add(new ParenthesesPair(depth, curOpen.getIndex(), i, new String(string), type));
					} else if (curOpen == null) {
						throw new UnparseableDeclarationException("Closing parenthesis \"" + curChar + "\" at index "
								+ i + " without having opened any.");
					} else {
						throw new UnparseableDeclarationException("The open parenthesis \""
								+ string.charAt(curOpen.getIndex()) + "\" at index " + curOpen.getIndex()
								+ " does not match the closing parenthesis \"" + curChar + "\" at index " + i);
					}
				}
			}
		}

		// A surplus close has already thrown above, so a nonzero depth here counts only unclosed
		// opens, for example 1 for "((a)".
		if (depth != 0) {
			throw new UnparseableDeclarationException("The parentheses are not balanced, there are " + depth
					+ " unclosed parentheses.");
		}
		return result;
	}

	private static class OpenParenthesis {
		private ParenthesesType type;
		private int index;

		private OpenParenthesis(ParenthesesType type, int index) {
			this.type = type;
			this.index = index;
		}

		private ParenthesesType getType() {
			return type;
		}

		private int getIndex() {
			return index;
		}
	}

	/**
	 * Indices are inclusive, so the paired text is substring(openIndex, closeIndex + 1), which is
	 * how the test loop and ParenthesesMatcher cut it out.
	 */
	public static class ParenthesesPair {
		private int depth;
		private int openIndex;
		private int closeIndex;
		private String originalString;
		private ParenthesesType parenthesesType;

		protected ParenthesesPair(int depth, int openIndex, int closeIndex, String originalString,
				ParenthesesType parenthesesType) {
			this.depth = depth;
			this.openIndex = openIndex;
			this.closeIndex = closeIndex;
			this.originalString = originalString;
			this.parenthesesType = parenthesesType;
		}

		public int getDepth() {
			return depth;
		}

		public int getOpenIndex() {
			return openIndex;
		}

		public int getCloseIndex() {
			return closeIndex;
		}

		public String getOriginalString() {
			return originalString;
		}

		public ParenthesesType getParenthesesType() {
			return parenthesesType;
		}
	}

	public static class ParenthesesType {
		private Set<String> possibleOpens;
		private Set<String> possibleCloses;

		public ParenthesesType(Set<String> possibleOpens, Set<String> possibleCloses) {
			this.possibleOpens = possibleOpens;
			this.possibleCloses = possibleCloses;
		}

		public ParenthesesType(String open, String close) {
			this(new HashSet<String>(), new HashSet<String>());
			this.getPossibleOpens().add(open);
			this.getPossibleCloses().add(close);
		}

		public Set<String> getPossibleOpens() {
			return possibleOpens;
		}

		public Set<String> getPossibleCloses() {
			return possibleCloses;
		}
	}

	// A test method to check if this class works well.
	public static void test() {
		Set<ParenthesesType> types = new HashSet<ParenthesesType>();
		types.add(new ParenthesesType("(", ")"));
		types.add(new ParenthesesType("[", "]"));
		types.add(new ParenthesesType("{", "}"));
		ParenthesesPairer pairer = new ParenthesesPairer(types);

		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		Set<ParenthesesPair> pairs;
		String myString = "";
		// Reads lines until reading fails or the input ends. A line that cannot be paired is
		// reported and skipped.
		while (true) {
			System.out.println("Type a string: ");
			try {
				myString = reader.readLine();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			if (myString == null) {
				return;
			}

			try {
				pairs = pairer.pairParentheses(myString);
			} catch (UnparseableDeclarationException e) {
				e.printStackTrace();
				continue;
			}
			for (ParenthesesPair pair : pairs) {
				// Pairs come from a HashSet, so they print in no guaranteed order, neither by
				// position nor by depth.
				System.out.println("Depth " + pair.getDepth() + ": "
						+ myString.substring(pair.getOpenIndex(), pair.getCloseIndex() + 1));
			}
		}
	}

	public static void main(String[] args) {
		test();
	}
}
