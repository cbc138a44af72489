/*
 * Holds an adapter and a URL so the adapter's static b(adapter, url) call can be posted as a
 * Runnable and run later with the values captured at construction.
 */
package app.ads;

import com.adsmogo.adapters.api.LXmXMXoXbAPIAdapter;

public final class AdapterUrlRunnable
  implements Runnable
{
  private LXmXMXoXbAPIAdapter adapter;
  private String url;

  public AdapterUrlRunnable(LXmXMXoXbAPIAdapter paramLXmXMXoXbAPIAdapter, String paramString)
  {
    this.adapter = paramLXmXMXoXbAPIAdapter;
    this.url = paramString;
  }

  public final void run()
  {
    LXmXMXoXbAPIAdapter.b(this.adapter, this.url);
  }
}
