package ixsaro.jagenda.criteria;

import java.util.List;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Criteria;

/**
 * Criteria type defining an order to the given annotation list.
 * 
 *
 */
public interface OrderCriteria extends Criteria {
	
	/**
	 * Returns an ordered list of annotations as the result of this criteria based on the set of annotations in the provided agenda.
	 * @param agenda agenda whose annotations are to be used
	 * @return a list of annotations according to this criteria based on the set of annotations in the provided agenda
	 */
	public List<Annotation> getAnnotations(Agenda agenda);

}
