/*
 * Units a duration counts in, each with its fixed length in seconds; a year is 365 days.
 */
package ixsaro.jagenda.property.time.duration;

public enum DurationMeasure {

	Year(31536000), Day(86400), Hour(3600), Minute(60), Second(1);

	public long getInSeconds() {
		return inSeconds;
	}

	private long inSeconds;

	private DurationMeasure(long inSeconds) {
		this.inSeconds = inSeconds;
	}

}
