package ixsaro.persistence.parsers;

import java.util.LinkedHashMap;
import java.util.Map;

import ixsaro.persistence.StringUtil;

/**
 * This class will take a text describing {key:value} pairs and parse it to a
 * map. The text will take the form: "<tt>{key1:value1,key2:value2, ...}</tt>"
 * 
 * @param <K>
 *            the type of keys.
 * @param <V>
 *            the type of values.
 */
public class MapParser<K, V> implements TypeSpecificParser<LinkedHashMap<K, V>>
{
    /**
     * Protected so a subclass can replace it after this constructor has run.
     */
    protected MapEntryParser<K, V> entryParser;

    /**
     * Build ParserMap by denoting the key and value parsers
     * 
     * @param keyParser
     *            the key parser
     * @param valueParser
     *            the value parser
     */
    public MapParser(TypeSpecificParser<K> keyParser, TypeSpecificParser<V> valueParser)
    {
        entryParser = new MapEntryParser<K, V>(keyParser, valueParser);
    }

    @Override
    public LinkedHashMap<K, V> parseDeclaration(String text) throws UnparseableDeclarationException
    {
        String myStr = StringUtil.removeWatchParentheses(text, "{", "}");
        // LinkedHashMap keeps entries in text order.
        LinkedHashMap<K, V> map = new LinkedHashMap<K, V>();

        // "{}" gives an empty map instead of failing on an empty entry.
        if (myStr.equals(""))
        {
            return map;
        }
        String[] entries = StringUtil.splitWatchParentheses(myStr, ",");
        for (String str : entries)
        {
            Map.Entry<K, V> entry = entryParser.parseDeclaration(str);
            // For a repeated key the later value wins, but the key keeps the position where it
            // first appeared.
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
