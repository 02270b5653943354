package ixsaro.jagenda.persistence.property.time;

import java.util.List;

import ixsaro.jagenda.property.time.TimeDistance;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing time distances. The syntax is TimeDistance(duration,
 * frame), or TimeDistance(duration).
 */
public class TimeDistanceParser extends
		RegularExpressionGroupParser<TimeDistance> {

	private EnumParser<DurationMeasure> durMeasureParser = new EnumParser<DurationMeasure>(
			DurationMeasure.values());
	private EnumParser<TimeFrame> timeFrameParser = new EnumParser<TimeFrame>(
			TimeFrame.values());
	private static TimeDistanceParser instance = null;

	public static TimeDistanceParser getTimeDistanceParser() {
		if (instance == null)
			instance = new TimeDistanceParser();
		return instance;
	}

	private TimeDistanceParser() {
		// Two forms: the duration followed by a frame, or the duration alone. The first is tried
		// first, because the group of the second would also take "Day,All".
		super(new String[] { "TimeDistance\\((.*),(.*)\\)",
				"TimeDistance\\((.*)\\)" });
	}

	public TimeDistance parseGroups(List<String> groups)
			throws UnparseableDeclarationException {
		// Group 1 is the duration measure in either form.
		DurationMeasure durMeasure = durMeasureParser.parseDeclaration(groups
				.get(1));
		// Only a third entry, the frame group, selects the two-argument constructor. Otherwise the
		// distance is built from the measure alone.
		if (groups.size() >= 3) {
			TimeFrame frame = timeFrameParser.parseDeclaration(groups
					.get(2));
			return new TimeDistance(durMeasure, frame);
		}
		return new TimeDistance(
				durMeasure);
	}
}
