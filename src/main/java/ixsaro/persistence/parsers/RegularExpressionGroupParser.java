/*
 * Base for parsers that match text against one or more regular expressions and build the result
 * from the captured groups. Patterns are tried in the order given; for each one, a
 * ParenthesesMatcher combines the pattern with a pairer that knows the (), [] and {} pairs. The
 * first pattern that matches passes its groups to the subclass's parseGroups, and if none matches,
 * an UnparseableDeclarationException lists all the patterns.
 */
package ixsaro.persistence.parsers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import ixsaro.persistence.ParenthesesMatcher;
import ixsaro.persistence.ParenthesesPairer;

public abstract class RegularExpressionGroupParser<R> implements TypeSpecificParser<R> {
    
    private List<Pattern> patterns;
    private ParenthesesPairer pairer;
    
    public RegularExpressionGroupParser(Pattern[] patterns)
    {
        this.patterns = new Vector<Pattern>();
        for (Pattern p : patterns)
        {
            this.patterns.add(p);
        }
        // The pairer is built once per parser and shared by every match attempt.
        Set<ParenthesesPairer.ParenthesesType> types = new HashSet<ParenthesesPairer.ParenthesesType>();
        types.add(new ParenthesesPairer.ParenthesesType("(",")"));
        types.add(new ParenthesesPairer.ParenthesesType("[","]"));
        types.add(new ParenthesesPairer.ParenthesesType("{","}"));
        pairer = new ParenthesesPairer(types);
    }
    
    public RegularExpressionGroupParser(String[] regexs)
    {
        this.patterns = new Vector<Pattern>();
        for (String r : regexs)
        {
            patterns.add(Pattern.compile(r));
        }
        Set<ParenthesesPairer.ParenthesesType> types = new HashSet<ParenthesesPairer.ParenthesesType>();
        types.add(new ParenthesesPairer.ParenthesesType("(",")"));
        types.add(new ParenthesesPairer.ParenthesesType("[","]"));
        types.add(new ParenthesesPairer.ParenthesesType("{","}"));
        pairer = new ParenthesesPairer(types);
    }
    
    public RegularExpressionGroupParser(Pattern pattern)
    {
        this(new Pattern[]{pattern});
    }
    
    public RegularExpressionGroupParser(String regex)
    {
        this(new String[]{regex});
    }

    @Override
    public R parseDeclaration(String text) throws UnparseableDeclarationException {
        for (Pattern pattern : patterns)
        {
            // A new ParenthesesMatcher is built for each pattern on every call.
            ParenthesesMatcher matcher = new ParenthesesMatcher(pattern, pairer);
            ParenthesesMatcher.ParenthesesMatchedExpression match = matcher.match(text);
            if (match.matches())
            {
                return parseGroups(match.getGroups());
            }
        }
        // With an empty pattern array, every input ends here.
        throw new UnparseableDeclarationException("The given input: " + text + " does not match any of the regular expressions: " + patterns.toString());
    }
    
    abstract public R parseGroups(List<String> groups) throws UnparseableDeclarationException;

    public List<Pattern> getPatterns()
    {
        // Returns the live list, so adding to it changes which patterns later calls try.
        return patterns;
    }
}
