/*
 * The pattern captures the ALL/ANY word and the braced level set. getVariableValues parses the
 * levels with the level parser, wraps each one in a new UrgencyProperty, and writes those
 * properties with the urgency property persister. The word and the written set then fill the
 * @discriminationType and @set slots of the template. It is the inverse of InToOneOfUrgencyFilter.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.persistence.property.urgency.UrgencyLevelParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.RegularExpressionToVariablesFilter;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.persisters.SetPersister;

/**
 * Filter converting regular expression of the form
 *  UrgencyIn(ALL/ANY){Urgency level, ...}
 *  to
 *  In(Type(UrgencyProperty),ALL/ANY){UrgencyProperty, ...}
 *
 */
public class OneOfUrgencyToInFilter extends RegularExpressionToVariablesFilter {

    /**
     * Parses the captured braced set into UrgencyLevel values through the shared level parser.
     */
    private SetParser<UrgencyLevel> urgencySetParser;
    private SetPersister<UrgencyProperty> propertySetPersister;

    private static OneOfUrgencyToInFilter instance = null;

    public static OneOfUrgencyToInFilter getOneOfUrgencyToInFilter() {
        if (instance == null) {
            instance = new OneOfUrgencyToInFilter();
        }
        return instance;
    }

    private OneOfUrgencyToInFilter() {
        // Only the three listed casings of ALL and ANY match, and the word passes through
        // unchanged. Group 2 includes the braces and greedily runs to the last closing brace.
        super( "UrgencyIn ?\\((ALL|ANY|all|any|All|Any)\\) ?(\\{.*\\})",
                "In(Type(UrgencyProperty),@discriminationType)@set");



        urgencySetParser = new SetParser<UrgencyLevel>(UrgencyLevelParser.getUrgencyLevelParser());
        propertySetPersister = new SetPersister<UrgencyProperty>(UrgencyPropertyPersister.getUrgencyPropertyPersister());
    }

    @Override
    public Map<String, String> getVariableValues(List<String> groups) throws UnexpectedFormatException {
        Map<String,String> variables = new HashMap<String, String>();

        variables.put("discriminationType", groups.get(1));

        // Index 2 is the second capture group, the braced set; index 1 above is the ALL/ANY word.
        Set<UrgencyLevel> urgencies = urgencySetParser.parseDeclaration(groups.get(2));
        Set<UrgencyProperty> properties = new HashSet<UrgencyProperty>();

        // Each level becomes a fresh UrgencyProperty. The HashSet keeps one per property equal
        // under UrgencyProperty's equals and hashCode, and its iteration order, and so the written
        // order, is not fixed.
        for (UrgencyLevel l:urgencies){
            properties.add(new UrgencyProperty(l));
        }

        variables.put("set", propertySetPersister.persistObject(properties));

        return variables;
    }
}
