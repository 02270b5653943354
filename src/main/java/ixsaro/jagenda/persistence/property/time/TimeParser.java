package ixsaro.jagenda.persistence.property.time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ixsaro.jagenda.property.time.Time;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Parses time declarations. A time declaration is a string
 * which represents a time instance (a specific date and time).<br>
 * 
 * <b>Note:</b> A time declaration must have at least the year,
 * month and day of month. The hour seconds etc are optional,
 * and will default to 0 if not present.
 * 
 * @see Time
 * 
 */

public class TimeParser implements TypeSpecificParser<Time> {
	
	/**
	 * The first format that parses wins, and parse(String) may stop before the end of the text, so
	 * longer forms must precede their prefixes: "yyyy/MM/dd" alone would accept "1998/12/31 23:59"
	 * and drop the time.
	 */
	private DateFormat[] formats = new DateFormat[] {
			
			new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa"),
			// format: 1998/12/31 11:59:59 pm
			new SimpleDateFormat("yyyy/MM/dd hh:mm aa"),
			// format: 1998/12/31 11:59 pm
			new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa"),
			// format: 31/12/1998 11:59:59 pm
			new SimpleDateFormat("dd/MM/yyyy hh:mm aa"),
			// format: 31/12/1998 11:59 pm
			new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"),
			// format: 1998/12/31 23:59:59
			new SimpleDateFormat("yyyy/MM/dd HH:mm"),
			// format: 1998/12/31 23:59
			new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"),
			// format: 31/12/1998 23:59:59
			new SimpleDateFormat("dd/MM/yyyy HH:mm"),
			// format: 31/12/1998 23:59
			new SimpleDateFormat("dd/MM/yyyy"),
			// format: 31/12/1998
			new SimpleDateFormat("yyyy/MM/dd"),};
			// format: 1998/12/31
	
	private static TimeParser instance = null;
	
	/**
	 * Get an instance of a
	 * <code>TimeParser</code>.
	 * 
	 * @return An instance of a <code>TimeParser</code>
	 */
	public static TimeParser getTimeParser() {
		if (instance == null)
			instance = new TimeParser();
		
		return instance;
	}
	
	/**
	 * Constructor is private. Singleton design pattern.
	 */
	private TimeParser() {}

	@Override
	public Time parseDeclaration(String declaration) throws UnparseableDeclarationException {
		Date d = null;
		
		for (DateFormat f : formats) {
			
			// Initialise the date format to not lenient
			f.setLenient(false);
			
			try {
				// Try to parse the declaration using the current format
				d = f.parse(declaration);
				
			} catch (ParseException e) {
				continue;
			}
			
			// Found a format that works
			break;
		}
		
		// getYear counts from 1900 and getMonth is zero-based like Calendar: 1998/12/31 gives 98
		// and 11, which become 1998 and DECEMBER.
		if (d != null) {
			// Copy the parsed date and time fields into a calendar
			
			Calendar cal = new GregorianCalendar
					(1900 + d.getYear(),
					d.getMonth(),
					d.getDate(),
					d.getHours(),
					d.getMinutes(),
					d.getSeconds());
			
			return new Time(cal);
		}
		else
			throw new UnparseableDeclarationException
					("An error occurred when parsing the given date");
	}
}
