/*
 * Exposes an agenda as the set of annotations that criteria search.
 */
package ixsaro.jagenda.engine;

import java.util.Set;

public interface Agenda {
	
	Set<Annotation> getAnnotations();

}
