/*
 * Writes an UrgencyProperty through the template "UrgencyProperty(@urgency)". getVariableValues
 * supplies the value for the urgency placeholder, using the shared UrgencyLevelPersister on the
 * property's level. This produces the same shape that UrgencyPropertyParser's pattern reads.
 */
package ixsaro.jagenda.persistence.property.urgency;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class UrgencyPropertyPersister extends VariableSubstitutionPersister<UrgencyProperty> {

    private UrgencyLevelPersister urgencyPersister;

    private static UrgencyPropertyPersister instance = null;

    public static UrgencyPropertyPersister getUrgencyPropertyPersister() {
        if (instance == null) {
            instance = new UrgencyPropertyPersister();
        }
        return instance;
    }

    private UrgencyPropertyPersister() {
        super("UrgencyProperty(@urgency)");
        urgencyPersister = UrgencyLevelPersister.getUrgencyLevelPersister();
    }

    @Override
    public Map<String, String> getVariableValues(UrgencyProperty object) {
        // The key "urgency" must equal the name after @ in the template. A fresh map is built on
        // each call, so results from separate calls never share state.
        Map<String, String> map = new HashMap<String, String>();
        map.put("urgency", urgencyPersister.persistObject(object.getLevel()));
        return map;
    }

}
