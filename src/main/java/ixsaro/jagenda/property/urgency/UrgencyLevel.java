/*
 * Defines eight urgency levels, each with a description and a number from 0 to 70 in steps of 10;
 * UrgencyOrder orders levels by these numbers.
 */
package ixsaro.jagenda.property.urgency;

/**
 * An enumeration for UrgencyProperty levels.
 */
public enum UrgencyLevel {
	TimeUnbound("Not bound to time", 0), NotUrgent("Not urgent", 10), BarelyUrgent("Barely urgent", 20), SlightlyUrgent("Slightly urgent", 30), SomehowUrgent("Somehow urgent", 40),
	Urgent("Urgent", 50), VeryUrgent("Very urgent", 60), Instantaneous("Instantaneous", 70);
	
	private int level;
	private String desc;
	UrgencyLevel(String desc, int level) {
		this.desc = desc;
		this.level = level;
	}
	
	public int getLevel() {
		return this.level;
	}
	
	public String getDesc() {
		return this.desc;
	}
	
	/**
	 * Example: substract(Urgent, NotUrgent) is 50 - 10 = 40, and swapping the arguments gives -40.
	 */
	public static int substract(UrgencyLevel minuend, UrgencyLevel subtrahend) {
		return minuend.getLevel() - subtrahend.getLevel(); 
	}
}
