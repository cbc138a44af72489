/*
 * Runnable that, when run, calls the adapter's a method with the message given at construction, so
 * the call can run on whichever thread or handler runs this task.
 */
package app.ads;

import com.adsmogo.adapters.api.AXdXfXoXnXiXcAdapter;

final class AXdXfXoXnXiXcAdapterActionTask
  implements Runnable
{
  private AXdXfXoXnXiXcAdapter adapter;
  private String message;

  public AXdXfXoXnXiXcAdapterActionTask(AXdXfXoXnXiXcAdapter paramAXdXfXoXnXiXcAdapter, String paramString)
  {
    this.adapter = paramAXdXfXoXnXiXcAdapter;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    this.adapter.a(this.message);
  }
}
