/*
 * Runs whole console sessions through ConsoleSession and checks the exact messages printed for
 * each kind of command. The commands covered include assigning variables, adding and removing
 * properties and annotations, show, view, describe, copy, delete, and quit or end of input. A1, A2
 * and AG are the shared setup lines. count() tallies how often a text appears in the output. The
 * last test checks that what view prints can be typed back in and prints the same again.
 */
package ixsaro.jagenda.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JAgendaConsoleTest {

	private static final String A1 = "(= a1 (element (annotation \"Meeting\" \"Team sync\" (set (importance \"Important\") (urgency \"Urgent\")))))";
	private static final String A2 = "(= a2 (element (annotation \"Lunch\" \"With Bob\" (set (importance \"Trivial\")))))";
	private static final String AG = "(= ag (element (agenda (set))))";

	/**
	 * Quoting makes the part match literally, and a limit of -1 keeps trailing empty pieces, so a
	 * match at the very end still counts. For example, "a,b," split on "," gives 3 pieces, so 2
	 * matches.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void readmeSessionAddsAnAnnotationToAnAgendaAndExits() {
		String out = ConsoleSession.run(A1, AG, "(<= (var ag) (var a1))", "(view (var ag))", "(exit)");
		// view prints one argument per line, indenting each nesting level by one more tab.
		assertTrue(out, out.startsWith("Element assigned to variable @a1\nElement assigned to variable @ag\nAnnotation added to agenda.\n"
				+ "(\"agenda\"\n\t (\"set\"\n\t\t (\"annotation\"\n\t\t\t \"Meeting\"\n\t\t\t \"Team sync\"\n\t\t\t (\"set\"\n"));
		// The properties are a set, printed in no fixed order.
		assertTrue(out, out.contains("\t\t\t\t (\"importanceprop\"\n\t\t\t\t\t \"Important\")"));
		assertTrue(out, out.contains("\t\t\t\t (\"urgencyprop\"\n\t\t\t\t\t \"Urgent\")"));
		assertTrue(out, out.endsWith(")))))\nExiting agenda...\n"));
	}

	@Test
	public void showListsEveryVariableAndViewPrintsOne() {
		// The expected output shows show printing a map of name:element entries separated by
		// ",\n".
		String out = ConsoleSession.run(A1, A2, "(show)", "(view (var a2))", "(describe (var a2))");
		assertTrue(out, out.contains("{a1:(\"annotation\"\n\t \"Meeting\""));
		assertTrue(out, out.contains(",\na2:(\"annotation\"\n\t \"Lunch\""));
		// "Lunch" is expected three times, once each from show, view and describe.
		assertEquals(3, count(out, "\"Lunch\""));
	}

	@Test
	public void propertiesAreAddedToAndRemovedFromAnAnnotation() {
		// The second removal of the same urgency is expected to be reported with ATTENTION, not as
		// an exception.
		String out = ConsoleSession.run(A1, "(<< (var a1) (dur \"1 hour\"))", "(!<< (var a1) (urgency \"Urgent\"))",
				"(!<< (var a1) (urgency \"Urgent\"))", "(view (var a1))");
		assertTrue(out, out.contains("Property added to annotation.\nProperty removed from annotation.\n"
				+ "ATTENTION: Property was not in annotation.\n"));
		// A duration entered as "1 hour" is printed back as "3600 second".
		assertTrue(out, out.contains("(\"durationprop\"\n\t\t\t \"3600 second\")"));
		assertFalse(out, out.contains("urgencyprop"));
	}

	@Test
	public void annotationsAreAddedToAndRemovedFromAnAgenda() {
		// addannot is used the same way as <= to add A2.
		String out = ConsoleSession.run(A1, A2, AG, "(<= (var ag) (var a1))", "(addannot (var ag) (var a2))",
				"(!<= (var ag) (var a2))", "(view (var ag))");
		assertTrue(out, out.contains("Annotation removed from agenda."));
		// Only the text from the agenda view onward is checked, so the names in earlier messages
		// do not count.
		String agenda = out.substring(out.indexOf("(\"agenda\""));
		assertTrue(agenda, agenda.contains("Meeting"));
		assertFalse(agenda, agenda.contains("Lunch"));
	}

	@Test
	public void aCopyChangesApartFromItsOriginal() {
		String out = ConsoleSession.run(A1, "(copy (var a1) \"a3\")", "(<< (var a3) (urgency \"NotUrgent\"))",
				"(view (var a1))", "(view (var a3))");
		assertTrue(out, out.contains("Annotation copied to variable \"a3\"."));
		// The change to a3 appears once, in a3's view only, so the copy does not share state with
		// a1. "Meeting" appears twice, once in each view.
		assertEquals(1, count(out, "NotUrgent"));
		assertEquals(2, count(out, "\"Meeting\""));
	}

	@Test
	public void aDeletedVariableHasNoElement() {
		String out = ConsoleSession.run(A1, "(delete \"a1\")", "(view (var a1))");
		assertTrue(out, out.contains("Variable \"a1\" deleted from the console.\n"
				+ "Exception caught: There was a problem objectifying the expression: \"(var a1 )\". "
				+ "Problem was: The given variable name has no element associated to it."));
	}

	/**
	 * The timeout stops a session that never ends. After quit the A1 line is never run. Without
	 * any exit command, running out of input still prints the exit message.
	 */
	@Test(timeout = 10000)
	public void exitEndsTheSessionAndSoDoesTheEndOfTheInput() {
		assertEquals("Exiting agenda...\n", ConsoleSession.run("(quit)", A1));
		assertEquals("Element assigned to variable @a1\nExiting agenda...\n", ConsoleSession.run(A1));
	}

	@Test
	public void aNewPrintStreamTakesTheCommandsOutput() {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// The stream given to the constructor is replaced before run, so all output goes to the
		// new stream.
		JAgendaConsole console = new JAgendaConsole(System.out, new java.io.BufferedReader(new java.io.StringReader(A1)));
		console.setPrintStream(new java.io.PrintStream(out, true));
		console.run();
		assertEquals("Element assigned to variable @a1\nExiting agenda...\n", out.toString());
	}

	@Test
	public void mistakesAreReportedAndTheSessionGoesOn() {
		// The four faulty lines use an unknown variable, an extra argument, a missing closing
		// bracket and an unknown command. Each is reported, and A1 still runs afterwards.
		String out = ConsoleSession.run("(view (var nothing))", "(view (var a1) (var a1))", "(view (var a1)",
				"(frobnicate)", A1);
		assertEquals(4, count(out, "Exception caught: "));
		assertTrue(out, out.contains("Missing closes."));
		assertTrue(out, out.endsWith("Element assigned to variable @a1\nExiting agenda...\n"));
	}

	@Test
	public void whatViewPrintsReadsBack() {
		// The substring cuts off the 15 characters of "(= a1 (element " and the final "))",
		// leaving the bare annotation expression.
		String[] elements = { A1.substring(15, A1.length() - 2), "(agenda (set (annotation \"X\" \"y\" (set (urgency \"Urgent\")))))",
				"(importance \"Critical\")", "(urgency \"NotUrgent\")", "(dur \"90 minute\")", "(time \"2012/01/10 10:00\")",
				"(time \"every week fri at 17:00:00\")", "(type \"ImportanceProperty\")", "(importanceorder)",
				"(urgencyorder)", "(durorder)", "(timeorder (timeframe \"Year\"))", "(durdist (durmeasure \"Minute\"))",
				"(timedist (durmeasure \"Day\") (timeframe \"All\"))", "(file \"rel/x.txt\")",
				"(value (type \"ImportanceProperty\") (importance \"Neutral\"))",
				"(hasproperty (type \"UrgencyProperty\"))",
				"(in (type \"ImportanceProperty\") (discrim \"ANY\") (set (importance \"Trivial\")))",
				"(union (hasproperty (type \"A\")) (hasproperty (type \"B\")))",
				"(intersection (hasproperty (type \"A\")) (hasproperty (type \"B\")))",
				"(nunion (set (hasproperty (type \"A\"))))",
				"(nintersection (set (hasproperty (type \"B\"))))",
				"(! (hasproperty (type \"A\")))",
				"(leq (type \"ImportanceProperty\") (importance \"Neutral\") (importanceorder) (discrim \"ALL\"))",
				"(around (type \"DurationProperty\") (dur \"1 hour\") (durdist (durmeasure \"Minute\")) (double \"30\") (discrim \"ANY\"))",
				"(order (type \"ImportanceProperty\") (importanceorder) (orderseltype \"LOWEST\") (hasproperty (type \"A\")))",
				"(inversed (order (type \"UrgencyProperty\") (urgencyorder) (orderseltype \"HIGHEST\") (hasproperty (type \"A\"))))",
				"(concatenation (order (type \"A\") (durorder) (orderseltype \"LOWEST\") (hasproperty (type \"A\"))) "
						+ "(order (type \"B\") (durorder) (orderseltype \"LOWEST\") (hasproperty (type \"B\"))))",
				"(distasc (type \"TimeExpressionProperty\") (time \"2012/06/01 12:00\") (timedist (durmeasure \"Day\") "
						+ "(timeframe \"All\")) (orderseltype \"LOWEST\") (hasproperty (type \"A\")))" };
		assertEquals("(\"file\"\n\t \"rel/x.txt\")\n", ConsoleSession.print("(view (file \"rel/x.txt\"))"));
		for (String element : elements) {
			String printed = ConsoleSession.print("(view " + element + ")");
			assertFalse(printed, printed.startsWith("Exception"));
			// Removing line breaks and tabs gives the one-line form a user would type, which is
			// then viewed again and must print the same text.
			String typed = printed.replace("\n", "").replace("\t", "");
			assertEquals(element, printed, ConsoleSession.print("(view " + typed + ")"));
		}
	}
}
