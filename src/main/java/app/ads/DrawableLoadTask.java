/*
 * Runnable that fetches a drawable for a key through the static k.a, caches it, and hands it with
 * the callback to a posted DrawableDelivery.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import com.adsmogo.util.k;
import com.adsmogo.util.n;

import java.lang.ref.SoftReference;

public final class DrawableLoadTask
  implements Runnable
{
  private k cache;
  private final n callback;
  private final String key;

  public DrawableLoadTask(k paramk, String paramString, n paramn)
  {
    this.cache = paramk;
    this.key = paramString;
    this.callback = paramn;
  }

  @Override
  public final void run()
  {
    try
    {
      Drawable localDrawable = k.a(this.key);
      // A SoftReference lets the garbage collector reclaim the drawable under memory pressure, so
      // anything reading this map must handle a cleared reference.
      this.cache.a.put(this.key, new SoftReference(localDrawable));
      k.a(this.cache).post(new DrawableDelivery(this, this.callback, localDrawable));
      return;
    }
    catch (Exception localException)
    {
      // run cannot throw checked exceptions, so a failure is rethrown unchecked; if loading fails,
      // nothing is cached or posted.
      throw new RuntimeException(localException);
    }
  }
}
