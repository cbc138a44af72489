package app.ads;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps of the push library, as text for its logs and stored values.
 */
public final class TimeUtil {
    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
