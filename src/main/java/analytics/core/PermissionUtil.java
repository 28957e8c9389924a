/*
 * Checks a permission against ContextHolder's context, so setContext must have run first.
 */
package analytics.core;

import android.content.pm.PackageManager;

public final class PermissionUtil {
    public static boolean hasPermission(String permission) {
        return ContextHolder.getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
