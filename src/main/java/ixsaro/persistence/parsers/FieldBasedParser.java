/*
 * Parses "$name=value$name=value" text into a map from field name to parsed value. The whole text
 * first passes through an optional global filter, is split on "$", and each piece is split on "="
 * into a name and a raw value. The raw value may pass through a pre-filter registered for that
 * name, then goes to the parser registered under the name, and the result is stored under the
 * name. A filter failure, a malformed piece or an unknown name aborts the whole parse with
 * UnparseableDeclarationException.
 */
package ixsaro.persistence.parsers;

import java.util.HashMap;
import java.util.Map;

import ixsaro.persistence.StringUtil;
import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.TextFilter;

/**
 * This class can parse a string with format:
 * 
 * $field1=declaration1$field2=declaration2$...
 * 
 * And make a map of field and declarations pairs. This parser also perform
 * filtering, both for each individual field and filter for the whole input.
 * 
 */
public class FieldBasedParser implements TypeSpecificParser<Map<String, Object>> {

    private Map<String, TypeSpecificParser> parsers;
    private Map<String, TextFilter> preFilters;
    private TextFilter globalFilter;

    public FieldBasedParser(TextFilter globalFilter, Map<String, TypeSpecificParser> parsers, Map<String, TextFilter> preFilters) {
        super();
        this.parsers = parsers;
        this.preFilters = preFilters;
        this.globalFilter = globalFilter;
    }

    public FieldBasedParser(TextFilter globalFilter, Map<String, TypeSpecificParser> parsers) {
        // An empty pre-filter map means no field value is pre-filtered.
        this(globalFilter, parsers, new HashMap<String, TextFilter>());
    }

    public FieldBasedParser(Map<String, TypeSpecificParser> parsers) {
        // A null global filter makes parseDeclaration use the text unfiltered.
        this(null, parsers);
    }

    @Override
    public Map<String, Object> parseDeclaration(String declaration) throws UnparseableDeclarationException {
        Map<String, Object> result = new HashMap<String, Object>();
        String filteredText;
        if (globalFilter != null) {
            try {
                filteredText = globalFilter.filter(declaration);
            } catch (UnexpectedFormatException e) {
                throw new UnparseableDeclarationException("Global filter failed: " + e.getMessage());
            }
        } else {
            filteredText = new String(declaration);
        }
        String[] fieldDeclarations = StringUtil.splitWatchParentheses(filteredText, "$");
        for (String fieldDeclaration : fieldDeclarations) {
            // Empty pieces carry no field, so they are skipped rather than rejected as malformed.
            if (fieldDeclaration.equals("")) {
                continue;
            }
            // split field
            String[] nameAndValue = StringUtil.splitWatchParentheses(fieldDeclaration, "=");
            // A value that holds a further "=" outside parentheses, such as "a=b=c", splits into
            // three parts and is rejected here.
            if (nameAndValue.length != 2) {
                throw new UnparseableDeclarationException("The field declaration: \"" + fieldDeclaration + "\" is not of the type \"fieldName=\"<<declaration>>\"");
            }
            String name = nameAndValue[0];
            String filteredDeclaration;
            if (preFilters.get(name) != null) {
                try {
                    filteredDeclaration = preFilters.get(name).filter(nameAndValue[1]); // filter string with a pre-filter
                } catch (UnexpectedFormatException e) {
                    throw new UnparseableDeclarationException("The filter for field: " + name + " failed. Error was: " + e.getMessage());
                }
            } else {
                filteredDeclaration = nameAndValue[1]; // no filter to apply
            }
            if (parsers.get(name) == null) {
                throw new UnparseableDeclarationException("The field \"" + name + "\" does not exist");
            }
            Object value = parsers.get(name).parseDeclaration(filteredDeclaration);
            // If a name appears twice, the later value replaces the earlier one in the HashMap.
            result.put(name, value);
        }

        return result;
    }
}
