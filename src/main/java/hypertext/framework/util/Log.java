/*
 * Logging entry points whose bodies are empty, so messages are discarded.
 */
package hypertext.framework.util;

public class Log {
	public static void i(String tag, String message) {
	}

	public static void d(String tag, String message) {
	}

	public static void e(String tag, String message) {
	}
}
