/*
 * Keeps annotations in a HashSet, so adding an equal annotation twice stores it once.
 */
package ixsaro.jagenda.engine;

import java.util.HashSet;
import java.util.Set;

public class BasicAgenda implements Agenda {
	
	private Set<Annotation> annotations;
	
	public BasicAgenda() {
		annotations = new HashSet<Annotation>();
	}

	@Override
	public Set<Annotation> getAnnotations() {
		// Returns the live set, not a copy; changes through it affect this agenda.
		return annotations;
	}
	
	public void addAnnotation(Annotation a) {
		annotations.add(a);
	}
	
	public boolean removeAnnotation(Annotation a) {
		return annotations.remove(a);
	}

}
