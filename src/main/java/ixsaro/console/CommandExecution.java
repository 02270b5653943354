package ixsaro.console;

/**
 * Class for commands together with their execution contexts.
 * 
 * @see Command
 * @see Context
 */
public class CommandExecution {

	/**
	 * The command may be a shared singleton; this context holds the arguments of one parsed input.
	 */
	private Command command;
	private Context executionContext;

	/**
	 * Constructs a new command execution pair of the specified command and the
	 * specified execution context.
	 * 
	 * @param command the command to execute.
	 * @param executionContext the execution context of the command.
	 */
	public CommandExecution(Command command, Context executionContext) {
		this.command = command;
		this.executionContext = executionContext;
	}

	/**
	 * @return the underlying command
	 */
	public Command getCommand() {
		return command;
	}

	/**
	 * @return the underlying execution context
	 */
	public Context getExecutionContext() {
		return executionContext;
	}

	/**
	 * Execute this command in the specified context;
	 * 
	 * @param environment the context to run the command in
	 * @throws CommandExecutionException
	 *             if command execution throws exception.
	 */
	public void execute(Context environment) throws CommandExecutionException {
		// The console environment goes first and this pair's own context second, matching
		// Command.execute; commands read their arguments only from the second.
		this.command.execute(environment, this.executionContext);
	}
}
