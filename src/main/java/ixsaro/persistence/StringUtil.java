package ixsaro.persistence;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A class that's specific for splitting strings
 */
public class StringUtil {
	private static String[] roundParentheses = { "(", ")" };
	private static String[] curlyParentheses = { "{", "}" };
	private static String[] squareParentheses = { "[", "]" };
	private static String doubleQuote = "\"";

	/**
	 * Returns an string array that does not contains the splitter and between
	 * two of it's pairs contains any content of the parentheses listed in the
	 * parentheses Set.
	 * 
	 * For example: splitWatchParentheses("({(A),B},(C)),D,[E,F]", ",")
	 * 
	 * Returns a string array containing the strings:
	 * {"({(A),B},(C))","D","[E,F]"}
	 * 
	 * @param input
	 *            String to be splited
	 * @param splitter
	 *            String that is the splitter
	 * @param parentheses
	 *            Set containing a representation for every parentheses to be
	 *            watched present in the input string divided by begin and
	 *            ending parentheses
	 * @param quotes
	 *            Set containing a representation for every quote to be watched
	 *            present in the input string
	 * @return String array containing the expected split
	 */
	public static String[] splitWatchParentheses(String input, String splitter, Set<String[]> parentheses,
			Set<String> quotes) {
		// Every listed open raises and every close lowers one shared level, whatever its kind. Any
		// listed quote toggles a single flag.
		int index = 0;
		int level = 0;
		boolean quotesOpened = false;
		int beginning = 0;
		String charAct;
		List<String> result = new Vector<String>();

		for (index = 0; index <= input.length() - 1; index++) {
			// Only one character is compared at a time, so a splitter longer than one character
			// never matches.
			charAct = input.substring(index, index + 1);
			for (String[] parenthesis : parentheses) {
				if (charAct.equals(parenthesis[0])) {
					level++;
				} else if (charAct.equals(parenthesis[1])) {
					level--;
				}
			}
			for (String quote : quotes) {
				if (charAct.equals(quote)) {
					quotesOpened = !quotesOpened;
				}
			}
			if (charAct.equals(splitter) && (level == 0) && !quotesOpened) {
				result.add(input.substring(beginning, index));
				beginning = index + 1;
			}
		}
		// The last piece is always added. a,,b gives [a, "", b], a trailing splitter gives a final
		// empty string, and empty input gives [""].
		result.add(input.substring(beginning));
		return result.toArray(new String[0]);
	}

	public static String[] splitWatchParentheses(String input, String splitter) {
		Set<String[]> set = new HashSet<String[]>();
		// The shared static arrays are added directly. HashSet compares arrays by identity, so the
		// three never collapse.
		set.add(roundParentheses);
		set.add(curlyParentheses);
		set.add(squareParentheses);
		Set<String> setq = new HashSet<String>();
		return splitWatchParentheses(input, splitter, set, setq);
	}

	/**
	 * Returns a string without the characters listed in remove that appear
	 * outside of any of the given parentheses.
	 * 
	 * For example: removeWatchParentheses("({(A),B},C),D,[E,F]", new String[] { "D" })
	 * 
	 * Returns a String containing: "({(A),B},C),,[E,F]"
	 * 
	 * @param input
	 *            String to remove from
	 * @param remove
	 *            Characters to be removed
	 * @param parentheses
	 *            Set containing a representation for every parentheses to be
	 *            watched present in the input string divided by begin and
	 *            ending parentheses
	 * @param quotes
	 *            Set containing a representation for every quote to be watched
	 *            present in the input string
	 * @return String without the removed characters
	 */
	public static String removeWatchParentheses(String input, String[] remove, Set<String[]> parentheses,
			Set<String> quotes) {
		// For ({(A),B},C),D,[E,F], removing ( and ) drops only the outer pair, giving
		// {(A),B},C,D,[E,F].
		int index = 0;
		int level = 0;
		boolean quotesOpened = false;
		String charAct;
		String result = "";

		for (index = 0; index <= input.length() - 1; index++) {
			charAct = input.substring(index, index + 1);

			for (String[] parenthesis : parentheses) {
				// Closes lower the level before the removal check and opens raise it after. The
				// parentheses of a top-level pair are therefore themselves at level 0 and can be
				// removed, while nothing inside them is.
				if (charAct.equals(parenthesis[1])) {
					level--;
				}
			}

			if (quotesOpened) {
				for (String quote : quotes) {
					if (charAct.equals(quote)) {
						quotesOpened = !quotesOpened;
					}
				}
			}

			boolean distinct = true;
			for (int j = 0; (level == 0) && distinct && (j <= remove.length - 1); j++) {
				if (remove[j].equals(charAct)) {
					distinct = false;
				}
			}
			if (distinct) {
				result = result + charAct;
			}

			if (!quotesOpened) {
				for (String quote : quotes) {
					if (charAct.equals(quote)) {
						quotesOpened = !quotesOpened;
					}
				}
			}

			for (String[] parenthesis : parentheses) {
				if (charAct.equals(parenthesis[0])) {
					level++;
				}
			}
		}

		return result;
	}

	public static String removeWatchParentheses(String input, String... remove) {
		Set<String[]> set = new HashSet<String[]>();
		set.add(roundParentheses);
		set.add(curlyParentheses);
		set.add(squareParentheses);
		Set<String> setq = new HashSet<String>();
		return removeWatchParentheses(input, remove, set, setq);
	}

	/**
	 * Puts each value in place of the mark and its name, in one pass: a longer name is tried before
	 * a shorter one that begins it, and a value put in is not read again.
	 */
	public static String substituteVariables(String expression, String mark, Map<String, String> values) {
		List<String> names = new Vector<String>(values.keySet());
		names.sort(Comparator.comparing(String::length).reversed());
		// (?!) never matches, so an empty map leaves the expression as it is.
		StringBuilder alternatives = new StringBuilder("(?!)");
		for (String name : names) {
			alternatives.append("|").append(Pattern.quote(name));
		}
		Matcher matcher = Pattern.compile(Pattern.quote(mark) + "(" + alternatives + ")").matcher(expression);
		StringBuilder result = new StringBuilder();
		while (matcher.find()) {
			matcher.appendReplacement(result, Matcher.quoteReplacement(values.get(matcher.group(1))));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	// Test method to statements validation.
	public static void test() {
		String str = "({(A),B},C),D,[E,F]";
		System.out.println("Original: " + str);

		String[] res = StringUtil.splitWatchParentheses(str, ",");

		for (String s : res) {
			System.out.println("Another: " + s);
		}

		// Strips the outer parentheses of the first piece and splits it again, printing {(A),B}|C.
		System.out.println(StringUtil.splitWatchParentheses(res[0].substring(1, res[0].length() - 1), ",")[0] + "|"
				+ StringUtil.splitWatchParentheses(res[0].substring(1, res[0].length() - 1), ",")[1]);

		System.out.println(StringUtil.removeWatchParentheses(str, new String[] { ")", "(" }));
		System.out.println(StringUtil.removeWatchParentheses(str, new String[] { "D" }));
		System.out.println(StringUtil.removeWatchParentheses(str, new String[] { "A" }));
	}

	public static void main(String[] args) {
		StringUtil.test();
	}

}
