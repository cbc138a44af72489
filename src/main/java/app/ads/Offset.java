/*
 * Mutable pair of float offsets, dx and dy, both starting at zero.
 */
package app.ads;

final class Offset {
    public float dx = 0.0F;
    public float dy = 0.0F;
}
