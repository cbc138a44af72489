/*
 * Contract for reporting a throwable together with the context it occurred in.
 */
package app.ads;

import android.content.Context;

interface ErrorReporter {
	
	void handleError(Context cont, Throwable ex);
}
