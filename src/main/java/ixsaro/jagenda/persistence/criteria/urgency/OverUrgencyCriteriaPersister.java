/*
 * Builds the one shared persister for over-urgency criteria. A
 * PropertyOrderGreaterCriteriaPersister, given the urgency property and order persisters, handles
 * the ComplementaryCriteria, and PropertyOrderGreaterToOverUrgencyFilter is paired with it.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister of <code>ComplementaryCriteria</code> expected to provide criteria on <code>UrgencyProperty</code> objects
 *
 */
public class OverUrgencyCriteriaPersister extends FilterComposedPersister<ComplementaryCriteria>{

    private static OverUrgencyCriteriaPersister instance = null;

    /**
     * The first call creates the persister; every later call returns that instance.
     */
    public static OverUrgencyCriteriaPersister getOverUrgencyCriteriaPersister()  {
        if (instance == null) {
            instance = new OverUrgencyCriteriaPersister();
        }
        return instance;
    }

    /**
     * Constructor.
     */
    private OverUrgencyCriteriaPersister() {
		// Only the greater-than persister is newly built; the property persister, order persister
		// and filter come from their shared getters.
		super(new PropertyOrderGreaterCriteriaPersister(UrgencyPropertyPersister.getUrgencyPropertyPersister(), UrgencyOrderPersister.getUrgencyOrderPersister()),
                PropertyOrderGreaterToOverUrgencyFilter.getPropertyOrderGreaterToOverUrgencyFilter());
	}

}
