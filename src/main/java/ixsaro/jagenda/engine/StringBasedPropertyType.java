package ixsaro.jagenda.engine;

/**
 * A property type named by a string. Two types with the same name are equal.
 */
public class StringBasedPropertyType implements PropertyType {
	private String name;

	public StringBasedPropertyType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof StringBasedPropertyType
				&& this.name.equals(((StringBasedPropertyType) other).name);
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}
}
