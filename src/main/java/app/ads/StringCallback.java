/*
 * A single-method callback that receives a String result.
 */
package app.ads;

public abstract interface StringCallback
{
  public abstract void onResult(String paramString);
}
