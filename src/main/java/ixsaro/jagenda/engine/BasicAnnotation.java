/*
 * getProperties builds a fresh filtered HashSet on every call, while getAllProperties returns the
 * stored set itself; imitate copies another annotation's name, description and property references
 * into this object's existing set.
 */
package ixsaro.jagenda.engine;

import java.util.HashSet;
import java.util.Set;

import ixsaro.imitable.Imitable;

/**
 * An implementation of a basic annotation.
 * 
 * It keeps a name, a description and a set of properties.
 * 
 */
public class BasicAnnotation implements Annotation, Imitable<BasicAnnotation>{

	private Set<Property> properties;
	private String name;
	private String description;

	public BasicAnnotation() {
		this("","");
	}
	
	public BasicAnnotation(String name, String description) {
		this.name = name;
		this.description = description;
		properties = new HashSet<Property>();
	}
	
	@Override
	public Set<Property> getProperties(PropertyType type) {
		// A new set each call, so callers may change the result without touching this annotation;
		// a type with no matches gives an empty set.
		Set<Property> result = new HashSet<Property>();
		for (Property p : properties)
			if (p.isOfType(type))
				result.add(p);
		return result;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void addProperty(Property p) {
		properties.add(p);
	}
	
	public boolean removeProperty(Property p) {
		return properties.remove(p);
	}
	
	public Set<Property> getAllProperties() {
		return properties;
	}
	
	@Override
	public String toString() {
		// Example: name "Dentist" and description "checkup" give "Dentist: checkup".
		return getName() + ": " + getDescription();
	}

	@Override
	public void imitate(BasicAnnotation otherObject) {
		name = otherObject.getName();
		description = otherObject.getDescription();
		// Clearing first replaces rather than merges, so properties only this annotation had are
		// dropped; the Property objects are shared with the other annotation.
		properties.clear();
		for (Property prop : otherObject.getAllProperties()) {
			this.addProperty(prop);
		}
	}

}
