package ixsaro.jagenda.persistence.property.urgency;

import ixsaro.jagenda.property.urgency.UrgencyOrder;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class UrgencyOrderPersister implements TypeSpecificPersister<UrgencyOrder> {

    private static UrgencyOrderPersister instance = null;

    /**
     * Creates the persister on the first call and returns that same object on every later call.
     */
    public static UrgencyOrderPersister getUrgencyOrderPersister() {
        if (instance == null) {
            instance = new UrgencyOrderPersister();
        }
        return instance;
    }

    private UrgencyOrderPersister() {
    }

    @Override
    public String persistObject(UrgencyOrder object) {
        return "UrgencyOrder";
    }

}
