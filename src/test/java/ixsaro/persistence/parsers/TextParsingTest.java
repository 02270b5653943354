/*
 * Covers the generic text persistence pieces. StringUtil and ParenthesesPairer split and pair text
 * while respecting nested brackets. Parsers and persisters for atoms and collections read and
 * write braces-and-comma text, and composite forms try alternatives, substitute named objects,
 * track references or pass text through regex filters. Most checks write a value and read it back,
 * or feed malformed text to the rejected helper. The reference test reuses one parser across
 * several parses, so its registered names and unsolved references carry from one parse to the
 * next.
 */
package ixsaro.persistence.parsers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import ixsaro.imitable.Imitable;
import ixsaro.persistence.ParenthesesPairer;
import ixsaro.persistence.StringUtil;
import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.CaseFilter;
import ixsaro.persistence.filters.CompositeFilter;
import ixsaro.persistence.filters.GenericCleaner;
import ixsaro.persistence.filters.RegularExpressionFilter;
import ixsaro.persistence.filters.RegularExpressionToVariablesFilter;
import ixsaro.persistence.filters.TextFilter;
import ixsaro.persistence.persisters.BooleanPersister;
import ixsaro.persistence.persisters.CasePersister;
import ixsaro.persistence.persisters.DoublePersister;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.IntegerPersister;
import ixsaro.persistence.persisters.ListPersister;
import ixsaro.persistence.persisters.MapPersister;
import ixsaro.persistence.persisters.ReferenceCapablePersister;
import ixsaro.persistence.persisters.SetPersister;
import ixsaro.persistence.persisters.StringPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

/**
 * The generic text parsers, persisters and filters, and the string and parenthesis utilities
 * they rest on.
 */
public class TextParsingTest {

	/**
	 * Two constants give the enum parser and persister something to look up.
	 */
	private enum Colour {
		Red, Green
	}

	/** A named box that the reference-capable parser and persister hand around. */
	public static class Box implements Imitable<Box> {
		String name = "";

		public Box() {
		}

		Box(String name) {
			this.name = name;
		}

		/**
		 * The name is a box's only state, so after imitating another box the two cannot be told
		 * apart by content.
		 */
		@Override
		public void imitate(Box other) {
			name = other.name;
		}
	}

	/**
	 * Passes only when the parser throws UnparseableDeclarationException; any other exception
	 * fails the test.
	 */
	private static void rejected(TypeSpecificParser<?> parser, String text) {
		try {
			parser.parseDeclaration(text);
			fail(text + " was parsed");
		} catch (UnparseableDeclarationException expected) {
		}
	}

	@Test
	public void splitAndRemoveWatchTheParentheses() {
		// Commas inside (), {} or [] do not split, so the nested first piece stays whole.
		assertArrayEquals(new String[] { "({(A),B},(C))", "D", "[E,F]" }, StringUtil.splitWatchParentheses("({(A),B},(C)),D,[E,F]", ","));
		// Empty pieces are kept, including the trailing one that String.split would drop.
		assertArrayEquals(new String[] { "a", "", "b", "" }, StringUtil.splitWatchParentheses("a,,b,", ","));
		// Only the top-level D is removed; the commas around it stay.
		assertEquals("({(A),B},C),,[E,F]", StringUtil.removeWatchParentheses("({(A),B},C),D,[E,F]", "D"));
		// Removing the open and close pair strips only the outer parentheses; the (A) inside the
		// braces is left.
		assertEquals("{(A),B},C,D,[E,F]", StringUtil.removeWatchParentheses("({(A),B},C),D,[E,F]", "(", ")"));
		// With the same mark for open and close, every quote is removed from the text.
		assertEquals("a b c", StringUtil.removeWatchParentheses("\"a \"b\" c\"", "\""));
	}

	@Test
	public void pairsHaveTheirDepthAndUnbalancedTextIsRejected() throws Exception {
		// Two bracket kinds are paired, and they must nest properly within each other.
		Set<ParenthesesPairer.ParenthesesType> types = Set.of(new ParenthesesPairer.ParenthesesType("(", ")"),
				new ParenthesesPairer.ParenthesesType("[", "]"));
		ParenthesesPairer pairer = new ParenthesesPairer(types);
		List<String> pairs = new ArrayList<String>();
		// For (a[b])(c), the outer pairs span 0-5 and 6-8 at depth 0, and [b] spans 2-4 at depth
		// 1.
		for (ParenthesesPairer.ParenthesesPair pair : pairer.pairParentheses("(a[b])(c)")) {
			pairs.add(pair.getDepth() + ":" + pair.getOpenIndex() + "-" + pair.getCloseIndex());
		}
		// Sorting makes the comparison independent of the order in which the pairer returns pairs.
		pairs.sort(null);
		assertEquals("[0:0-5, 0:6-8, 1:2-4]", pairs.toString());
		// A close without an open, mismatched kinds and a missing close are all rejected.
		for (String text : new String[] { "a)", "(a]", "((a)" }) {
			try {
				pairer.pairParentheses(text);
				fail(text + " was paired");
			} catch (UnparseableDeclarationException expected) {
			}
		}
	}

	@Test
	public void collectionsReadBackAsWritten() throws Exception {
		IntegerParser integers = IntegerParser.getIntegerParser();
		ListParser<Integer> list = new ListParser<Integer>(integers);
		// Lists keep order and duplicates, and {} is the empty list.
		assertEquals(List.of(3, 1, 3), list.parseDeclaration("{3,1,3}"));
		assertEquals(List.of(), list.parseDeclaration("{}"));
		assertEquals("{3,1,3}", new ListPersister<Integer>(IntegerPersister.getIntegerPersister()).persistObject(List.of(3, 1, 3)));
		ListParser<List<Integer>> nested = new ListParser<List<Integer>>(list);
		// The element parser can itself be a list parser, so nesting needs no extra setup.
		assertEquals(List.of(List.of(1, 2), List.of()), nested.parseDeclaration("{{1,2},{}}"));

		SetParser<Integer> set = new SetParser<Integer>(integers);
		// The set drops the duplicate 3.
		assertEquals(Set.of(1, 3), set.parseDeclaration("{3,1,3}"));
		assertEquals(Set.of(1, 3), set.parseDeclaration(new SetPersister<Integer>(IntegerPersister.getIntegerPersister()).persistObject(Set.of(1, 3))));
		// An empty string element is written as nothing before the comma, and it reads back as an
		// empty string.
		assertEquals("{,a}", new ListPersister<String>(StringPersister.getStringPersister()).persistObject(List.of("", "a")));
		assertEquals("{,a}", new SetPersister<String>(StringPersister.getStringPersister()).persistObject(new LinkedHashSet<String>(List.of("", "a"))));
		assertEquals(List.of("", "a"), new ListParser<String>(StringParser.getStringParser()).parseDeclaration("{,a}"));

		MapParser<String, Integer> map = new MapParser<String, Integer>(StringParser.getStringParser(), integers);
		// A repeated key takes the later value but keeps its first position, as LinkedHashMap does
		// on put, so b=3 comes before a=1.
		LinkedHashMap<String, Integer> read = map.parseDeclaration("{b:2,a:1,b:3}");
		assertEquals("{b=3, a=1}", read.toString());
		assertEquals("{b:3,a:1}", new MapPersister<String, Integer>(StringPersister.getStringPersister(), IntegerPersister.getIntegerPersister()).persistObject(read));
		Map.Entry<String, Integer> entry = new MapEntryParser<String, Integer>(StringParser.getStringParser(), integers).parseDeclaration("k:4");
		assertEquals(Map.entry("k", 4), entry);
		// A second colon makes the entry unreadable.
		rejected(new MapEntryParser<String, Integer>(StringParser.getStringParser(), integers), "a:1:2");
		// One bad element rejects the whole list.
		rejected(list, "{1,x}");
	}

	@Test
	public void atomsReadBackAsWritten() throws Exception {
		assertEquals(Integer.valueOf(-12), IntegerParser.getIntegerParser().parseDeclaration(IntegerPersister.getIntegerPersister().persistObject(-12)));
		// 2147483648 is one past Integer.MAX_VALUE, so the overflow is rejected rather than
		// wrapped.
		rejected(IntegerParser.getIntegerParser(), "2147483648");
		assertEquals(Double.valueOf(1.0E10), DoubleParser.getDoubleParser().parseDeclaration(DoublePersister.getDoublePersister().persistObject(1.0E10)));
		rejected(DoubleParser.getDoubleParser(), "one");
		// Booleans are written as T and F.
		assertEquals("T", BooleanPersister.getBooleanPersister().persistObject(true));
		assertEquals(Boolean.FALSE, BooleanParser.getBooleanParser().parseDeclaration(BooleanPersister.getBooleanPersister().persistObject(false)));
		// The parser accepts "true" but not a mixed-case spelling.
		assertEquals(Boolean.TRUE, BooleanParser.getBooleanParser().parseDeclaration("true"));
		rejected(BooleanParser.getBooleanParser(), "tRuE");
		EnumParser<Colour> colours = new EnumParser<Colour>(Colour.values());
		// The enum parser accepts the lowercase "green" for Green, while the persister writes the
		// exact constant name.
		assertEquals(Colour.Green, colours.parseDeclaration("green"));
		assertEquals("Red", new EnumPersister<Colour>().persistObject(Colour.Red));
		rejected(colours, "Blue");
		// Surrounding quotes are removed from a string.
		assertEquals("a b", StringParser.getStringParser().parseDeclaration("\"a b\""));
	}

	@Test
	public void caseParsersAndPersistersTryEachInTurn() throws Exception {
		// Parsers are tried in the order added: "7" is taken by the integer parser, and "T", which
		// it cannot read, by the boolean parser.
		CaseParser<Object> parser = new CaseParser<Object>();
		parser.addParser(IntegerParser.getIntegerParser());
		parser.addParser(BooleanParser.getBooleanParser());
		assertEquals(7, parser.parseDeclaration("7"));
		assertEquals(true, parser.parseDeclaration("T"));
		try {
			parser.parseDeclaration("x");
			fail("x was parsed");
		} catch (UnparseableDeclarationException e) {
			// When every parser fails, the message quotes the declaration.
			assertTrue(e.getMessage(), e.getMessage().startsWith("No parser could parse the declaration: \"x\"."));
		}
		CasePersister<Object> persister = new CasePersister<Object>();
		persister.addPersister(IntegerPersister.getIntegerPersister());
		persister.addPersister(BooleanPersister.getBooleanPersister());
		assertEquals("7", persister.persistObject(7));
		assertEquals("F", persister.persistObject(false));
		try {
			// No persister handles a String, so the case persister fails.
			persister.persistObject("x");
			fail("x was persisted");
		} catch (UnpersistableObjectException expected) {
		}
	}

	@Test
	public void namesStandForTheObjectsGivenThem() throws Exception {
		// Text matching the pattern is looked up by its captured name, and other text goes to the
		// integer parser.
		NameCapableParser<Integer> parser = new NameCapableParser<Integer>("\\$(\\w+)", IntegerParser.getIntegerParser());
		parser.putNamedObject("x", 42);
		assertEquals(Integer.valueOf(42), parser.parseDeclaration("$x"));
		assertEquals(Integer.valueOf(5), parser.parseDeclaration("5"));
		// A name that was never registered is rejected.
		rejected(parser, "$y");
	}

	/** Boxes named by their text; a name starting with "_" has no reference. */
	private static ReferenceCapableParser<Box> boxes(Class<Box> type) {
		// The anonymous parser supplies the two hooks the reference-capable parser needs: building
		// a box from plain text and naming it for later @ references.
		return new ReferenceCapableParser<Box>(type) {
			@Override
			public Box noRefParseDeclaration(String text) {
				return new Box(text);
			}

			@Override
			public String getReference(Box object) {
				// Null means no reference is kept for the box.
				return object.name.startsWith("_") ? null : object.name;
			}
		};
	}

	@Test
	@SuppressWarnings("unchecked")
	public void referencesAreWrittenOnceAndResolvedEvenForward() throws Exception {
		ReferenceCapableParser<Box> boxes = boxes(Box.class);
		ListParser<Box> list = new ListParser<Box>(boxes);
		// @b is used before b is defined, and @a refers back to a.
		List<Box> read = list.parseDeclaration("{@b,a,@a,b}");
		// A back reference yields the very same object, not a copy.
		assertSame(read.get(1), read.get(2));
		// The forward reference @b ends up as the object registered under b, carrying the name
		// given by the later definition.
		assertSame(read.get(0), boxes.getByRef("b"));
		assertEquals("b", read.get(0).name);
		assertTrue(boxes.getUnsolvedReferences().isEmpty());
		// The parser keeps its state between calls, so @c without a definition stays listed as
		// unsolved.
		list.parseDeclaration("{@c}");
		assertEquals(Set.of("c"), boxes.getUnsolvedReferences());
		// Names beginning with _ parse as ordinary boxes without references.
		assertEquals("_x", list.parseDeclaration("{_x,_y}").get(0).name);
		// Given the interface type instead of Box, the parser rejects the forward reference.
		rejected(new ListParser<Box>(boxes((Class<Box>) (Class<?>) Imitable.class)), "{@d}");

		ReferenceCapablePersister<Box> persister = new ReferenceCapablePersister<Box>() {
			@Override
			public String noRefPersistObject(Box object) {
				return object.name;
			}

			@Override
			public String getReference(Box object) {
				return object.name;
			}
		};
		Box a = new Box("a");
		// The first occurrence of a is written in full and the repeat as @a.
		assertEquals("{a,@a,b}", new ListPersister<Box>(persister).persistObject(List.of(a, a, new Box("b"))));
	}

	@Test
	public void groupsAndVariablesFillTheirTemplates() throws Exception {
		// Patterns are tried in turn, and groups holds the whole match at index 0, hence
		// subList(1).
		RegularExpressionGroupParser<String> pair = new RegularExpressionGroupParser<String>(new String[] { "P\\((.*),(.*)\\)", "Q\\((.*)\\)", "O(o)?" }) {
			@Override
			public String parseGroups(List<String> groups) {
				return String.join("|", groups.subList(1, groups.size()));
			}
		};
		// The first group keeps f(a,b) whole, splitting at the comma outside its parentheses.
		assertEquals("f(a,b)|c", pair.parseDeclaration("P(f(a,b),c)"));
		assertEquals("x", pair.parseDeclaration("Q(x)"));
		// The optional group did not take part, so it is null and String.join writes it as null.
		assertEquals("null", pair.parseDeclaration("O"));
		rejected(pair, "R(x)");

		// A backslash before @ gives a literal @, while @n and @nn are variables.
		VariableSubstitutionPersister<Integer> persister = new VariableSubstitutionPersister<Integer>("\\@n is @n, @nn") {
			@Override
			public Map<String, String> getVariableValues(Integer object) {
				Map<String, String> values = new LinkedHashMap<String, String>();
				values.put("n", "@nn");
				values.put("nn", object.toString());
				return values;
			}
		};
		// The longer name @nn wins where both match, and substituted values are not expanded
		// again, so n's value @nn stays as text.
		assertEquals("@n is @nn, 5", persister.persistObject(5));
	}

	@Test
	public void filtersRewriteTextOrRefuseIt() throws Exception {
		TextFilter swap = new RegularExpressionFilter("S\\((.*),(.*)\\)", "S\\($2,$1\\)");
		// The groups split at the comma outside b(c,d), not at the last comma where a plain greedy
		// match would split.
		assertEquals("S(b(c,d),a)", swap.filter("S(a,b(c,d))"));
		TextFilter named = new RegularExpressionToVariablesFilter("N\\((.*)\\)", "\\@@v:@v") {
			@Override
			public Map<String, String> getVariableValues(List<String> groups) {
				return Map.of("v", groups.get(1));
			}
		};
		// The escaped @ stays literal, then @v becomes x.
		assertEquals("@x:x", named.filter("N(x)"));
		TextFilter longer = new RegularExpressionToVariablesFilter("N\\((.*)\\)", "@v:@vv") {
			@Override
			public Map<String, String> getVariableValues(List<String> groups) {
				Map<String, String> values = new LinkedHashMap<String, String>();
				values.put("v", "@vv");
				values.put("vv", groups.get(1));
				return values;
			}
		};
		// As in the persister, the value @vv inserted for @v is not substituted again.
		assertEquals("@vv:x", longer.filter("N(x)"));
		// Filters run in list order: the swap first, then lower-casing.
		assertEquals("s(b,a)", new CompositeFilter(List.of(swap, CaseFilter.getCaseFilter())).filter("S(A,b)"));
		// Spaces are stripped outside the parentheses and at the ends, but kept inside (a b).
		assertEquals("(a b)c", new GenericCleaner(Set.of(" ")).filter(" (a b) c "));
		// Text that does not match a filter's pattern throws UnexpectedFormatException.
		for (TextFilter filter : new TextFilter[] { swap, named }) {
			try {
				filter.filter("T(x)");
				fail("T(x) was filtered");
			} catch (UnexpectedFormatException expected) {
			}
		}
		TypeSpecificPersister<String> composed = new FilterComposedPersister<String>(StringPersister.getStringPersister(), swap);
		// The filter's rewrite appears in the persisted text.
		assertEquals("S(2,1)", composed.persistObject("S(1,2)"));
		try {
			// A filter failure is reported as UnpersistableObjectException.
			composed.persistObject("T(x)");
			fail("A text the filter refuses was written");
		} catch (UnpersistableObjectException expected) {
		}
		// The named filter turns N(x) into @x:x, so the characters from index 3 on are x.
		assertEquals("x", new FilterComposedParser<String>(StringParser.getStringParser(), named).parseDeclaration("N(x)").substring(3));
		// On the parsing side the same refusal becomes UnparseableDeclarationException.
		rejected(new FilterComposedParser<String>(StringParser.getStringParser(), swap), "T(x)");
	}
}
