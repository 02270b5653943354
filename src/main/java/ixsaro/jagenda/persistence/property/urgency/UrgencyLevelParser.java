/*
 * Keeps one shared EnumParser built from every UrgencyLevel constant, so UrgencyPropertyParser can
 * read level text without building a new parser each time.
 */
package ixsaro.jagenda.persistence.property.urgency;

import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.persistence.parsers.EnumParser;

public class UrgencyLevelParser extends EnumParser<UrgencyLevel> {

    private static UrgencyLevelParser instance = null;

    /**
     * Creates the parser on the first call and returns that same object on every later call.
     */
    public static UrgencyLevelParser getUrgencyLevelParser() {
        if (instance == null) {
            instance = new UrgencyLevelParser();
        }
        return instance;
    }

    private UrgencyLevelParser() {
        super(UrgencyLevel.values());
    }

}
