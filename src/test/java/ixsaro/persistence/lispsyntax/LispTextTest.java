/*
 * Exercises the Lisp-style text layer at two levels. The syntax parser turns text into a tree of
 * nodes and leaves, and its persister writes that tree back in a canonical quoted form. The
 * keyword-based parser and persister map the head atom of each list to an objectifier or expresser
 * that builds or writes a Java object. Malformed text and unknown heads are checked through the
 * exception types and message prefixes they raise. The indenter is tested on its own as a
 * text-to-text step.
 */
package ixsaro.persistence.lispsyntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ixsaro.function.Function;
import ixsaro.function.FunctionCalculationException;
import ixsaro.persistence.lispsyntax.objectifier.LispBasedParser;
import ixsaro.persistence.lispsyntax.objectifier.LispBasedPersister;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.LispFirstRestSyntaxException;
import ixsaro.persistence.lispsyntax.objectifier.LispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.ListLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.ListLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.MapEntryLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.MapEntryLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.MapLispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.util.MapLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.util.SemiAtomLispObjectifier;
import ixsaro.persistence.parsers.IntegerParser;
import ixsaro.persistence.parsers.StringParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.StringPersister;

/**
 * Lisp-style text: its syntax, its indentation, and objects read and written through it.
 */
public class LispTextTest {

	/**
	 * One syntax parser, obtained through getInstance, is shared by every test.
	 */
	private static final LispSyntaxParser SYNTAX = LispSyntaxParser.getInstance();

	/**
	 * Parses and then writes back, giving the canonical text: every atom quoted and runs of spaces
	 * collapsed.
	 */
	private static String rewrite(String text) throws Exception {
		return LispSyntaxPersister.getInstance().persistObject(SYNTAX.parseDeclaration(text));
	}

	private static void rejected(String text, String message) {
		try {
			SYNTAX.parseDeclaration(text);
			fail(text + " was parsed");
		} catch (UnparseableDeclarationException e) {
			// Only the start of the message is compared, so anything appended after it does not
			// matter.
			assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}

	@Test
	public void quotedTextKeepsItsSpacesAndNestingIsKept() throws Exception {
		// Quotes make "b c" a single leaf and keep "(f)" as text rather than a nested list, so the
		// top node has four children.
		LispExpressionNode node = (LispExpressionNode) SYNTAX.parseDeclaration("(a \"b c\" (d (e)) \"(f)\")");
		assertEquals(4, node.getSubExpressions().size());
		assertEquals("b c", ((LispExpressionLeaf) node.getSubExpressions().get(1)).getExpression());
		assertEquals("(f)", ((LispExpressionLeaf) node.getSubExpressions().get(3)).getExpression());
		// toString prints leaves unquoted with a space before each close, unlike the persister's
		// form.
		assertEquals("(a b c (d (e ) ) (f) )", node.toString());
		assertEquals("(\"a\" \"b c\" (\"d\" (\"e\")) \"(f)\")", rewrite("(a  \"b c\" (d (e))  \"(f)\")"));
		// An empty list survives as ().
		assertEquals("(\"a\" ())", rewrite("(a ())"));
		// No space is needed before an opening parenthesis for it to start a new element.
		assertEquals("(\"a\" \"b\" (\"c\"))", rewrite("(a b(c))"));
		// A lone atom is a complete expression and comes back quoted.
		assertEquals("\"abc\"", rewrite("abc"));
	}

	@Test
	public void malformedTextIsRejected() {
		rejected("(a (b)", "The expression is not correctly balanced. Missing closes.");
		// The index is zero-based: the second close is at position 3 of (a)).
		rejected("(a))", "Close without open on index 3");
		rejected("(a) (b)", "There is more than one expression in the declaration.");
		// Empty text gets the same message as text with two expressions.
		rejected("", "There is more than one expression in the declaration.");
	}

	@Test
	public void theIndenterPutsEachElementOnItsOwnLine() {
		// Each element after the head goes on its own line, indented by one tab per depth plus a
		// space, and quoted text stays whole.
		assertEquals("(a\n\t b\n\t (c\n\t\t \"d e\"))", LispSyntaxIndenter.indentExpression("(a b (c \"d e\"))"));
		assertEquals("x", LispSyntaxIndenter.indentExpression("x"));
	}

	/**
	 * Keywords map to objectifiers, and atoms under no keyword are read as strings by the
	 * StringParser.
	 */
	private static LispBasedParser<Object> parser() {
		Map<String, LispObjectifier<?>> objectifiers = new HashMap<String, LispObjectifier<?>>();
		objectifiers.put("int", new SemiAtomLispObjectifier<Integer>(IntegerParser.getIntegerParser()));
		objectifiers.put("list", new ListLispObjectifier<Object>());
		objectifiers.put("entry", new MapEntryLispObjectifier<Object, Object>());
		objectifiers.put("map", new MapLispObjectifier<Object, Object>());
		return new LispBasedParser<Object>(objectifiers, StringParser.getStringParser());
	}

	@Test
	public void objectsAreReadAndWrittenThroughTheirKeywords() throws Exception {
		LispBasedParser<Object> parser = parser();
		// (int 7) becomes an Integer, a quoted atom stays a String, and (list) is an empty list.
		assertEquals(List.of(7, "x y", List.of()), parser.parseDeclaration("(list (int 7) \"x y\" (list))"));
		assertEquals(Map.of("k", 1, "j", 2), parser.parseDeclaration("(map (entry k (int 1)) (entry j (int 2)))"));

		Map<String, LispExpresser<?>> expressers = new HashMap<String, LispExpresser<?>>();
		expressers.put("list", new ListLispExpresser<Object>());
		expressers.put("entry", new MapEntryLispExpresser<Object, Object>());
		expressers.put("map", new MapLispExpresser<Object, Object>());
		// Picks the keyword for an object. Null for strings leaves them as plain quoted atoms, as
		// the written text below shows, and any other unknown type throws.
		Function<Object, String> first = new Function<Object, String>() {
			@Override
			public String apply(Object object) throws FunctionCalculationException {
				if (object instanceof String) {
					return null;
				}
				if (object instanceof List) {
					return "list";
				}
				if (object instanceof Map.Entry) {
					return "entry";
				}
				if (object instanceof Map) {
					return "map";
				}
				throw new FunctionCalculationException("not persistable");
			}
		};
		LispBasedPersister<Object> persister = new LispBasedPersister<Object>(first, expressers, StringPersister.getStringPersister());
		String text = persister.persistObject(List.of("a b", Map.of("k", "v")));
		assertEquals("(\"list\" \"a b\" (\"map\" (\"entry\" \"k\" \"v\")))", text);
		// The written text reads back through the keyword parser to an equal structure.
		assertEquals(List.of("a b", Map.of("k", "v")), parser.parseDeclaration(text));
		try {
			// The persister has no int expresser, so the Integer reaches the function and fails.
			// The failure surfaces as UnpersistableObjectException naming the element.
			persister.persistObject(List.of(3));
			fail("An integer had no expresser");
		} catch (ixsaro.persistence.persisters.UnpersistableObjectException e) {
			assertTrue(e.getMessage().startsWith("Could not calculate the first for element: 3"));
		}
	}

	@Test
	public void expressionsWithoutAKnownHeadAreRejected() throws Exception {
		LispBasedParser<Object> parser = parser();
		// An empty list has no head, and a list whose head is itself a list has no keyword; both
		// raise LispFirstRestSyntaxException.
		for (String text : new String[] { "()", "((int 1) 2)" }) {
			try {
				parser.parseDeclaration(text);
				fail(text + " was parsed");
			} catch (LispFirstRestSyntaxException expected) {
			}
		}
		try {
			parser.parseDeclaration("(frob 1)");
			fail("An unknown keyword was parsed");
		} catch (UnparseableDeclarationException e) {
			// The message quotes the expression in the node's toString form.
			assertEquals("Cannot find a parser for object type frob in expression: (frob 1 )", e.getMessage());
		}
		try {
			// Objectifiers check their arguments: a map needs entries, and an entry needs exactly
			// a key and a value.
			parser.parseDeclaration("(map (int 1))");
			fail("A map of a number was parsed");
		} catch (UnparseableDeclarationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("All the elements in the map must be map entries."));
		}
		try {
			parser.parseDeclaration("(entry k)");
			fail("An entry without a value was parsed");
		} catch (UnparseableDeclarationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("A map entry needs exactly a key and a value."));
		}
	}
}
