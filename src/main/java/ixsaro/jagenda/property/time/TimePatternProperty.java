/*
 * Wraps a TimePattern as an engine property under three type names, including the
 * "TimeExpressionProperty" name that TimeOrder is built with; getTime returns it as TimePattern.
 */
package ixsaro.jagenda.property.time;

import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;

public class TimePatternProperty extends TimeExpressionProperty {

	private TimePattern timePattern;

	public TimePatternProperty(TimePattern timePattern) {
		super(new PropertyType[] {new StringBasedPropertyType("TimePatternProperty"), new StringBasedPropertyType("TimeExpressionProperty"),
				new StringBasedPropertyType("TimeRelatedProperty")});
		this.timePattern = timePattern;
	}

	@Override
	public TimePattern getTime() {
		return timePattern;
	}

	public void setTime(TimePattern timePattern) {
		this.timePattern = timePattern;
	}
}
