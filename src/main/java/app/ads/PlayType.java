/*
 * Four public static int codes, 0 to 3; they are not final, so any code can reassign them.
 */
package app.ads;

public final class PlayType {
   public static int NEXT = 0;
   public static int REPEAT = 1;
   public static int RANDOM = 2;
   public static int STATE_CLOSED = 3;
}
