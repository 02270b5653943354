package ixsaro.jagenda.console;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs a console on the given input lines, as a user at the prompt would, and keeps what it
 * printed.
 */
class ConsoleSession {
	final JAgendaConsole console;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	ConsoleSession(String... lines) {
		console = new JAgendaConsole(new PrintStream(out, true, StandardCharsets.UTF_8),
				new BufferedReader(new StringReader(String.join("\n", lines))));
		console.run();
	}

	String output() {
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Runs one session and returns what it printed. */
	static String run(String... lines) {
		return new ConsoleSession(lines).output();
	}

	/** What a single command prints, without the end of the session. */
	static String print(String command) {
		return run(command).replace("Exiting agenda...\n", "");
	}
}
