/*
 * Writes a Lisp-syntax tree back to text in the form LispSyntaxParser reads. Each leaf is wrapped
 * in double quotes, and each node becomes its children's text joined by single spaces inside
 * parentheses. The persister is used through one lazily created shared instance, and main reads
 * lines, parses them and prints them rewritten.
 */
package ixsaro.persistence.lispsyntax;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class LispSyntaxPersister implements TypeSpecificPersister<LispExpression> {
	private static LispSyntaxPersister instance = null;
	private static char open = '(';
	private static char close = ')';
	private static char separe = ' ';
	private static char quote = '"';

	private LispSyntaxPersister(){};

	public static LispSyntaxPersister getInstance(){
		if(instance == null){
			instance = new LispSyntaxPersister();
		}
		return instance;
	}

	public String persistObject(LispExpression object)
			throws UnpersistableObjectException {
		if(object instanceof LispExpressionLeaf){
			LispExpressionLeaf leaf = (LispExpressionLeaf) object;
			// Quoting each leaf lets the parser read back a leaf holding spaces or parentheses as
			// one atom, e.g. a b becomes "a b".
			return quote + leaf.getExpression() + quote;
		}else{
			// Any object that is not a leaf is cast to a node, so any other LispExpression type
			// throws ClassCastException.
			LispExpressionNode node = (LispExpressionNode) object;
			String res = "" + open;
			for(LispExpression subExp: node.getSubExpressions()){
				res = res + persistObject(subExp) + separe; 
			}
			// Drop the trailing separator, if any
			if(!node.getSubExpressions().isEmpty()){
				// Children a and b build ("a" "b" , which is trimmed to ("a" "b"); an empty node
				// stays ().
				res = res.substring(0, res.length()-1);
			}
			res = res + close;
			return res;
		}
	}
	
	private static void test() throws Throwable{
		LispSyntaxPersister parser = LispSyntaxPersister.getInstance();
		BufferedReader myIn = new BufferedReader(new InputStreamReader(System.in));
		while(true){
			String cur = myIn.readLine();
			try{
				long curTime = System.currentTimeMillis();
				LispExpression result = LispSyntaxParser.getInstance().parseDeclaration(cur);
				System.out.println("Rewritten: " + LispSyntaxPersister.getInstance().persistObject(result));
			} catch(UnparseableDeclarationException e){
				System.out.println("UNPARSEABLE: " + e.getMessage());
			} catch (UnpersistableObjectException e) {
				System.out.println("UNPERSISTABLE: " + e.getMessage());
			}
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
