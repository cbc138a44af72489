package app.ads;

/**
 * Callbacks for an ad's lifecycle events.
 */
public interface StateListener {
   void onOpened();

   void onClosed();

   void onFailed();

   void onLoaded();
}
