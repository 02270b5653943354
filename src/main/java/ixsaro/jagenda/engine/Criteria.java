/*
 * A criterion turns an agenda into the collection of annotations it selects.
 */
package ixsaro.jagenda.engine;

import java.util.Collection;

public interface Criteria {
	
	public Collection<Annotation> getAnnotations(Agenda agenda);

}
