package ixsaro.jagenda.console;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.persistence.agenda.BasicAgendaParser;
import ixsaro.persistence.parsers.MapParser;
import ixsaro.persistence.parsers.ReferenceCapableParser;
import ixsaro.persistence.parsers.StringParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**Loads variable mappings from a file.
 * The file will be read as a map and associated to the console's variables,
 * over-writing any variables with the same name (but not removing the remaining
 * variables).
 * Every input's declaration will be tried, in order, as a {@link BasicAnnotation},
 * as a {@link BasicAgenda} and as a general JAgenda console element.
 * If the declaration is not recognized, a {@link CommandExecutionException}
 * will be thrown to the caller.
 * <p>
 *
 * Singleton object.*/
public class LoadVariablesCommand implements Command {

	/**
	 * Parses annotations for the load step and hands out references for them. Anything the console
	 * parser yields that is not a BasicAnnotation is rejected.
	 */
	private class LoadVariablesAnnotationReferenceParser extends ReferenceCapableParser<BasicAnnotation> {

		/**The current id for the variables.*/
		private Integer curId = 0;

		/**The console elements parser.*/
		private TypeSpecificParser<Object> consoleParser;

		/**Instantiate a new LoadVariablesAnnotationReferenceParser.*/
		public LoadVariablesAnnotationReferenceParser() {
			super(BasicAnnotation.class);
		}

		@Override
		public BasicAnnotation noRefParseDeclaration(String declaration) throws UnparseableDeclarationException {
			// consoleParser must be set before any parse; execute sets it from the environment on
			// every run.
			Object o = consoleParser.parseDeclaration(declaration);

			if (o instanceof BasicAnnotation) {
				return (BasicAnnotation) o;
			} else {
				throw new UnparseableDeclarationException("The given declaration \"" + declaration +
						"\" is not a basic annotation declaration.");
			}
		}

		@Override
		public String getReference(BasicAnnotation object) {
			// References are consecutive numbers starting at "1". Each load starts a new parser,
			// and so a new count.
			curId++;
			return curId.toString();
		}

		/**Set the consoleParser to be used when parsing annotations with this parser.
		 *
		 * @param consoleParser The parser to use.*/
		private void setConsoleParser(TypeSpecificParser<Object> consoleParser) {
			this.consoleParser = consoleParser;
		}

	}

	private static LoadVariablesCommand single = null;

	private LoadVariablesCommand() {

	}

	/**Obtain this class's singleton object.
	 *
	 * @return This class's singleton object.*/
	public static LoadVariablesCommand getCommand() {
		if (single == null) {
			single = new LoadVariablesCommand();
		}

		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext) throws CommandExecutionException {
		/*Grab the context*/
		File file = executionContext.getContext("file");
		// Needs "variables", "consoleParser" and "printStream" in the environment and "file" in
		// the execution context.
		Map<String,Object> variables = environment.getContext("variables");
		TypeSpecificParser<Object> consoleParser = environment.getContext("consoleParser");

		/*Try to read the given file, create the parser and parse the file's contents*/
		MapParser<String, String> parser = new MapParser<String, String>(StringParser.getStringParser(), StringParser.getStringParser());
		BufferedReader inputStream = null;
		try {
			inputStream = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
		} catch (IOException e) {
			throw new CommandExecutionException("The loadfile could not be opened.", e);
		}

		LinkedHashMap<String, String> partialResult = null;
		try {
			// The whole mapping is taken from the file's first line as one map of variable names
			// to declaration strings.
			partialResult = parser.parseDeclaration(inputStream.readLine());
		} catch (UnparseableDeclarationException e) {
			throw new CommandExecutionException("The console's variables could not be persisted properly.", e);
		} catch (IOException e) {
			throw new CommandExecutionException("The given file could not be read properly.", e);
		} finally {
			/*Close the file, whether its line was read or not.*/
			try {
				inputStream.close();
			} catch (IOException e) {
				throw new CommandExecutionException("The loadfile could not be opened.", e);
			}
		}

		/*Parse the results, from fresh references: the referenceParser used, and a parser for the agendas to load.*/
		LoadVariablesAnnotationReferenceParser referenceParser = new LoadVariablesAnnotationReferenceParser();
		BasicAgendaParser myAgendaParser = new BasicAgendaParser(referenceParser);
		referenceParser.setConsoleParser(consoleParser);

		// Entries are taken in file order. Each annotation is registered under its name in
		// referenceParser, which myAgendaParser shares, so later agenda entries can refer to it by
		// that name.
		for (Map.Entry<String, String> entry : partialResult.entrySet()) {
			try {
				// Each value is tried as a BasicAnnotation first, then as a BasicAgenda, and last
				// as any console element; the first parser that succeeds decides the stored type.
				BasicAnnotation ann = referenceParser.parseDeclaration(entry.getValue());
				referenceParser.putReference(entry.getKey(), ann);
				variables.put(entry.getKey(), ann);
			} catch (UnparseableDeclarationException e) {
				try {
					BasicAgenda agn = myAgendaParser.parseDeclaration(entry.getValue());
					variables.put(entry.getKey(), agn);
				} catch (UnparseableDeclarationException f) {
					try {
						Object o = consoleParser.parseDeclaration(entry.getValue());
						variables.put(entry.getKey(), o);
					} catch (UnparseableDeclarationException g) {
						// Loading stops at the first unparseable entry, but the entries before it
						// stay in the console's variables.
						throw new CommandExecutionException("The declaration \"" + entry.getValue() + "\" could not be parsed.");
					}
				}
			}
		}

		/*Print out the name of the loaded file*/
		PrintStream printStream = environment.getContext("printStream");
		printStream.println("Variable mappings loaded from: " + file.getAbsolutePath());
	}

}
