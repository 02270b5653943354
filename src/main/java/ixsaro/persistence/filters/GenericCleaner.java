/*
 * Removes strings from a text by passing it through StringUtil.removeWatchParentheses once for
 * each string in the set, in the HashSet's iteration order, which is unspecified. Strings can be
 * added to or removed from the set between calls.
 */
package ixsaro.persistence.filters;

import java.util.HashSet;
import java.util.Set;

import ixsaro.persistence.StringUtil;

/**
 * Generic string cleaner, just removes strings from a text.
 */
public class GenericCleaner implements TextFilter {
	private Set<String> toClean;
	
	public GenericCleaner(Set<String> toClean) {
		// The set is copied, so later changes to the caller's set do not affect this filter.
		this.toClean = new HashSet<String>(toClean);
	}
	
	public GenericCleaner() {
		this(new HashSet<String>());
	}
	
	public void addString(String toClean){
		this.toClean.add(toClean);
	}

	public void removeString(String toClean){
		this.toClean.remove(toClean);
	}
	
	public String filter(String input) {
		String result = new String(input);
		for(String string : this.toClean){
			result = StringUtil.removeWatchParentheses(result, string);
		}
		return result;
	}

}
