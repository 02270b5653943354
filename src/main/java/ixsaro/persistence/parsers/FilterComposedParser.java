/*
 * Runs the text through a TextFilter and hands the filtered result to a sub-parser, so the filter
 * can reshape the text before it is parsed.
 */
package ixsaro.persistence.parsers;

import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.TextFilter;

public class FilterComposedParser<R> implements TypeSpecificParser<R> {
    
    private TypeSpecificParser<? extends R> subParser;
    private TextFilter filter;

    public FilterComposedParser(TypeSpecificParser<? extends R> subParser, TextFilter filter)
    {
        this.subParser = subParser;
        this.filter = filter;
    }
    
    @Override
    public R parseDeclaration(String text) throws UnparseableDeclarationException {
        try {
            String remString = filter.filter(text);
            return subParser.parseDeclaration(remString);
        } catch (UnexpectedFormatException e) {
            // A filter failure is rethrown as UnparseableDeclarationException, with the original
            // exception kept as its cause.
            throw new UnparseableDeclarationException("The ComposedFilterParser failed when filtering.", e);
        }
    }

}
