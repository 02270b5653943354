package ixsaro.jagenda.persistence.property.time;

import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing TimeExpressions from Strings. The syntax is the same as
 * that for the TimeParser, or the TimePatternParser.
 */
public class TimeExpressionParser implements TypeSpecificParser<TimeExpression> {

	private TimeParser timeParser = TimeParser.getTimeParser();
	private TimePatternParser timePatternParser = TimePatternParser
			.getTimePatternParser();
	private static TimeExpressionParser instance = null;

	public static TimeExpressionParser getTimeExpressionParser() {
		if (instance == null)
			instance = new TimeExpressionParser();
		return instance;
	}

	private TimeExpressionParser() {

	}

	/*
	 * Tries to parse the declaration as a Time first, and as a TimePattern if
	 * that fails.
	 */
	public TimeExpression parseDeclaration(String declaration)
			throws UnparseableDeclarationException {
		// Time is tried before TimePattern, so text that both accept is read as a Time.
		try {
			return timeParser.parseDeclaration(declaration);
		} catch (UnparseableDeclarationException timeException) {
			try {
				return timePatternParser.parseDeclaration(declaration);
			} catch (UnparseableDeclarationException timePatternException) {
				// Both causes are kept in the message, since either parser's reason may be the one
				// the user needs.
				throw new UnparseableDeclarationException(
						"Could not parse the TimeExpression neither as a Time due to: \""
								+ timeException.getMessage()
								+ "\" nor as a TimePattern due to: \""
								+ timePatternException.getMessage() + "\"");
			}
		}
	}
}
