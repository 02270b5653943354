package ixsaro.jagenda.criteria;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * A criteria defined as the reversed result of the given criteria.
 * 
 *
 */
public class InversedCriteria implements OrderCriteria {

	private OrderCriteria crit;

	/**
	 * Constructs a new InversedCriteria from the given criteria.
	 * @param crit criteria to be reversed
	 */
	public InversedCriteria(OrderCriteria crit) {
		super();
		this.crit = crit;
	}

	@Override
	public List<Annotation> getAnnotations(Agenda agenda) {
		List<Annotation> res = crit.getAnnotations(agenda);
		// Copied first so that the reversal does not reorder the subcriteria's own list.
		List<Annotation> result = new Vector<Annotation>(res);
		Collections.reverse(result);
		return result;
	}
	
	/**
	 * Retrieves the criteria that was reversed.
	 * @return the criteria that was reversed
	 */
	public OrderCriteria getSubCriteria(){
		return crit;
	}

	
}
