/*
 * Lowercases text using the default locale's rules through one lazily created shared instance; a
 * null text throws.
 */
package ixsaro.persistence.filters;

public class CaseFilter implements TextFilter {
	private static CaseFilter instance = null;
	
	private CaseFilter(){}
	
	public static CaseFilter getCaseFilter(){
		if(instance == null){
			instance = new CaseFilter();
		}
		return instance;
	}
	
	public String filter(String text) {
		return text.toLowerCase();
	}
	

}
