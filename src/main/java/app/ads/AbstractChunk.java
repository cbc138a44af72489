/*
 * Abstract base pairing a public int offset with a public byte array.
 */
package app.ads;

public abstract class AbstractChunk
{
  public int offset;
  public byte[] bytes;

  AbstractChunk()
  {
  }
}
