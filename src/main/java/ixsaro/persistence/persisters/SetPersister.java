/*
 * Writes a set as its elements, each written by the element persister in the set's iteration
 * order, separated by commas and enclosed in braces.
 */
package ixsaro.persistence.persisters;

import java.util.HashSet;
import java.util.Set;

public class SetPersister<R> implements TypeSpecificPersister<Set<R>> {
	
	private TypeSpecificPersister<R> elementPersister;

	@SuppressWarnings("unchecked")
	public SetPersister(TypeSpecificPersister<? extends R> elementPersister) {
		// The unchecked cast is erased at run time. An element that doesn't match the persister's
		// actual type shows up as a ClassCastException only when persistObject runs.
		this.elementPersister = (TypeSpecificPersister<R>) elementPersister;
	}
	
	@Override
	public String persistObject(Set<R> object) throws UnpersistableObjectException {
		String result = "";
		// A comma goes before every element but the first, even after one written as "".
		boolean first = true;
		// An empty set gives {}. For a HashSet the element order, and so the text produced,
		// follows the hashing and not the order of insertion.
		for (R e : object) {
			if (!first) {
				result += ",";
			}
			first = false;
			result += elementPersister.persistObject(e);
		}
		result = "{" + result + "}";
		return result;
	}
	
	/**
	 * Prints the output for an empty set and then for three strings, each with "STRING: " put in
	 * front. The order in the second line follows the HashSet, not the order of the add calls.
	 */
	public static void test() {
		SetPersister<String> persister = new SetPersister<String>(new TypeSpecificPersister<String>() {
			@Override
			public String persistObject(String s) {
				return "STRING: "+s;
			}
		});
		
		Set<String> set = new HashSet<String>();
		try {			
			System.out.println("Empty: " + persister.persistObject(set));
			set.add("abc");
			set.add("def");
			set.add("lalala|lala");
			System.out.println("Not empty: " + persister.persistObject(set));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		test();
	}

}
