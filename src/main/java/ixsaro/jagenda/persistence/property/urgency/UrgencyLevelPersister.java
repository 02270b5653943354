/*
 * Keeps one shared EnumPersister for UrgencyLevel values, which UrgencyPropertyPersister uses to
 * write the level into its template.
 */
package ixsaro.jagenda.persistence.property.urgency;

import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.persistence.persisters.EnumPersister;

public class UrgencyLevelPersister extends EnumPersister<UrgencyLevel> {

    private static UrgencyLevelPersister instance = null;

    /**
     * Builds the persister on the first call, and later calls return the same object.
     */
    public static UrgencyLevelPersister getUrgencyLevelPersister() {
        if (instance == null) {
            instance = new UrgencyLevelPersister();
        }
        return instance;
    }

    private UrgencyLevelPersister() {
    }

}
