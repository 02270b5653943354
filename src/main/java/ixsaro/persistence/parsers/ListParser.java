package ixsaro.persistence.parsers;

import java.util.List;
import java.util.Vector;

import ixsaro.persistence.StringUtil;

/**
 * The ListParser will take a text of the form <tt>{element1,element2,... }</tt> 
 * and return it as a List of the desired type. The type of list is a vector.
 * 
 * @param <T> The type of the elements of the list.
 */
public class ListParser<T> implements TypeSpecificParser<List<T>>
{
    /**
     * Parser applied to each element; its failures abort the whole list.
     */
    private TypeSpecificParser<? extends T> elementParser;
    
    /**
     * Create a ListParser with the specified parser used on the List's elements.
     * 
     * @param elementParser the parser used on list's elements.
     */
    public ListParser(TypeSpecificParser<? extends T> elementParser)
    {
        this.elementParser = elementParser;
    }
    
    @Override
    public List<T> parseDeclaration(String text) throws UnparseableDeclarationException
    {
        // Outer braces are removed first, so "{}" leaves an empty string.
        String myStr = StringUtil.removeWatchParentheses(text, "{", "}");
        List<T> list = new Vector<T>();
        
        // Empty content gives an empty list rather than a single element parsed from "".
        if (myStr.equals(""))
        {
            return list;
        }
        
        // Splitting is meant to respect nested brackets, so an element such as "(c,d)" is kept
        // whole.
        String[] elements = StringUtil.splitWatchParentheses(myStr, ",");
        for (String str : elements)
        {
            T element = elementParser.parseDeclaration(str);
            // Vector keeps the text's order and duplicates.
            list.add(element);
        }
        return list;
    }

}
