/*
 * Builds the one shared persister for between-urgency criteria, pairing a
 * PropertyOrderBetweenCriteriaPersister with the filter below. The persister is given the urgency
 * property and order persisters and handles the IntersectionCriteria. The filter matches
 * OrdBT(Type(UrgencyProperty),UrgencyProperty(a),UrgencyProperty(b),UrgencyOrder,order) and
 * rewrites it to UrgencyBetween(a,b,order), the shorthand read by BetweenUrgencyCriteriaParser.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister of <code>IntersectionCriteria</code> expected to provide criteria on <code>UrgencyProperty</code> objects
 *
 */
public class BetweenUrgencyCriteriaPersister extends FilterComposedPersister<IntersectionCriteria>{

    private static BetweenUrgencyCriteriaPersister instance = null;

    /**
     * The first call constructs the persister; every later call returns the same one.
     */
    public static BetweenUrgencyCriteriaPersister getBetweenUrgencyCriteriaPersister(){
        if (instance == null){
            instance = new BetweenUrgencyCriteriaPersister();
        }
        return instance;
    }

    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    private BetweenUrgencyCriteriaPersister() {
        // The paired filter's pattern allows no spaces after its commas or inside Type(...), so it
        // matches only text in that compact layout.
        super(new PropertyOrderBetweenCriteriaPersister(UrgencyPropertyPersister.getUrgencyPropertyPersister(), UrgencyOrderPersister.getUrgencyOrderPersister()),
                PropertyOrderBetweenToBetweenUrgencyFilter.getPropertyOrderBetweenToBetweenUrgencyFilter());

    }

}
