/*
 * Checks the find job and the set and order rules of the criteria it runs, against a fixed agenda
 * that each test builds fresh. The session field runs the AGENDA lines when the test object is
 * created, and JUnit 4 creates a new object for each test, so no test sees another's changes.
 * agenda() reads the agenda back from the console's "variables" context. criteria() parses Lisp
 * text with the console's own "consoleParser", so the criteria checked are the ones the console
 * would build. set() compares selections as sorted names, and list() compares orderings as names
 * in the order returned. A few tests instead run whole sessions and read the text that find
 * prints.
 */
package ixsaro.jagenda.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.criteria.importance.BelowImportanceCriteria;
import ixsaro.jagenda.criteria.importance.BetweenImportanceCriteria;
import ixsaro.jagenda.criteria.importance.OneOfImportanceCriteria;
import ixsaro.jagenda.criteria.importance.OrderByImportanceAscendingCriteria;
import ixsaro.jagenda.criteria.importance.OrderByImportanceDescendingCriteria;
import ixsaro.jagenda.criteria.importance.OverImportanceCriteria;
import ixsaro.jagenda.criteria.time.AfterCriteria;
import ixsaro.jagenda.criteria.time.BeforeCriteria;
import ixsaro.jagenda.criteria.time.OrderByTimeAscendingCriteria;
import ixsaro.jagenda.criteria.time.duration.AroundDurationCriteria;
import ixsaro.jagenda.criteria.time.duration.BetweenDurationCriteria;
import ixsaro.jagenda.criteria.time.duration.LongerDurationCriteria;
import ixsaro.jagenda.criteria.time.duration.OrderByDurationDescendingCriteria;
import ixsaro.jagenda.criteria.time.duration.ShorterDurationCriteria;
import ixsaro.jagenda.criteria.urgency.BelowUrgencyCriteria;
import ixsaro.jagenda.criteria.urgency.BetweenUrgencyCriteria;
import ixsaro.jagenda.criteria.urgency.OneOfUrgencyCriteria;
import ixsaro.jagenda.criteria.urgency.OrderByUrgencyAscendingCriteria;
import ixsaro.jagenda.criteria.urgency.OverUrgencyCriteria;
import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * The find job, and the rules of the criteria it runs, built as the console builds them.
 */
public class FindTest {

	/**
	 * The first line stores an empty agenda in variable ag. A to E each have one importance,
	 * urgency, duration and time. N has no properties, and T has two importance values, Trivial
	 * and Critical. N and T are what separate ALL from ANY discrimination in the tests below.
	 */
	private static final String[] AGENDA = {
			"(= ag (element (agenda (set))))",
			"(<= (var ag) (annotation \"A\" \"a\" (set (importance \"Trivial\") (urgency \"Urgent\") (dur \"30 minute\") (time \"2012/01/10 10:00\"))))",
			"(<= (var ag) (annotation \"B\" \"b\" (set (importance \"Neutral\") (urgency \"NotUrgent\") (dur \"2 hour\") (time \"2012/03/15 09:00\"))))",
			"(<= (var ag) (annotation \"C\" \"c\" (set (importance \"Important\") (urgency \"VeryUrgent\") (dur \"1 hour\") (time \"2012/06/01 12:00\"))))",
			"(<= (var ag) (annotation \"D\" \"d\" (set (importance \"Critical\") (urgency \"SlightlyUrgent\") (dur \"3 hour\") (time \"2012/12/25 18:00\"))))",
			"(<= (var ag) (annotation \"E\" \"e\" (set (importance \"Neutral\") (urgency \"TimeUnbound\") (dur \"45 minute\") (time \"2013/01/02 08:00\"))))",
			"(<= (var ag) (annotation \"N\" \"none\" (set)))",
			"(<= (var ag) (annotation \"T\" \"two\" (set (importance \"Trivial\") (importance \"Critical\"))))" };

	/**
	 * The importance type expression, which is spliced into many of the criteria strings below.
	 */
	private static final String IMPORTANCE = "(type \"ImportanceProperty\")";

	private final ConsoleSession session = new ConsoleSession(AGENDA);

	/**
	 * The cast relies on the first AGENDA line having stored an Agenda under "ag".
	 */
	private Agenda agenda() {
		Map<String, Object> variables = session.console.getEnvironment().getContext("variables");
		return (Agenda) variables.get("ag");
	}

	private Criteria criteria(String lisp) throws Exception {
		TypeSpecificParser<?> parser = session.console.getEnvironment().getContext("consoleParser");
		return (Criteria) parser.parseDeclaration(lisp);
	}

	/**
	 * Each annotation is cast to BasicAnnotation to read its name, so an annotation of any other
	 * class fails the cast.
	 */
	private static List<String> names(Collection<Annotation> annotations) {
		List<String> names = new ArrayList<String>();
		for (Annotation annotation : annotations) {
			names.add(((BasicAnnotation) annotation).getName());
		}
		return names;
	}

	/** The names a set criteria selects, sorted. */
	private String set(Criteria criteria) {
		// The TreeSet sorts the names and drops duplicates, so the result does not depend on the
		// order the criteria returns, e.g. "[B, E]".
		return new TreeSet<String>(names(criteria.getAnnotations(agenda()))).toString();
	}

	private String set(String lisp) throws Exception {
		return set(criteria(lisp));
	}

	/** The names an order criteria gives, in its order. */
	private String list(Criteria criteria) {
		// Keeps both the order and any duplicates, which the concatenation test needs.
		return names(criteria.getAnnotations(agenda())).toString();
	}

	private String list(String lisp) throws Exception {
		return list(criteria(lisp));
	}

	@Test
	public void findPrintsTheAnnotationsTheCriteriaSelects() {
		// Only the agenda line and annotations A to C are run, so the Neutral value selects B
		// alone. The second command is expected to be reported as an exception without ending the
		// session. The session also reaches the exit message with no exit command, because the
		// input simply runs out.
		String out = ConsoleSession.run(AGENDA[0], AGENDA[1], AGENDA[2], AGENDA[3],
				"(find (value (type \"ImportanceProperty\") (importance \"Neutral\")) (var ag))",
				"(select (leq (type \"ImportanceProperty\") (importanceorder) (importance \"Neutral\") (discrim \"ALL\")) (var ag))");
		// find prints a count line, a blank line, then "name: description" for each annotation
		// selected.
		assertTrue(out, out.contains("1 annotations were found:\n\nB: b\n"));
		assertTrue(out, out.contains("Exception caught: "));
		assertTrue(out, out.endsWith("Exiting agenda...\n"));
	}

	@Test
	public void findOverTimesAndPatterns() {
		// Covers the time, timepattern and timeexp forms plus one fixed date. With a Year
		// timeframe only the day within the year is compared, so against June 1 only Spring (15
		// March) is at or before it. Xmas, July and Party (31 December) all fall later in the
		// year, and ALL needs every time to pass.
		String out = ConsoleSession.run("(= ag (element (agenda (set))))",
				"(<= (var ag) (annotation \"Xmas\" \"d\" (set (time \"every year 25/12 00:00:00\"))))",
				"(<= (var ag) (annotation \"Spring\" \"d\" (set (timepattern \"every year 15/03 00:00:00\"))))",
				"(<= (var ag) (annotation \"July\" \"d\" (set (timeexp \"every year month 7 day 1\"))))",
				"(<= (var ag) (annotation \"Party\" \"d\" (set (time \"2011/12/31 22:00\"))))",
				"(find (leq (type \"TimeExpressionProperty\") (time \"every year 01/06 00:00:00\") (timeorder (timeframe \"Year\")) "
						+ "(discrim \"ALL\")) (var ag))");
		assertTrue(out, out.contains("1 annotations were found:\n\nSpring: d\n"));
	}

	@Test
	public void findOverDurations() {
		// Both "dur" and "duration" are accepted. Distances in minutes from 30 are 10 for Short,
		// 30 for Hour and 150 for Long, so a limit of 30 takes Short and Hour.
		String out = ConsoleSession.run("(= ag (element (agenda (set))))",
				"(<= (var ag) (annotation \"Short\" \"d\" (set (dur \"20 minute\"))))",
				"(<= (var ag) (annotation \"Hour\" \"d\" (set (duration \"1 hour\"))))",
				"(<= (var ag) (annotation \"Long\" \"d\" (set (dur \"3 hour\"))))",
				"(find (around (type \"DurationProperty\") (dur \"30 minute\") (durdist (durmeasure \"Minute\")) (double \"30\") "
						+ "(discrim \"ALL\")) (var ag))");
		assertTrue(out, out.contains("2 annotations were found:\n\n"));
		assertTrue(out, out.contains("Short: d\n") && out.contains("Hour: d\n"));
	}

	@Test
	public void valueAndMembership() throws Exception {
		assertEquals("[B, E]", set("(value " + IMPORTANCE + " (importance \"Neutral\"))"));
		// N and T have no urgency, so only A to E are selected.
		assertEquals("[A, B, C, D, E]", set("(hasproperty (type \"UrgencyProperty\"))"));
		String in = "(in " + IMPORTANCE + " (discrim \"%s\") (set (importance \"Trivial\") (importance \"Critical\")))";
		// With ANY, an annotation passes if at least one of its importance values is in the set: A
		// (Trivial), D (Critical) and T. With ALL, every value must be in the set. T passes with
		// both of its values, and N passes because it has no values to fail.
		assertEquals("[A, D, T]", set(String.format(in, "ANY")));
		assertEquals("[A, D, N, T]", set(String.format(in, "ALL")));
	}

	@Test
	public void setAlgebra() throws Exception {
		String trivial = "(value " + IMPORTANCE + " (importance \"Trivial\"))";
		String important = "(value " + IMPORTANCE + " (importance \"Important\"))";
		String notUrgent = "(value (type \"UrgencyProperty\") (urgency \"NotUrgent\"))";
		String hasUrgency = "(hasproperty (type \"UrgencyProperty\"))";
		// Trivial selects A and T, and Important selects C. Intersecting with hasUrgency drops T,
		// which has no urgency. nunion and nintersection take a set of criteria, and the triple
		// intersection with hasDuration still leaves only A.
		assertEquals("[A, C, T]", set("(union " + trivial + " " + important + ")"));
		assertEquals("[A]", set("(intersection " + trivial + " " + hasUrgency + ")"));
		assertEquals("[A, B, C, T]", set("(nunion (set " + trivial + " " + important + " " + notUrgent + "))"));
		assertEquals("[A]", set("(nintersection (set " + trivial + " " + hasUrgency + " (hasproperty (type \"DurationProperty\"))))"));
		// The negation selects exactly the annotations without an urgency.
		assertEquals("[N, T]", set("(! " + hasUrgency + ")"));
	}

	@Test
	public void thresholds() throws Exception {
		String leq = "(leq " + IMPORTANCE + " (importance \"Neutral\") (importanceorder) (discrim \"%s\"))";
		// ALL keeps A, B, E and the empty N, and drops T because its Critical value exceeds
		// Neutral. ANY keeps T through its Trivial value and drops N, which has no value that
		// passes.
		assertEquals("[A, B, E, N]", set(String.format(leq, "ALL")));
		assertEquals("[A, B, E, T]", set(String.format(leq, "ANY")));
		// Only C (VeryUrgent) is above Urgent. This matches the ascending urgency order E, B, D,
		// A, C shown in inversedAndConcatenation.
		assertEquals("[A, B, D, E, N, T]", set("(leq (type \"UrgencyProperty\") (urgency \"Urgent\") (urgencyorder) (discrim \"ALL\"))"));
	}

	@Test
	public void distance() throws Exception {
		String around = "(around (type \"DurationProperty\") (dur \"1 hour\") (durdist (durmeasure \"Minute\")) (double \"%s\") (discrim \"ANY\"))";
		// Distances in minutes from one hour are A 30, B 60, C 0, D 120 and E 15. A limit of 30
		// keeps A, so the bound is inclusive, and a limit of 29 drops A.
		assertEquals("[A, C, E]", set(String.format(around, "30")));
		assertEquals("[C, E]", set(String.format(around, "29")));
		// The distance in days from 2012/06/01 12:00 is about 0 for C, 78 for B, 143 for A, 206
		// for D and 215 for E, which gives this ascending order.
		assertEquals("[C, B, A, D, E]", list("(distasc (type \"TimeExpressionProperty\") (time \"2012/06/01 12:00\") "
				+ "(timedist (durmeasure \"Day\") (timeframe \"All\")) (orderseltype \"LOWEST\") (hasproperty (type \"TimeExpressionProperty\")))"));
	}

	@Test
	public void orderingPutsTiesTogetherAndMissingPropertiesLast() throws Exception {
		// The nunion of has and has-not includes every annotation. With LOWEST, T is ranked by
		// Trivial and ties with A. With HIGHEST, T is ranked by Critical and ties with D. N, which
		// has no importance, comes last in both.
		String order = "(order " + IMPORTANCE + " (importanceorder) (orderseltype \"%s\") (nunion (set (hasproperty " + IMPORTANCE
				+ ") (! (hasproperty " + IMPORTANCE + ")))))";
		// Ties are written in one order, since their order among themselves is not fixed.
		assertEquals("[A, T, B, E, C, D, N]", ranks(String.format(order, "LOWEST")));
		assertEquals("[A, B, E, C, D, T, N]", ranks(String.format(order, "HIGHEST")));
	}

	private String ranks(String lisp) throws Exception {
		// Each replacement turns one tie pair into the order written in the expected strings, e.g.
		// "T, A" becomes "A, T". This only works for pairs that end up side by side.
		return list(lisp).replace("T, A", "A, T").replace("E, B", "B, E").replace("T, D", "D, T");
	}

	@Test
	public void orderingSortsAnAgendaOfAHundredAnnotations() {
		// Index 4, "none", adds no property. The fixed seed 7 gives the same agenda on every run,
		// and counts records how many annotations each level received.
		String[] levels = { "Trivial", "Neutral", "Important", "Critical", "none" };
		java.util.Random random = new java.util.Random(7);
		int[] counts = new int[levels.length];
		List<String> lines = new ArrayList<String>();
		lines.add("(= big (element (agenda (set))))");
		for (int i = 0; i < 100; i++) {
			int level = random.nextInt(levels.length);
			counts[level]++;
			String property = level == 4 ? "" : "(importance \"" + levels[level] + "\")";
			// Each annotation is named after its level and takes its loop index as the
			// description. The level names start with distinct letters (T, N, I, C and lowercase
			// n), so the first letter alone identifies the level.
			lines.add("(<= (var big) (annotation \"" + levels[level] + "\" \"" + i + "\" (set " + property + ")))");
		}
		lines.add("(find (order " + IMPORTANCE + " (importanceorder) (orderseltype \"LOWEST\") (nunion (set (hasproperty "
				+ IMPORTANCE + ") (! (hasproperty " + IMPORTANCE + "))))) (var big))");
		String out = ConsoleSession.run(lines.toArray(new String[0]));
		String expected = "";
		for (int level = 0; level < levels.length; level++) {
			// Builds the expected letters in ascending level order, with the property-less group
			// last, e.g. 20 Trivial annotations give 20 "T"s.
			expected += levels[level].substring(0, 1).repeat(counts[level]);
		}
		// 29 is the length of "100 annotations were found:\n\n", so the substring begins at the
		// first annotation line and stops before the exit message.
		String found = out.substring(out.indexOf("100 annotations were found:\n\n") + 29, out.indexOf("Exiting"));
		// "." does not match a newline, so each "Name: i" line collapses to its first letter.
		// Equality then proves all 100 were printed, grouped, in ascending order.
		assertEquals(expected, found.replaceAll("(.).*\n", "$1"));
	}

	@Test
	public void inversedAndConcatenation() throws Exception {
		String urgency = "(order (type \"UrgencyProperty\") (urgencyorder) (orderseltype \"LOWEST\") (hasproperty (type \"UrgencyProperty\")))";
		// The ascending urgency order is TimeUnbound, NotUrgent, SlightlyUrgent, Urgent,
		// VeryUrgent, and inversed reverses it.
		assertEquals("[E, B, D, A, C]", list(urgency));
		assertEquals("[C, A, D, B, E]", list("(inversed " + urgency + ")"));
		// The concatenation adds the duration order A 30, E 45, C 60, B 120, D 180 after the
		// reversed urgency order, keeping the repeats, for ten entries.
		assertEquals("[C, A, D, B, E, A, E, C, B, D]", list("(concatenation (inversed " + urgency + ") (order (type \"DurationProperty\") "
				+ "(durorder) (orderseltype \"LOWEST\") (hasproperty (type \"DurationProperty\"))))"));
	}

	@Test
	public void namedCriteriaSelectWhatTheirGenericFormsSelect() throws Exception {
		PropertyDiscriminationType all = PropertyDiscriminationType.ALL;
		PropertyDiscriminationType any = PropertyDiscriminationType.ANY;
		String leqImportance = "(leq " + IMPORTANCE + " (importance \"Neutral\") (importanceorder) (discrim \"%s\"))";
		assertEquals(set(String.format(leqImportance, "ALL")), set(new BelowImportanceCriteria(ImportanceLevel.Neutral, all)));
		// Over with ALL is expected to equal the complement of leq with ANY, which is C, D and the
		// empty N.
		assertEquals(set("(! " + String.format(leqImportance, "ANY") + ")"), set(new OverImportanceCriteria(ImportanceLevel.Neutral, all)));
		// B, C and E fall in the range and N passes for having no values. A (Trivial) is left out
		// while C (Important) stays, so only the upper bound is included.
		assertEquals("[B, C, E, N]", set(new BetweenImportanceCriteria(ImportanceLevel.Trivial, ImportanceLevel.Important, all)));
		assertEquals("[A, D, T]", set(new OneOfImportanceCriteria(EnumSet.of(ImportanceLevel.Trivial, ImportanceLevel.Critical), any)));
		String hasImportance = "(hasproperty " + IMPORTANCE + ")";
		// Only the lengths are compared, because B and E tie on Neutral and their order between
		// themselves is not fixed.
		assertEquals(list("(order " + IMPORTANCE + " (importanceorder) (orderseltype \"HIGHEST\") (value " + IMPORTANCE + " (importance \"Neutral\")))")
				.length(), list(new OrderByImportanceAscendingCriteria(criteria("(value " + IMPORTANCE + " (importance \"Neutral\"))"),
						PropertyOrderSelectionType.HIGHEST)).length());
		// The in criteria selects C, D and the property-less N. In the descending order N comes
		// first, followed by D (Critical) and then C (Important).
		assertEquals("[N, D, C]", list(new OrderByImportanceDescendingCriteria(criteria("(in " + IMPORTANCE
				+ " (discrim \"ALL\") (set (importance \"Important\") (importance \"Critical\")))"), PropertyOrderSelectionType.LOWEST)));

		String leqUrgency = "(leq (type \"UrgencyProperty\") (urgency \"SlightlyUrgent\") (urgencyorder) (discrim \"ALL\"))";
		assertEquals(set(leqUrgency), set(new BelowUrgencyCriteria(UrgencyLevel.SlightlyUrgent, all)));
		// SlightlyUrgent is excluded, so over takes only A (Urgent) and C (VeryUrgent).
		assertEquals("[A, C]", set(new OverUrgencyCriteria(UrgencyLevel.SlightlyUrgent, any)));
		// B (NotUrgent) is left out and A (Urgent) is kept, the same bound rule as between for
		// importance.
		assertEquals("[A, D]", set(new BetweenUrgencyCriteria(UrgencyLevel.NotUrgent, UrgencyLevel.Urgent, any)));
		// With ALL, N and T pass because they have no urgency value at all.
		assertEquals("[B, E, N, T]", set(new OneOfUrgencyCriteria(EnumSet.of(UrgencyLevel.NotUrgent, UrgencyLevel.TimeUnbound), all)));
		assertEquals(list("(order (type \"UrgencyProperty\") (urgencyorder) (orderseltype \"LOWEST\") " + hasImportance + ")"),
				list(new OrderByUrgencyAscendingCriteria(criteria(hasImportance), PropertyOrderSelectionType.LOWEST)));

		// GregorianCalendar months start at 0, so 5 is June, the same instant as C's time.
		Time june = new Time(new java.util.GregorianCalendar(2012, 5, 1, 12, 0));
		assertEquals(set("(leq (type \"TimeExpressionProperty\") (time \"2012/06/01 12:00\") (timeorder (timeframe \"All\")) (discrim \"ANY\"))"),
				set(new BeforeCriteria(june, any)));
		// C, exactly at June 1 12:00, is not after it, so only D and E are selected.
		assertEquals("[D, E]", set(new AfterCriteria(june, any)));
		assertEquals("[A, B, C, D, E]", list(new OrderByTimeAscendingCriteria(criteria("(hasproperty (type \"TimeExpressionProperty\"))"),
				PropertyOrderSelectionType.LOWEST)));

		Duration hour = duration(1, DurationMeasure.Hour);
		assertEquals(set("(leq (type \"DurationProperty\") (dur \"1 hour\") (durorder) (discrim \"ANY\"))"),
				set(new ShorterDurationCriteria(hour, any)));
		// C, exactly one hour long, is not longer, so only B (120 minutes) and D (180 minutes) are
		// selected.
		assertEquals("[B, D]", set(new LongerDurationCriteria(hour, any)));
		// E, exactly 45 minutes, is left out and B, exactly 2 hours, is kept.
		assertEquals("[B, C]", set(new BetweenDurationCriteria(duration(45, DurationMeasure.Minute), duration(2, DurationMeasure.Hour), any)));
		assertEquals(set(String.format("(around (type \"DurationProperty\") (dur \"1 hour\") (durdist (durmeasure \"Minute\")) (double \"15\") (discrim \"ANY\"))")),
				set(new AroundDurationCriteria(any, hour, DurationMeasure.Minute, 15)));
		// Durations descend as D 180, B 120, C 60, E 45, A 30 minutes.
		assertEquals("[D, B, C, E, A]", list(new OrderByDurationDescendingCriteria(criteria("(hasproperty (type \"DurationProperty\"))"),
				PropertyOrderSelectionType.LOWEST)));
	}

	/**
	 * Builds a duration from a single measure and count, e.g. duration(45,
	 * DurationMeasure.Minute).
	 */
	private static Duration duration(int count, DurationMeasure measure) {
		return new Duration(Map.of(measure, count));
	}
}
