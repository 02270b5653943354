/*
 * Writes a list as its elements, each written by the element persister in list order, separated by
 * commas and enclosed in braces.
 */
package ixsaro.persistence.persisters;

import java.util.List;
import java.util.Vector;

public class ListPersister<R> implements TypeSpecificPersister<List<R>> {
	
	private TypeSpecificPersister<R> elementPersister;

	public ListPersister(TypeSpecificPersister<R> elementPersister) {
		this.elementPersister = elementPersister;
	}
	
	@Override
	public String persistObject(List<R> object) throws UnpersistableObjectException {
		String result = "";
		// A comma goes before every element but the first, even after one written as "".
		boolean first = true;
		// An empty list skips the loop and gives {}. The list [1,2] with an IntegerPersister gives
		// {1,2}.
		for (R e : object) {
			if (!first) {
				result += ",";
			}
			first = false;
			// An exception from the element persister ends the loop and propagates, so no partial
			// text is returned.
			result += elementPersister.persistObject(e);
		}
		result = "{" + result + "}";
		return result;
	}
	
	/**
	 * Prints the output for an empty list and then for three strings, using a persister that puts
	 * "STRING: " in front of each element. The first line printed is "Empty: {}".
	 */
	public static void test() {
		ListPersister<String> persister = new ListPersister<String>(new TypeSpecificPersister<String>() {
			@Override
			public String persistObject(String s) {
				return "STRING: "+s;
			}
		});
		
		List<String> list = new Vector<String>();
		try {			
			System.out.println("Empty: " + persister.persistObject(list));
			list.add("abc");
			list.add("def");
			list.add("lalala|lala");
			System.out.println("Not empty: " + persister.persistObject(list));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		test();
	}

}
