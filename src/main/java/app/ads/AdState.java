package app.ads;

/**
 * These are plain mutable ints, not constants, so the values are 0 to 3 unless they are reassigned
 * elsewhere.
 */
public final class AdState {
   public static int STATE_NONE = 0;
   public static int STATE_LOADING = 1;
   public static int STATE_SHOWN = 2;
   public static int STATE_CLOSED = 3;
}
