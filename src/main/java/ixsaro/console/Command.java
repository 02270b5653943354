package ixsaro.console;

/**
 * An interface for a command to be executed in some context.
 * 
 * @see Context
 * @see CommandExecution
 */
public interface Command {

	/**
	 * Execute this command in the specified context, with the specified
	 * configuration.
	 * 
	 * @param environment the context in which this command operates.
	 * @param executionContext the execution context for this command.
	 * 
	 * @throws CommandExecutionException if execution of this command has failed.
	 */
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException;
}
