package ixsaro.persistence.parsers;

import java.util.Map;

import ixsaro.persistence.StringUtil;

/**
 * This class takes a text defining a map entry and parses it.
 */
class MapEntryParser<K, V> implements TypeSpecificParser<Map.Entry<K, V>> {

    private TypeSpecificParser<K> keyParser;
    private TypeSpecificParser<V> valueParser;

    /**
     * Build ParsedEntry by denoting the key and value parsers
     * 
     * @param keyParser
     *            the key parser
     * @param valueParser
     *            the value parser
     */
    public MapEntryParser(TypeSpecificParser<K> keyParser, TypeSpecificParser<V> valueParser) {
        this.keyParser = keyParser;
        this.valueParser = valueParser;
    }

    /**
     * This method takes a string in the form of <tt>key:value</tt> and
     * parsers each part using the given parsers.
     */
    @Override
    public Map.Entry<K, V> parseDeclaration(String text) throws UnparseableDeclarationException {
        String[] parts = StringUtil.splitWatchParentheses(text, ":");
        // Exactly one key part and one value part are required. Text with no top-level ":" also
        // ends here.
        if (parts.length != 2) {
            throw new UnparseableDeclarationException("More than 1 \":\" delimiter was found in the map entry: \"" + text + "\"");
        }
        // The key is parsed before the value. The subclass relies on this order to record the key
        // before the value is read.
        K key = keyParser.parseDeclaration(parts[0]);
        V value = valueParser.parseDeclaration(parts[1]);

        return new ParsedEntry<K, V>(key, value);
    }

}
