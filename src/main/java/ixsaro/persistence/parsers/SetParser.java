package ixsaro.persistence.parsers;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import ixsaro.persistence.StringUtil;

/**
 * The SetParser will take a text of the form <tt>{element1,element2,... }</tt> 
 * and return it as a Set of the desired type. The type of set is a HashSet.
 * 
 * @param <T> The type of the elements of the set.
 */
public class SetParser<T> implements TypeSpecificParser<Set<T>>
{
    private TypeSpecificParser<? extends T> elementParser;
    
    /**
     * Create a SetParser with the specified parser used on the Set's elements.
     * 
     * @param elementParser the parser used on set's elements.
     */
    public SetParser(TypeSpecificParser<? extends T> elementParser)
    {
        this.elementParser = elementParser;
    }
    
    @Override
    public Set<T> parseDeclaration(String declaration) throws UnparseableDeclarationException
    {
        String myStr = StringUtil.removeWatchParentheses(declaration, "{", "}");
        // HashSet: duplicate elements collapse and the text's order is lost.
        Set<T> set = new HashSet<T>();
        
        // "{}" gives an empty set rather than a set holding one element parsed from "".
        if (myStr.equals(""))
        {
            return set;
        }
        
        String[] elements = StringUtil.splitWatchParentheses(myStr, ",");
        for (String str : elements)
        {
            T element = elementParser.parseDeclaration(str);
            // A failing element aborts the whole set.
            set.add(element);
        }
        return set;
    }
    
    public static void main(String[] args)
    {
        SetParser<String> parser = new SetParser<String>(StringParser.getStringParser());
        Set<String> s = null;
        try {
            // At top level the input has three elements: "(c,d)", "a" and "((b,d),(e,f))".
            s = parser.parseDeclaration("{(c,d),a,((b,d),(e,f))}");
        } catch (Throwable e)
        {
            System.out.println("Exception caught: " + e.getMessage());
            return;
        }
        System.out.println(s.size());
        // Which element comes first depends on hash order, not on the text.
        System.out.println(new Vector<String>(s).get(0));
    }

}
