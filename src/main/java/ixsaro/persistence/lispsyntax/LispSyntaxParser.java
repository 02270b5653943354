/*
 * Parses one Lisp-syntax expression into a tree of leaves and nodes in a single left-to-right
 * pass. An open parenthesis pushes the list being filled onto a stack and starts a new one. A
 * close wraps the current list in a node and appends it to the parent list popped from the stack.
 * An atom is the text between the last parenthesis or space and the next one, with double quotes
 * removed, so quoted text can hold spaces and parentheses. The parser is used through one lazily
 * created shared instance.
 */
package ixsaro.persistence.lispsyntax;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * The Lisp syntax consists on the use of parentheses, spaces and quotes.
 * Different lisp flavours use different syntaxes, we only allow spaces as separators and double quotes
 * for quoting. 
 * The spaces within the quotes are ignored
 */
public class LispSyntaxParser implements TypeSpecificParser<LispExpression> {
	private static LispSyntaxParser instance = null;
	private static char open = '(';
	private static char close = ')';
	private static char separe = ' ';
	private static char quote = '"';
	private static String quoteStr = "\"";
	
	private LispSyntaxParser(){};
	
	public static LispSyntaxParser getInstance(){
		if(instance == null){
			instance = new LispSyntaxParser();
		}
		return instance;
	}

	@Override
	public LispExpression parseDeclaration(String declaration)
			throws UnparseableDeclarationException {
		// Parent lists still waiting for their close; the stack depth equals the number of
		// unclosed parentheses.
		Stack<List<LispExpression>> stack = new Stack<List<LispExpression>>();
		// Index of the last parenthesis or space; an atom starts right after it, and -1 makes the
		// first atom start at index 0.
		int lastEventIndex = -1;
		// Set once atom text has been seen since lastEventIndex, so repeated spaces or ")("
		// produce no empty leaves.
		boolean undefinedCharactersFound = false;
		List<LispExpression> currentList = new Vector<LispExpression>();
		boolean quoting = false;
		for(int i = 0; i <= declaration.length() - 1; i++){
			if(! quoting){
				if(declaration.charAt(i) == open){
					// A leaf written right before the parenthesis ends there, as before a space.
					if(undefinedCharactersFound){
						currentList.add(new LispExpressionLeaf(declaration.substring(lastEventIndex + 1, i).replace(quoteStr, "")));
					}
					stack.push(currentList);
					lastEventIndex = i;
					undefinedCharactersFound = false;
					currentList = new Vector<LispExpression>();
				}else if(declaration.charAt(i) == close){
					if(undefinedCharactersFound){
						currentList.add(new LispExpressionLeaf(declaration.substring(lastEventIndex + 1, i).replace(quoteStr, "")));
					}
					LispExpression exp = new LispExpressionNode(currentList);
					if(stack.isEmpty()){
						throw new UnparseableDeclarationException("Close without open on index " + i);
					}
					// Example "(a (b))": at the inner close, [b] becomes a node that is appended
					// to the popped list [a].
					currentList = stack.pop();
					currentList.add(exp);
					lastEventIndex = i;
					undefinedCharactersFound = false;
				}else if(declaration.charAt(i) == separe){
					if(undefinedCharactersFound){
						currentList.add(new LispExpressionLeaf(declaration.substring(lastEventIndex + 1, i).replace(quoteStr, "")));
					}
					lastEventIndex = i;
					undefinedCharactersFound = false;
				}else if(declaration.charAt(i) == quote){
					// Intercept beginning of quoting
					quoting = true;
					// The quote itself does not mark atom text, so "" with nothing else around it
					// yields no leaf.
					continue;
				}else{
					undefinedCharactersFound = true;
				}	
			}else{
				if(declaration.charAt(i) == quote){
					// End of quoting
					quoting = false;
				}else{
					// Every character inside quotes, spaces and parentheses included, counts as
					// atom text.
					undefinedCharactersFound = true;
				}
			}	
		}
		// Check if we have an undefined character at the end
		if(undefinedCharactersFound){
			// A bare atom with no parentheses, such as abc, becomes the single top-level
			// expression here.
			currentList.add(new LispExpressionLeaf(declaration.substring(lastEventIndex + 1, declaration.length()).replace(quoteStr, "")));
		}
		lastEventIndex = declaration.length();
		undefinedCharactersFound = false;
		if(! stack.isEmpty()){
			throw new UnparseableDeclarationException("The expression is not correctly balanced. Missing closes.");
		}else{
			// Rejects both an empty declaration (size 0) and several top-level expressions, e.g.
			// "(a) (b)" (size 2).
			if(currentList.size() != 1){
				throw new UnparseableDeclarationException("There is more than one expression in the declaration.");
			}
			return currentList.get(0);
		}
		
	}
	
	
	/**
	 * Reads lines forever, parses each one a further million times, and prints the tree and the
	 * average milliseconds per parse.
	 */
	private static void test() throws Throwable{
		LispSyntaxParser parser = LispSyntaxParser.getInstance();
		BufferedReader myIn = new BufferedReader(new InputStreamReader(System.in));
		while(true){
			String cur = myIn.readLine();
			try{
				long curTime = System.currentTimeMillis();
				LispExpression result = parser.parseDeclaration(cur);
				for(int i = 1; i <= 1000000; i++){
					result = parser.parseDeclaration(cur);
				}
				testPrintExpression(0, result);
				System.out.println("Parse time average: " + ((System.currentTimeMillis() - curTime)/1000000.) + " ms");
			} catch(UnparseableDeclarationException e){
				System.out.println("UNPARSEABLE: " + e.getMessage());
			}
		}
	}

	/**
	 * Prints one token per line, each prefixed by one dot per level of depth.
	 */
	private static void testPrintExpression(int depth, LispExpression exp){
		if(exp instanceof LispExpressionLeaf){
			LispExpressionLeaf leaf = (LispExpressionLeaf) exp;
			for(int i = 0; i <= depth - 1; i++){
				System.out.print(".");
			}			
			System.out.println(leaf.getExpression());
		}else if(exp instanceof LispExpressionNode){
			LispExpressionNode node = (LispExpressionNode) exp;
			for(int i = 0; i <= depth - 1; i++){
				System.out.print(".");
			}			
			System.out.println("(");
			for(LispExpression subExp: node.getSubExpressions()){
				testPrintExpression(depth + 1, subExp);
			}
			for(int i = 0; i <= depth - 1; i++){
				System.out.print(".");
			}			
			System.out.println(")");
		}
	}
	public static void main(String[] args){
		try {
			test();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	

}
