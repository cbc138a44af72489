/*
 * Single-method callback that lets callers pass an action for later execution.
 */
package app.ads;

public interface Callback {
	void execute();
}
