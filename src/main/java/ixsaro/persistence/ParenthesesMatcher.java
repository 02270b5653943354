package ixsaro.persistence;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixsaro.persistence.ParenthesesPairer.ParenthesesPair;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * This class groups the parentheses pairs of the same depth, replaces each of
 * them by a marker and tries to match the resulting expressions against a
 * pattern; the matched groups get the original parenthesed text back.
 */
public class ParenthesesMatcher {
	private Pattern pattern;
	private ParenthesesPairer pairer;

	/**
	 * Declarations must not contain this text, because match treats every occurrence as a replaced
	 * pair and restores one stored text for each.
	 */
	private static String parenthesedMarker = "@@@@@@@";

	public ParenthesesMatcher(Pattern pattern, ParenthesesPairer pairer) {
		this.pairer = pairer;
		this.pattern = pattern;
	}

	/**
	 * Candidates are tried in stringsToTry order and the first whole match wins. Without a match
	 * the result reports false and has null groups.
	 */
	public ParenthesesMatchedExpression match(String declaration) {
		LinkedHashMap<String, List<String>> replaceds = stringsToTry(declaration);
		Iterator<Map.Entry<String, List<String>>> iterator = replaceds.entrySet().iterator();
		Map.Entry<String, List<String>> entry;
		Matcher matcher;

		while (iterator.hasNext()) {
			entry = iterator.next();
			matcher = pattern.matcher(entry.getKey());
			if (matcher.matches()) {
				List<String> groups = new Vector<String>();
				// All the groups assigned by Matcher.matches(), plus the zeroth
				// group.
				groups.add(matcher.group(0));
				// Where will be take the replacement from.
				int curReplacement = 0;
				// curReplacement counts markers across groups in order. It lines up with the
				// replacement list only when each marker lies in exactly one group, left to right.
				for (int i = 1; i <= matcher.groupCount(); i++) {
					String curGroup = matcher.group(i);
					// Each marker gets back the next original parenthesed text. A group that took no
					// part in the match stays null.
					while (curGroup != null && curGroup.contains(parenthesedMarker)) {
						// quoteReplacement keeps $ and \ in the restored text literal. The marker
						// itself is read as a regex and has no special characters.
						curGroup = curGroup.replaceFirst(parenthesedMarker,
								Matcher.quoteReplacement(entry.getValue().get(curReplacement)));
						++curReplacement;
					}
					groups.add(curGroup);
				}
				// If it matches the replaced expression,
				// then we add every parenthesis group to the returned groups
				// list again replacing the markers by the correspondin original
				// ones.
				return new ParenthesesMatchedExpression(declaration, pattern, true, groups);
			}
		}
		return new ParenthesesMatchedExpression(declaration, pattern, false, null);
	}

	private LinkedHashMap<String, List<String>> stringsToTry(String declaration) {
		// The parenthesis pairs sorted from left to right (the textual order).
		Comparator<ParenthesesPair> comparator = new Comparator<ParenthesesPair>() {
			public int compare(ParenthesesPair first, ParenthesesPair second) {
				return Integer.compare(first.getOpenIndex(), second.getOpenIndex());
			}
		};
		Set<ParenthesesPair> parenthesesPairs;
		try {
			parenthesesPairs = pairer.pairParentheses(declaration);
		} catch (UnparseableDeclarationException e) {
			parenthesesPairs = new HashSet<ParenthesesPair>();
		}
		// The pairs sorted by word of depth, so we can try to match it from the
		// most to the less specific until something matches
		SortedMap<Integer, SortedSet<ParenthesesPair>> pairsPerDepth = new TreeMap<Integer, SortedSet<ParenthesesPair>>();
		for (ParenthesesPair pair : parenthesesPairs) {
			SortedSet<ParenthesesPair> curSet = pairsPerDepth.get(pair.getDepth());
			if (curSet == null) {
				// Ordered by open index so replacements are stored in the order their markers
				// appear. Pairs never share an open index, so none is dropped.
				curSet = new TreeSet<ParenthesesPair>(comparator);
				pairsPerDepth.put(pair.getDepth(), curSet);
			}
			curSet.add(pair);
		}

		// Maps stings to list of each parentheses replaced on the respective
		// key.
		LinkedHashMap<String, List<String>> result = new LinkedHashMap<String, List<String>>();

		for (Integer i : pairsPerDepth.keySet()) {
			List<String> curReplacements = new Vector<String>();
			StringBuilder curString = new StringBuilder();
			int lastIndex = 0;
			// Only this pair's own text is replaced, by its position; pairs of one depth do not
			// overlap.
			for (ParenthesesPair pair : pairsPerDepth.get(i)) {
				String replacing = pair.getOriginalString().substring(pair.getOpenIndex(), pair.getCloseIndex() + 1);
				curString.append(declaration, lastIndex, pair.getOpenIndex()).append(parenthesedMarker);
				lastIndex = pair.getCloseIndex() + 1;
				curReplacements.add(replacing);
			}
			curString.append(declaration.substring(lastIndex));
			result.putIfAbsent(curString.toString(), curReplacements);
		}
		// The unreplaced declaration is tried last.
		result.put(declaration, new Vector<String>());
		return result;
	}

	public static class ParenthesesMatchedExpression {
		private boolean matches;
		private List<String> groups;
		private Pattern pattern;
		private String totalString;

		private ParenthesesMatchedExpression(String totalString, Pattern pattern, boolean matches, List<String> groups) {
			this.totalString = totalString;
			this.pattern = pattern;
			this.matches = matches;
			this.groups = groups;
		}

		public Pattern getPattern() {
			return pattern;
		}

		public String getTotalString() {
			return totalString;
		}

		public boolean matches() {
			return matches;
		}

		public List<String> getGroups() {
			return groups;
		}
	}
}
