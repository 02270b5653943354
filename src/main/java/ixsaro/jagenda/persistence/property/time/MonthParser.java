/*
 * Turns a month into a number from 1 for January to 12 for December, accepting either an integer
 * in that range or an English name or abbreviation compared without case. The integer parser is
 * tried first; a failure there or an out-of-range value falls into the catch, which checks the
 * names in calendar order and raises UnparseableDeclarationException when none match.
 */
package ixsaro.jagenda.persistence.property.time;

import ixsaro.persistence.parsers.IntegerParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing months. It also accepts integers for months, but these integers
 * must be within [1,12].
 */
public class MonthParser implements TypeSpecificParser<Integer> {

	private IntegerParser integerParser = IntegerParser.getIntegerParser();
	private static MonthParser instance = null;
	
	public static MonthParser getMonthParser() {
		if (instance == null)
			instance = new MonthParser();
		return instance;
	}
	
	private MonthParser() {
		
	}
	
	public Integer parseDeclaration(String declaration) throws UnparseableDeclarationException {
		try {
			int result = integerParser.parseDeclaration(declaration);
			// Thrown within the try, so the catch treats "13" like text that is not a number; it
			// then matches no name and the final message reports the input, not the range.
			if (result < 1 || result > 12)
				throw new UnparseableDeclarationException(
				"Months must be between 1 and 12");
			return result;
		} catch (UnparseableDeclarationException e) {
			if (declaration.equalsIgnoreCase("January") || declaration.equalsIgnoreCase("jan"))
				return 1;
			if (declaration.equalsIgnoreCase("February") || declaration.equalsIgnoreCase("feb"))
				return 2;
			if (declaration.equalsIgnoreCase("March") || declaration.equalsIgnoreCase("mar"))
				return 3;
			if (declaration.equalsIgnoreCase("April") || declaration.equalsIgnoreCase("apr"))
				return 4;
			// May has no shorter form, so only the full name is checked.
			if (declaration.equalsIgnoreCase("May"))
				return 5;
			if (declaration.equalsIgnoreCase("June") || declaration.equalsIgnoreCase("jun"))
				return 6;
			if (declaration.equalsIgnoreCase("July") || declaration.equalsIgnoreCase("jul"))
				return 7;
			if (declaration.equalsIgnoreCase("August") || declaration.equalsIgnoreCase("aug"))
				return 8;
			// September accepts both sept and sep.
			if (declaration.equalsIgnoreCase("September") || declaration.equalsIgnoreCase("sept") || declaration.equalsIgnoreCase("sep"))
				return 9;
			if (declaration.equalsIgnoreCase("October") || declaration.equalsIgnoreCase("oct"))
				return 10;
			if (declaration.equalsIgnoreCase("November") || declaration.equalsIgnoreCase("nov"))
				return 11;
			if (declaration.equalsIgnoreCase("December") || declaration.equalsIgnoreCase("dec"))
				return 12;
			throw new UnparseableDeclarationException("Cannot parse the month: \"" + declaration + "\"");
		}
	}
}
