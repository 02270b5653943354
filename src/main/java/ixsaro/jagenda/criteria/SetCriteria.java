package ixsaro.jagenda.criteria;

import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Criteria;

/**
 * Represents a {@link Criteria} which returns directly a set of {@link Annotation} from the {@link Agenda}.
 */
public interface SetCriteria extends Criteria{

	/**
	 * Returns a certain {@link Annotation} set matching the criteria.
	 * @param agenda - The {@link Agenda} holding the {@link Annotation} elements
	 * @return The set of matching {@link Annotation}'s
	 */
	public Set<Annotation> getAnnotations(Agenda agenda);

}
