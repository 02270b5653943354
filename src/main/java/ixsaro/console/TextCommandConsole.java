package ixsaro.console;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * A Runnable console for text-based applications.
 * 
 * <p>
 * It is able to run commands in the form of text input, so as to update a
 * context at runtime.
 * 
 * @see ContextCondition
 * @see Command
 * @see CommandExecution
 */
public class TextCommandConsole implements Runnable {

	/**
	 * Shared by every command this console runs; commands look up entries such as "printStream"
	 * here.
	 */
	private Context environment;
	private TypeSpecificParser<? extends CommandExecution> commandExecutionParser;
	private PrintStream printStream;
	private BufferedReader inputStream;
	private ContextCondition exitCondition;
	private String prompt;

	/**
	 * Constructs a new TextCommandConsole with the set parameters.
	 * 
	 * @param printStream the print stream to write in.
	 * @param inputStream the input stream to read from.
	 * @param commandExecutionParser the command execution parser to be used.
	 * @param exitCondition the exit condition to stabilish when to exit.
	 */
	public TextCommandConsole(PrintStream printStream,
			BufferedReader inputStream,
			TypeSpecificParser<? extends CommandExecution> commandExecutionParser,
			ContextCondition exitCondition) {
		// Each console gets its own new environment; there is no setter, so it is only ever added
		// to, never replaced.
		this.environment = new Context();
		this.commandExecutionParser = commandExecutionParser;
		this.printStream = printStream;
		this.inputStream = inputStream;
		this.exitCondition = exitCondition;
		this.prompt = "";

		// Commands reach the streams and the exit condition through these keys, not through the
		// fields. No "variables" entry is put here.
		this.environment.put("printStream", printStream);
		this.environment.put("inputStream", inputStream);
		this.environment.put("exitCondition", exitCondition);
	}

	/**
	 * Constructs a new TextCommandConsole with the parameters set to default (
	 * <code>System.out</code> , <code>System.in</code>), with the specified
	 * parser and exit condition.
	 * 
	 * @param commandExecutionParser the command execution parser to be used.
	 * @param exitCondition the exit condition to stabilish when to exit.
	 */
	public TextCommandConsole(
			TypeSpecificParser<? extends CommandExecution> commandExecutionParser,
			ContextCondition exitCondition) {
		// Without a charset argument, InputStreamReader decodes System.in with the platform
		// default charset.
		this(System.out, new BufferedReader(new InputStreamReader(System.in)),
				commandExecutionParser, exitCondition);
	}

	/**
	 * Run this console forever while the exit condition is not satisfied.
	 */
	public void run() {
		// The condition is checked before every cycle, including the first, so a condition already
		// true on entry runs no command.
		while (!this.exitCondition.evaluate(this.environment)) {
			// Any Throwable, parse failures and Errors included, ends only the current cycle. A
			// null message prints as "Exception caught: null".
			try {
				this.runOneCycle();
			} catch (Throwable e) {
				// Report the exception and keep running
				this.printStream.println("Exception caught: " + e.getMessage());
			}
		}
	}

	/**
	 * One cycle prints the prompt, reads one line and runs it. The prompt has no newline, and the
	 * empty default prints nothing.
	 */
	protected void runOneCycle() throws Throwable {
		String curLine;
		this.printStream.print(this.prompt);
		// readLine returns null at end of input, and that null is passed on to the parser
		// unchanged.
		curLine = this.inputStream.readLine();
		this.runAction(curLine);
	}

	/**
	 * Parsing completes before execution, so an input the parser rejects throws before any command
	 * touches the environment.
	 */
	protected void runAction(String curLine) throws Throwable {
		CommandExecution commandExecution = commandExecutionParser
				.parseDeclaration(curLine);
		commandExecution.execute(this.environment);
	}

	/**
	 * @return the underlying command execution parser
	 */
	public TypeSpecificParser<? extends CommandExecution> getCommandExecutionParser() {
		return this.commandExecutionParser;
	}

	/**
	 * Sets a new <code>commandExecutionParser</code> for this console.
	 * 
	 * <p>
	 * The command execution parser generates <code>CommandExecution</code>
	 * objects when given input text.
	 * 
	 * @param commandExecutionParser the new command execution parser to set.
	 */
	public void setCommandExecutionParser(
			TypeSpecificParser<? extends CommandExecution> commandExecutionParser) {
		this.commandExecutionParser = commandExecutionParser;
	}

	/**
	 * @return the underlying print stream.
	 */
	public PrintStream getPrintStream() {
		return printStream;
	}

	/**
	 * Sets a new print stream for this console.
	 * 
	 * @param printStream the stream where text is written
	 */
	public void setPrintStream(PrintStream printStream) {
		this.printStream = printStream;
		this.environment.put("printStream", printStream);
	}

	/**
	 * @return the underlying input stream
	 */
	public BufferedReader getInputStream() {
		return inputStream;
	}

	/**
	 * Sets a new input stream for this console.
	 * 
	 * @param inputStream the stream wherefrom text is read.
	 */
	public void setInputStream(BufferedReader inputStream) {
		this.inputStream = inputStream;
		this.environment.put("inputStream", inputStream);
	}

	/**
	 * @return the underlying exit condition.
	 */
	public ContextCondition getExitCondition() {
		return exitCondition;
	}

	/**
	 * Sets a new exit condition for this console.
	 * 
	 * <p>
	 * After each loop iteration the exit condition is evaluated to determine
	 * whether to exit and return control to the caller.
	 * 
	 * @param exitCondition the new exit condition to use.
	 */
	public void setExitCondition(ContextCondition exitCondition) {
		this.exitCondition = exitCondition;
		this.environment.put("exitCondition", exitCondition);
	}

	/**
	 * @return the underlying prompt.
	 */
	public String getPrompt() {
		return prompt;
	}

	/**
	 * Set a new prompt.
	 * 
	 * <p>
	 * The console prompts for input before reading anything. The default prompt
	 * is the empty string.
	 * 
	 * @param prompt the new prompt to set.
	 */
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	/**
	 * @return the underlying execution environment.
	 */
	public Context getEnvironment() {
		return environment;
	}
}
