/*
 * Static argument guards that look only at fixed leading positions: the first two objects for
 * null, the first four strings for emptiness.
 */
package analytics.core;

import android.text.TextUtils;

public final class ArgumentChecks {

    public static boolean firstTwoNonNull(Object... objects) {
        // Later arguments are never checked, and passing fewer than two throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            if (objects[i] == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean firstFourNotEmpty(String... strings) {
        // Passing fewer than four strings throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                return false;
            }
        }
        return true;
    }
}
