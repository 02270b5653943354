/*
 * The pattern captures the ALL/ANY word and the braced set. getVariableValues parses that set as
 * UrgencyProperty objects with the urgency property parser, keeps only each property's level, and
 * writes the levels with the level persister. The two map entries then fill the
 * @discriminationType and @set slots of the template.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.persistence.property.urgency.UrgencyLevelPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.RegularExpressionToVariablesFilter;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.persisters.SetPersister;

/**
 * Filter converting regular expression of the form
 *  In(Type(UrgencyProperty),ALL/ANY){UrgencyProperty, ...}
 *  to
 *  UrgencyIn(ALL/ANY){Urgency level, ...}
 *
 *
 */
public class InToOneOfUrgencyFilter extends RegularExpressionToVariablesFilter {

    /**
     * Reads the captured braced set as UrgencyProperty objects through the shared urgency property
     * parser.
     */
    private SetParser<UrgencyProperty> propertySetParser;
    private SetPersister<UrgencyLevel> urgencySetPersister;

    private static InToOneOfUrgencyFilter instance = null;

    public static InToOneOfUrgencyFilter getInToOneOfUrgencyFilter() {
        if (instance == null) {
            instance = new InToOneOfUrgencyFilter();
        }
        return instance;
    }

    private InToOneOfUrgencyFilter() {
        // Only the three listed casings of ALL and ANY match, and the word is copied as captured.
        // Group 2 keeps the braces, and its greedy .* runs to the last closing brace.
        super("In ?\\(Type\\(UrgencyProperty\\),(ALL|ANY|all|any|All|Any)\\) ?(\\{.*\\})",
                "UrgencyIn(@discriminationType)@set");

        propertySetParser = new SetParser<UrgencyProperty>(UrgencyPropertyParser.getUrgencyPropertyParser());
        urgencySetPersister = new SetPersister<UrgencyLevel>(UrgencyLevelPersister.getUrgencyLevelPersister());
    }

    @Override
    public Map<String, String> getVariableValues(List<String> groups) throws UnexpectedFormatException {
        Map<String,String> result = new HashMap<String, String>();

        // Indexes 1 and 2 follow the pattern's capture groups: the word, then the braced set.
        result.put("discriminationType", groups.get(1));

        Set<UrgencyProperty> properties = propertySetParser.parseDeclaration(groups.get(2));

        // The HashSet keeps one entry per level equal under UrgencyLevel's equals and hashCode, so
        // two properties with the same level are written once. The written order is not fixed.
        Set<UrgencyLevel> urgencies = new HashSet<UrgencyLevel>();

        for (UrgencyProperty p:properties){
            urgencies.add(p.getLevel());
        }

        result.put("set", urgencySetPersister.persistObject(urgencies));

        return result;
    }
}
