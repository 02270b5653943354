/*
 * Turns a day of the week into a number from 1 for Monday to 7 for Sunday, accepting either an
 * integer in that range or an English name or abbreviation in any case. The integer parser is
 * tried first; its failure, or an out-of-range value, sends control to the name checks, and text
 * matching no name raises UnparseableDeclarationException.
 */
package ixsaro.jagenda.persistence.property.time;

import ixsaro.persistence.parsers.IntegerParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing days of the week. It also accepts integers for days of the week, but these integers
 * must be within [1,7].
 */
public class DayOfWeekParser implements TypeSpecificParser<Integer> {

	private IntegerParser integerParser = IntegerParser.getIntegerParser();
	private static DayOfWeekParser instance = null;
	
	public static DayOfWeekParser getDayOfWeekParser() {
		if (instance == null)
			instance = new DayOfWeekParser();
		return instance;
	}
	
	private DayOfWeekParser() {
		
	}
	
	public Integer parseDeclaration(String declaration) throws UnparseableDeclarationException {
		try {
			int result = integerParser.parseDeclaration(declaration);
			// Thrown inside the try, so the catch below treats it like a failed integer parse: "8"
			// then matches no name and ends in the final exception, whose message names the input
			// rather than the range.
			if (result < 1 || result > 7)
				throw new UnparseableDeclarationException(
				"Days of week must be between 1 and 7");
			return result;
		} catch (UnparseableDeclarationException e) {
			if (declaration.equalsIgnoreCase("Monday") || declaration.equalsIgnoreCase("mon"))
				return 1;
			if (declaration.equalsIgnoreCase("Tuesday") || declaration.equalsIgnoreCase("tues") || declaration.equalsIgnoreCase("tu"))
				return 2;
			if (declaration.equalsIgnoreCase("Wednesday") || declaration.equalsIgnoreCase("wed"))
				return 3;
			if (declaration.equalsIgnoreCase("Thursday") || declaration.equalsIgnoreCase("thur") || declaration.equalsIgnoreCase("thu"))
				return 4;
			if (declaration.equalsIgnoreCase("Friday") || declaration.equalsIgnoreCase("fri") || declaration.equalsIgnoreCase("fr"))
				return 5;
			if (declaration.equalsIgnoreCase("Saturday") || declaration.equalsIgnoreCase("sat"))
				return 6;
			if (declaration.equalsIgnoreCase("Sunday") || declaration.equalsIgnoreCase("sun"))
				return 7;
			throw new UnparseableDeclarationException("Cannot parse the day of the week: \"" + declaration + "\"");
		}
	}
}
