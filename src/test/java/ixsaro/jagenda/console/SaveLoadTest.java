/*
 * Saves a set of console variables to a temporary file, then loads them into a new console and
 * checks that shared objects are still shared. The BUILD lines make annotations that are shared
 * across two agendas, and one annotation is deleted as a variable but kept inside both agendas.
 * They also add an annotation inline, two equal properties and a criteria. saved() runs BUILD plus
 * a save command and returns the file path. The tests then load that file and inspect the
 * "variables" context directly.
 */
package ixsaro.jagenda.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.StringBasedPropertyType;

public class SaveLoadTest {

	private static final StringBasedPropertyType DURATION = new StringBasedPropertyType("DurationProperty");

	/**
	 * Gives each test its own directory, which is removed after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * h is added to both agendas and then deleted, so it survives only inside them. a1 also sits
	 * in both agendas, and p1 and p2 hold equal properties.
	 */
	private static final String[] BUILD = {
			"(= a1 (element (annotation \"Meeting\" \"Team sync\" (set (importance \"Important\")))))",
			"(= a2 (element (annotation \"Lunch\" \"With Bob\" (set (urgency \"Urgent\")))))",
			"(= h (element (annotation \"Hidden\" \"Only in agendas\" (set))))",
			"(= ag1 (element (agenda (set))))", "(= ag2 (element (agenda (set))))",
			"(<= (var ag1) (var h))", "(<= (var ag2) (var h))", "(delete \"h\")",
			"(<= (var ag1) (var a1))", "(<= (var ag2) (var a1))", "(<= (var ag2) (var a2))",
			"(<= (var ag1) (annotation \"Inline\" \"Added inline\" (set (dur \"1 hour\"))))",
			"(= p1 (element (importance \"Important\")))", "(= p2 (element (importance \"Important\")))",
			"(= c (element (leq (type \"ImportanceProperty\") (importance \"Neutral\") (importanceorder) (discrim \"ALL\"))))" };

	private String saved() throws Exception {
		File file = new File(folder.getRoot(), "vars.txt");
		List<String> lines = new ArrayList<String>(List.of(BUILD));
		lines.add("(save (file \"" + file.getAbsolutePath() + "\"))");
		// BUILD and the save command run in one session, and the save must report the same
		// absolute path.
		assertTrue(ConsoleSession.run(lines.toArray(new String[0])).contains("Variable mappings saved to: " + file.getAbsolutePath()));
		return file.getAbsolutePath();
	}

	private static String load(String file) {
		return "(load (file \"" + file + "\"))";
	}

	private static Map<String, Object> variables(ConsoleSession session) {
		return session.console.getEnvironment().getContext("variables");
	}

	private static TreeSet<String> names(Object agenda) {
		TreeSet<String> names = new TreeSet<String>();
		for (Annotation annotation : ((Agenda) agenda).getAnnotations()) {
			names.add(((BasicAnnotation) annotation).getName());
		}
		return names;
	}

	/**
	 * Fails with the agenda's names when the wanted annotation is missing.
	 */
	private static BasicAnnotation named(Object agenda, String name) {
		for (Annotation annotation : ((Agenda) agenda).getAnnotations()) {
			if (((BasicAnnotation) annotation).getName().equals(name)) {
				return (BasicAnnotation) annotation;
			}
		}
		throw new AssertionError(name + " is not in " + names(agenda));
	}

	@Test
	public void aFreshConsoleLoadsWhatWasSaved() throws Exception {
		String file = saved();
		// The duration is added through variable a1 after the load, so its effect shows whether
		// the agendas hold the same object.
		ConsoleSession session = new ConsoleSession(load(file), "(show)", "(<< (var a1) (dur \"2 hour\"))");
		Map<String, Object> variables = variables(session);
		assertTrue(session.output(), session.output().startsWith("Variable mappings loaded from: " + file));
		// h is not a variable after loading, yet Hidden still appears in both agendas as the same
		// object.
		assertEquals("[a1, a2, ag1, ag2, c, p1, p2]", new TreeSet<String>(variables.keySet()).toString());
		assertEquals("[Hidden, Inline, Meeting]", names(variables.get("ag1")).toString());
		assertEquals("[Hidden, Lunch, Meeting]", names(variables.get("ag2")).toString());
		assertSame(variables.get("a1"), named(variables.get("ag1"), "Meeting"));
		assertSame(variables.get("a1"), named(variables.get("ag2"), "Meeting"));
		assertSame(named(variables.get("ag1"), "Hidden"), named(variables.get("ag2"), "Hidden"));
		// Only one duration is expected, the one added through a1, because a1 and ag2's Meeting
		// are the same object.
		assertEquals(1, named(variables.get("ag2"), "Meeting").getProperties(DURATION).size());
	}

	@Test
	public void equalValuesAreEachSaved() throws Exception {
		String text = Files.readString(new File(saved()).toPath());
		// p1 and p2 are equal but each is written under its own name. a2 is expected to be written
		// before ag1.
		assertTrue(text, text.contains("p1:") && text.contains("p2:"));
		assertTrue(text, text.indexOf("a2:") < text.indexOf("ag1:"));
	}

	@Test
	public void aSecondLoadStartsFromFreshReferences() throws Exception {
		String file = saved();
		// The file is loaded twice before the duration is added. a1 must still be the object
		// inside the agendas, and no annotation may be duplicated.
		ConsoleSession session = new ConsoleSession(load(file), load(file), "(<< (var a1) (dur \"2 hour\"))");
		Map<String, Object> variables = variables(session);
		assertSame(variables.get("a1"), named(variables.get("ag1"), "Meeting"));
		assertEquals(1, named(variables.get("ag2"), "Meeting").getProperties(DURATION).size());
		assertEquals("[Hidden, Inline, Meeting]", names(variables.get("ag1")).toString());
	}

	@Test
	public void aMissingFileIsReported() {
		String out = ConsoleSession.run(load(new File(folder.getRoot(), "none.txt").getAbsolutePath()), "(show)");
		// The failed load reports an exception, and show then prints "{}" because no variables
		// were set.
		assertTrue(out, out.startsWith("Exception caught: The loadfile could not be opened.\n{}\n"));
	}
}
