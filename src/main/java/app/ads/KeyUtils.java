/*
 * Joins two ids into a key, e.g. 5 and "a" give "5:a"; a zero first id gives null.
 */
package app.ads;

public final class KeyUtils {
    public static String buildKey(int id1, String id2) {
        if (id1 == 0) return null;
        StringBuilder key = new StringBuilder("" + id1);
        return key.append(":").append(id2).toString();
    }
}
