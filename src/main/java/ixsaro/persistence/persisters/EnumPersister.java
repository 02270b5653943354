package ixsaro.persistence.persisters;

/**
 *A {@link EnumPersister} persists a <code>Enum</code> by returning its string
 *form.
 * 
 *
 * @param <T> the {@link Enum} type the persister persists
 */
public class EnumPersister<T extends Enum<T>> implements TypeSpecificPersister<T> {
	
	@Override
	public String persistObject(T object) {
		// toString gives the constant name unless the enum overrides it.
		return object.toString();
	}

}
