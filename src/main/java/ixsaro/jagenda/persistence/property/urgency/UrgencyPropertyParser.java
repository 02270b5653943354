/*
 * Turns text of the form UrgencyProperty(level) into an UrgencyProperty. The regular expression
 * given to the superclass captures the text between the parentheses, and parseGroups hands that
 * text to the shared UrgencyLevelParser.
 */
package ixsaro.jagenda.persistence.property.urgency;

import java.util.List;

import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class UrgencyPropertyParser extends RegularExpressionGroupParser<UrgencyProperty> {

    private UrgencyLevelParser urgencyParser;

    private static UrgencyPropertyParser instance = null;

    public static UrgencyPropertyParser getUrgencyPropertyParser() {
        if (instance == null) {
            instance = new UrgencyPropertyParser();
        }
        return instance;
    }

    private UrgencyPropertyParser() {
        // The greedy (.*) runs to the last closing parenthesis, so "UrgencyProperty(a(b))"
        // captures "a(b)", and an empty "UrgencyProperty()" captures "".
        super("UrgencyProperty\\((.*)\\)");
        urgencyParser = UrgencyLevelParser.getUrgencyLevelParser();
    }

    @Override
    public UrgencyProperty parseGroups(List<String> groups) throws UnparseableDeclarationException {
        return new UrgencyProperty(urgencyParser.parseDeclaration(groups.get(1)));
    }

}
