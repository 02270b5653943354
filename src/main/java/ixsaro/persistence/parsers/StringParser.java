/*
 * Turns a declaration into a String through StringUtil.removeWatchParentheses, using one lazily
 * created shared instance.
 */
package ixsaro.persistence.parsers;

import ixsaro.persistence.StringUtil;

/**
 * The utility class for parsing Strings.
 *
 */
public class StringParser implements TypeSpecificParser<String>
{
    private static StringParser instance = null;
    
    public static StringParser getStringParser()
    {
        if (instance == null)
        {
            instance = new StringParser();
        }
        return instance;
    }
    
    private StringParser()
    {
        
    }
    
    @Override
    public String parseDeclaration(String declaration)
    {
        // No checked exception is declared, so this parser never reports a declaration as
        // unparseable.
        return StringUtil.removeWatchParentheses(declaration, "\"");
    }

}
