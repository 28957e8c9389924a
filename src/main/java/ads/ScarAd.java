/*
 * An ad that can be displayed on a given activity once loaded.
 */
package ads;

import android.app.Activity;

public interface ScarAd {
    void show(Activity activity);
}
