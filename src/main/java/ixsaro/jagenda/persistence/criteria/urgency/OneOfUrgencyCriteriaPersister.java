/*
 * Builds the one shared persister for one-of-urgency criteria. An InCriteriaPersister given the
 * urgency property persister handles the InCriteria. It is paired with InToOneOfUrgencyFilter,
 * which reduces In(Type(UrgencyProperty),ALL/ANY){properties} text to UrgencyIn(ALL/ANY){levels}.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.persistence.criteria.InCriteriaPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

public class OneOfUrgencyCriteriaPersister extends FilterComposedPersister<InCriteria>{

    private static OneOfUrgencyCriteriaPersister instance = null;

    /**
     * The first call creates the persister; later calls reuse it.
     */
    public static OneOfUrgencyCriteriaPersister getOneOfUrgencyCriteriaPersister() {
        if (instance == null) {
            instance = new OneOfUrgencyCriteriaPersister();
        }
        return instance;
    }

    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    private OneOfUrgencyCriteriaPersister() {
        // The paired filter reads the properties back with the urgency property parser and keeps
        // only their levels in the output.
        super(new InCriteriaPersister(UrgencyPropertyPersister.getUrgencyPropertyPersister()),
                InToOneOfUrgencyFilter.getInToOneOfUrgencyFilter());

    }

}
