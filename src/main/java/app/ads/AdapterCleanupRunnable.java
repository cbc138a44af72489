/*
 * Runs deferred cleanup of an ad adapter that is held only weakly, so a pending cleanup does not
 * keep the adapter alive.
 */
package app.ads;

import com.adsmogo.adapters.AdsMogoAdapter;

import java.lang.ref.WeakReference;

final class AdapterCleanupRunnable
  implements Runnable
{
  private final WeakReference adapterRef;

  AdapterCleanupRunnable(AdContainer paramAdContainer, WeakReference paramWeakReference)
  {
    this.adapterRef = paramWeakReference;
  }

  public final void run()
  {
    // An adapter that was already collected is skipped. The reference is cleared either way, so a
    // second run finds nothing and does nothing.
    if (this.adapterRef != null)
    {
      AdsMogoAdapter localAdsMogoAdapter = (AdsMogoAdapter)this.adapterRef.get();
      if (localAdsMogoAdapter != null)
      {
        localAdsMogoAdapter.finish();
        localAdsMogoAdapter.clearCache();
      }
      this.adapterRef.clear();
    }
  }
}
