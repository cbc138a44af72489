/*
 * Callback taking a code for what changed and a long value.
 */
package app.ads;

public interface ProgressCallback {
   void onUpdate(int what, long value);
}
