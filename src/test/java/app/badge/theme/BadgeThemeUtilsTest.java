/*
 * Checks how badge contexts get their theme. A default style that carries a theme overlay wraps
 * the context exactly once, and a style of 0 leaves the context unwrapped. When both the
 * android:theme attribute and the library's theme attribute are set, android:theme decides the
 * resource id.
 */
package app.badge.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeThemeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Default style whose overlay, per the assertion below, is the bottom app bar primary overlay.
     */
    private final int colored = R.style.Widget_MaterialComponents_BottomAppBar_Colored;

    @Test
    public void wrapsWithTheOverlayOnce() {
        Context wrapped = BadgeThemeUtils.createBadgeContext(context, null, 0, colored);

        assertEquals(R.style.ThemeOverlay_MaterialComponents_BottomAppBar_Primary,
                ((ContextThemeWrapper) wrapped).getThemeResId());
        // An already wrapped context comes back as the same object, so repeated calls do not stack
        // overlays; a style of 0 returns the original context.
        assertSame(wrapped, BadgeThemeUtils.createBadgeContext(wrapped, null, 0, colored));
        assertSame(context, BadgeThemeUtils.createBadgeContext(context, null, 0, 0));
    }

    @Test
    public void androidThemeWinsOverTheTheme() {
        // Dark is given under android:theme and Light under the library's theme attribute; the
        // result must be Dark, while Light wins only when it stands alone.
        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light")
                .build();
        AttributeSet themeOnly = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light")
                .build();

        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, BadgeThemeUtils.getThemeResourceId(context, both));
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Light, BadgeThemeUtils.getThemeResourceId(context, themeOnly));
    }
}
