package ixsaro.persistence.filters;

import java.util.List;
import java.util.Vector;

import ixsaro.persistence.UnexpectedFormatException;

/**
 * A composite of different filters. The filters are used in the order that they are added to
 * the composite.
 */
public class CompositeFilter implements TextFilter {
	private List<TextFilter> filters;
	
	public CompositeFilter(List<TextFilter> filters){
		// Copies the list, so later edits to the caller's list leave this filter unchanged.
		this.filters = new Vector<TextFilter>(filters);
	}

	
	public String filter(String text) throws UnexpectedFormatException {
		String result = text;
		// Each filter receives the previous output; an empty list returns the text unchanged.
		for(TextFilter filter : filters){
			result = filter.filter(result);
		}
		return result;
	}

}
