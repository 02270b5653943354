package ixsaro.imitable;

/**
 * Designates something that can be imitated using other objects of the same
 * type.
 * 
 * <p> The same thing in a different interface may yield completely different
 * semantics
 * 
 */
public interface Imitable<T> {

	/**
	 * Imitates the given object.
	 * 
	 * <p> After this method is executed, using the given object in functions
	 * that depend on this should have the same effect as if this object were
	 * used.
	 * 
	 * <p> The implementation depends on what semantics the object being
	 * imitated bears, and usually can only be useful if those semantics can be
	 * correctly translated into syntactial operations.
	 * 
	 * @param other The object to imitate.
	 */
	public void imitate(T other);
}
