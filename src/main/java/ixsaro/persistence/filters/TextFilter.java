package ixsaro.persistence.filters;

import ixsaro.persistence.UnexpectedFormatException;

/**
 * Filter for textual representations.
 */
public interface TextFilter {
	
	/**
	 * Transforms a string into the filtered one
	 * @param text the generic string to filter
	 * @return the filtered string
	 * @throws UnexpectedFormatException 
	 */
	public String filter(String text) throws UnexpectedFormatException;

}
