package ixsaro.jagenda.persistence.property.time;

import java.util.List;

import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing TimeExpressionProperty's from Strings. The syntax may be
 * TimeProperty, TimePatternProperty, or TimeExpressionProperty. In all cases,
 * the inside of the declaration is a TimeExpression.
 */
public class TimeExpressionPropertyParser extends
		RegularExpressionGroupParser<TimeExpressionProperty> {

	private TimeExpressionParser timeExpressionParser = TimeExpressionParser
			.getTimeExpressionParser();
	private static TimeExpressionPropertyParser instance = null;

	public static TimeExpressionPropertyParser getTimeExpressionPropertyParser() {
		if (instance == null)
			instance = new TimeExpressionPropertyParser();
		return instance;
	}

	private TimeExpressionPropertyParser() {
		// All three names are accepted on input. TimeExpressionPropertyPersister writes only
		// TimeExpressionProperty, so the other two come back under that name.
		super(new String[] { "TimeExpressionProperty\\((.*)\\)",
				"TimePatternProperty\\((.*)\\)",
				"TimeProperty\\((.*)\\)" });
	}

	public TimeExpressionProperty parseGroups(List<String> groups)
			throws UnparseableDeclarationException {
		// Whichever pattern matched, group 1 holds the inner expression.
		return new TimeExpressionProperty(timeExpressionParser.parseDeclaration(groups
				.get(1)));
	}
}
