/*
 * Wraps one mutable Duration as a property tagged with the type names DurationProperty and
 * TimeRelatedProperty; equality and hash code both come only from the held duration.
 */
package ixsaro.jagenda.property.time.duration;

import ixsaro.jagenda.engine.AbstractProperty;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;

/**
 * A property holding a duration, typed as both a DurationProperty and a
 * TimeRelatedProperty.
 */
public class DurationProperty extends AbstractProperty {
	private Duration duration;

	public DurationProperty(Duration duration) {
		super(new PropertyType[] { new StringBasedPropertyType("DurationProperty"),
				new StringBasedPropertyType("TimeRelatedProperty") });
		this.duration = duration;
	}

	public Duration getDuration() {
		return duration;
	}

	/**
	 * Equality and hash code follow this value, so it should not change while the property is a
	 * key in a hash-based collection.
	 */
	public void setDuration(Duration time) {
		duration = time;
	}

	@Override
	public int hashCode() {
		return this.getDuration().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof DurationProperty) {
			return this.getDuration().equals(((DurationProperty) o).getDuration());
		}
		return false;
	}
}
