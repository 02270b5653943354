package ixsaro.persistence.parsers;

import java.util.Map;

import ixsaro.imitable.Imitable;
import ixsaro.persistence.StringUtil;

/**
 * A map parser where the key is treated as a reference. To avoid infinite
 * recursion problems that happen when parsing cyclic objects, the current
 * implementation requires the use of the Imitable class. Furthermore, for type
 * safety, the parser can only be used when values are of type Imitable
 * 
 * @param <K>
 *            The key
 * @param <V>
 *            The Value
 */
public class KeyReferenceMapParser<K, V extends Imitable<V>> extends MapParser<K, V> {

    /**
     * Raw key text of the entry being parsed. It is read by the value parser's getReference, so it
     * must be set before the value is parsed.
     */
    private String currentReference;

    /**
     * Build ParserMap by denoting the key and value parsers
     * 
     * @param keyParser
     *            the key parser
     * @param valueParser
     *            the value parser
     */
    public KeyReferenceMapParser(TypeSpecificParser<K> keyParser, TypeSpecificParser<V> valueParser, Class<V> theClass) {
        super(keyParser, valueParser);
        // Replaces the plain entry parser built by the superclass constructor with one that
        // records the key as the reference name.
        entryParser = new KeyReferenceMapEntryParser(keyParser, valueParser, theClass);
    }

    private String getCurrentReference() {
        return currentReference;
    }

    /**
     * Entry parser that exposes each key's text as the reference name of its value.
     */
    private class KeyReferenceMapEntryParser extends MapEntryParser<K, V> {

        private TypeSpecificParser<K> keyParser;
        private KeyReferenceMapValueParser valueParser;

        private KeyReferenceMapEntryParser(TypeSpecificParser<K> keyParser, TypeSpecificParser<V> valueParser, Class<V> theClass) {
            super(keyParser, new KeyReferenceMapValueParser(valueParser, theClass));
            this.keyParser = keyParser;
            this.valueParser = new KeyReferenceMapValueParser(valueParser, theClass);
        }

        /**
         * This method takes a string in the form of <tt>key:value</tt>
         * (the value may be a reference <tt>@name</tt>) and parsers each
         * part using the given parsers.
         */
        @Override
        public Map.Entry<K, V> parseDeclaration(String text) throws UnparseableDeclarationException {
            String[] parts = StringUtil.splitWatchParentheses(text, ":");
            if (parts.length != 2) {
                throw new UnparseableDeclarationException("More than 1 \":\" delimiter was found in the map entry: \"" + text + "\"");
            }
            // Must come before the value is parsed. The value is then registered under the key's
            // raw text, so "@k" elsewhere resolves to the value of key "k".
            currentReference = parts[0];
            K key = keyParser.parseDeclaration(parts[0]);
            V value = valueParser.parseDeclaration(parts[1]);

            return new ParsedEntry<K, V>(key, value);
        }

    }

    private class KeyReferenceMapValueParser extends ReferenceCapableParser<V> {

        private TypeSpecificParser<V> valueParser;

        private KeyReferenceMapValueParser(TypeSpecificParser<V> valueParser, Class<V> theClass) {
            super(theClass);
            this.valueParser = valueParser;
        }

        @Override
        public V noRefParseDeclaration(String declaration) throws UnparseableDeclarationException {
            return valueParser.parseDeclaration(declaration);
        }

        @Override
        public String getReference(V object) {
            // The object is ignored. The name always comes from the key text currently being
            // parsed.
            return KeyReferenceMapParser.this.getCurrentReference();
        }
    }

}
