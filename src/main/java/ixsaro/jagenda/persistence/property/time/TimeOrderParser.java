/*
 * Reads TimeOrder(frame) declarations: the superclass matches the pattern and hands its groups to
 * parseGroups, which parses the inner text as a TimeFrame constant and wraps it in a new
 * TimeOrder.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.List;

import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing TimeOrder's from Strings. The syntax is TimeOrder(frame),
 * where frame is a TimeFrame.
 */
public class TimeOrderParser extends RegularExpressionGroupParser<TimeOrder> {

	private EnumParser<TimeFrame> timeFrameParser = new EnumParser<TimeFrame>(
			TimeFrame.values());
	private static TimeOrderParser instance = null;

	public static TimeOrderParser getTimeOrderParser() {
		if (instance == null)
			instance = new TimeOrderParser();
		return instance;
	}

	private TimeOrderParser() {
		super("TimeOrder\\((.*)\\)");
	}

	public TimeOrder parseGroups(List<String> groups) throws UnparseableDeclarationException {
		// Index 1 holds the text between the parentheses; a frame the enum parser rejects raises
		// UnparseableDeclarationException to the caller.
		TimeFrame tf = timeFrameParser.parseDeclaration(groups.get(1));
		return new TimeOrder(tf);
	}
}
