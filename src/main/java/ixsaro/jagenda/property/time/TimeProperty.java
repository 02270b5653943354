/*
 * Wraps a single Time as an engine property under three type names, including the
 * "TimeExpressionProperty" name that TimeOrder is built with.
 */
package ixsaro.jagenda.property.time;

import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;

public class TimeProperty extends TimeExpressionProperty {
	
	private Time time;
	
	public TimeProperty(Time time) {
		super(new PropertyType[] {new StringBasedPropertyType("TimeProperty"), new StringBasedPropertyType("TimeExpressionProperty"), new StringBasedPropertyType("TimeRelatedProperty")});
		this.time = time;
	}

	@Override
	public Time getTime() {
		return time;
	}

	public void setTime(Time time) {
		this.time = time;
	}
}
