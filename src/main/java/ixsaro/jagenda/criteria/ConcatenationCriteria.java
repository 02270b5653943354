package ixsaro.jagenda.criteria;

import java.util.List;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * A criteria defined as an in-order concatenation of two criteria.
 * 
 *
 */
public class ConcatenationCriteria implements OrderCriteria {

	private OrderCriteria crit1;
	private OrderCriteria crit2;

	/**
	 * Constructs a new ConcatenationCriteria from the two given criteria.
	 * @param crit1 first criteria whose results are placed first
	 * @param crit2 second criteria whose results are placed second
	 */
	public ConcatenationCriteria(OrderCriteria crit1, OrderCriteria crit2) {
		super();
		this.crit1 = crit1;
		this.crit2 = crit2;
	}

	@Override
	public List<Annotation> getAnnotations(Agenda agenda) {
		// The list returned by crit1 is extended in place, not copied, so crit1 must return a
		// modifiable list. Duplicates are kept: an annotation returned by both appears twice.
		List<Annotation> result = crit1.getAnnotations(agenda);
		result.addAll(crit2.getAnnotations(agenda));
		return result;
	}

	/**
	 * Gets the criteria whose results are placed first.
	 * @return the first criteria
	 */
	public OrderCriteria getCrit1() {
		return crit1;
	}

	/**
	 * Retrieves the criteria whose results are placed second.
	 * @return the second criteria
	 */
	public OrderCriteria getCrit2() {
		return crit2;
	}
	
	

}
