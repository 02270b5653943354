/*
 * Parses a declaration into a new UrgencyOrder, accepting a fixed set of spellings of the name,
 * each with or without empty parentheses. Any other text is rejected with
 * UnparseableDeclarationException. The text that UrgencyOrderPersister writes, "UrgencyOrder", is
 * one of the accepted spellings.
 */
package ixsaro.jagenda.persistence.property.urgency;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.property.urgency.UrgencyOrder;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class UrgencyOrderParser implements TypeSpecificParser<UrgencyOrder> {

    /**
     * Surrounding spaces or anything inside the parentheses are not tolerated, so " UrgOrd" and
     * "UrgOrd(x)" both fail.
     */
    private Set<String> possibleDeclarations = new HashSet<String>(Arrays
        .asList("UrgencyOrder", "UrgencyOrder()", "UrgOrder", "UrgOrder()", "UrgencyOrd", "UrgencyOrd()",
            "UrgOrd", "UrgOrd()"));

    private static UrgencyOrderParser instance = null;

    public static UrgencyOrderParser getUrgencyOrderParser() {
        if (instance == null) {
            instance = new UrgencyOrderParser();
        }
        return instance;
    }

    private UrgencyOrderParser() {
    }

    @Override
    public UrgencyOrder parseDeclaration(String declaration) throws UnparseableDeclarationException {
        // Uses a linear scan with equalsIgnoreCase because HashSet.contains would be
        // case-sensitive; with it, "urgord()" matches "UrgOrd()". A null declaration matches
        // nothing and falls through to the exception.
        for (String posDec : possibleDeclarations) {
            if (posDec.equalsIgnoreCase(declaration)) {
                return new UrgencyOrder();
            }
        }
        throw new UnparseableDeclarationException("The given declaration: \"" + declaration
                                                  + "\" does not match any urgency order syntax.");
    }

}
