/*
 * Mutable holder for a byte array and an offset, where -1 and null mark the unset state.
 */
package app.ads;

final class ChunkData
{
  public int offset = -1;
  public byte[] bytes = null;

  public ChunkData()
  {
  }
}
