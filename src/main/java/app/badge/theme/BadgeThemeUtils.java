/*
 * Builds the context a badge is inflated with. A materialThemeOverlay style found in the XML or in
 * the default style becomes a ContextThemeWrapper. An android:theme or app theme attribute from
 * the same attribute set is then layered over that wrapper.
 */
package app.badge.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ralledor.chat.ai.chatbot.R;

public class BadgeThemeUtils {
    public static final int[] THEME_ATTRS = new int[]{
            android.R.attr.theme,
            R.attr.theme,
    };
    public static final int[] STYLE_ATTRS = new int[]{
            R.attr.materialThemeOverlay,
    };

    public static int getThemeResourceId(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        // The indexes follow THEME_ATTRS order. android:theme wins over the app theme attribute,
        // and 0 means neither is set.
        int themeResId = typedArray.getResourceId(0, 0);
        int materialBadgeStyle = typedArray.getResourceId(1, 0);
        // The values are read before recycle because the TypedArray must not be used afterwards.
        typedArray.recycle();
        return themeResId == 0 ? materialBadgeStyle : themeResId;
    }

    public static int getStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Passing defStyleAttr and defStyleRes lets the overlay come from a default style, not
        // only from attrs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return styleResId;
    }

    public static Context createBadgeContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleResId = getStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
        // Wrapping is skipped when the context is already a wrapper for this same style, so
        // repeated calls do not stack identical overlays.
        boolean existingWrapper = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleResId;
        if (styleResId != 0 && !existingWrapper) {
            Context wrappedContext = new ContextThemeWrapper(context, styleResId);
            final int themeResId = getThemeResourceId(context, attrs);
            if (themeResId != 0) {
                // Passing true for force lets the theme attribute's values replace any that the
                // overlay already set.
                wrappedContext.getTheme().applyStyle(themeResId, true);
            }
            return wrappedContext;
        } else {
            return context;
        }
    }
}
