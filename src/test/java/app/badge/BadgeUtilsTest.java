/*
 * Checks the badge attach, remove, save and restore helpers. Attaching to a bare anchor hooks the
 * badge into the anchor's overlay, while attaching with a custom parent makes the badge that
 * parent's foreground. In both cases the badge is centred on the anchor's top end corner. A set of
 * badges keyed by id must survive a real Parcel round trip, and null badges or states are rejected
 * with IllegalArgumentException.
 */
package app.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.internal.ParcelableSparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a badge from saved state with the given number and a red background;
     * BadgeSavedState.NO_NUMBER gives a badge without a count.
     */
    private BadgeDrawable badge(int number) {
        return BadgeDrawable.createFromSavedState(context, new BadgeSavedState.SavedState(number, Color.RED));
    }

    @Test
    public void attachesToTheAnchorsOverlayAndRemovesAgain() {
        View anchor = new View(context);
        // Laying the anchor out at 100 by 50 gives it real bounds, so its top end corner is at x
        // 100, y 0.
        anchor.layout(0, 0, 100, 50);
        BadgeDrawable badge = badge(3);

        BadgeUtils.attachBadgeDrawable(badge, anchor, null);
        // A non-null drawable callback shows the badge was hooked up to be invalidated; removal
        // must clear it again.
        assertNotNull(badge.getCallback());
        // Centred on the top end corner.
        assertEquals(100, badge.getBounds().centerX());
        assertEquals(0, badge.getBounds().centerY());

        BadgeUtils.removeBadgeDrawable(badge, anchor);
        assertNull(badge.getCallback());
    }

    @Test
    public void attachesAsTheCustomParentsForegroundAndRemovesAgain() {
        FrameLayout parent = new FrameLayout(context);
        View anchor = new View(context);
        parent.addView(anchor);
        parent.layout(0, 0, 300, 300);
        // The anchor spans left 20, top 30, right 120 inside the 300 by 300 parent, so its top end
        // corner in parent coordinates is (120, 30).
        anchor.layout(20, 30, 120, 80);
        BadgeDrawable badge = badge(BadgeSavedState.NO_NUMBER);

        BadgeUtils.attachBadgeDrawable(badge, anchor, parent);
        assertSame(parent, badge.getCustomBadgeParent());
        assertSame(badge, parent.getForeground());
        assertEquals(120, badge.getBounds().centerX());
        assertEquals(30, badge.getBounds().centerY());
        // Drawn on the anchor's corner, though the parent resizes its foreground when drawing.
        float[] circle = new float[2];
        // A Canvas subclass that keeps only the drawCircle arguments captures the centre the badge
        // actually draws at.
        parent.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circle[0] = cx;
                circle[1] = cy;
            }
        });
        // The half-pixel tolerance allows for float rounding in the drawn centre.
        assertEquals(120, circle[0], 0.5);
        assertEquals(30, circle[1], 0.5);

        BadgeUtils.removeBadgeDrawable(badge, anchor);
        assertNull(parent.getForeground());
    }

    @Test
    public void savesAndRestoresAnEqualSetThroughAParcel() {
        SparseArray<BadgeDrawable> badges = new SparseArray<>();
        badges.put(4, badge(7));
        badges.put(9, badge(BadgeSavedState.NO_NUMBER));

        // Writing, rewinding and reading back goes through the real Parcelable path instead of
        // reusing the same object.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(BadgeUtils.saveBadgeDrawables(badges), 0);
        parcel.setDataPosition(0);
        // A class loader is passed so the nested badge states can be unparcelled.
        ParcelableSparseArray saved = parcel.readParcelable(getClass().getClassLoader());
        SparseArray<BadgeDrawable> restored = BadgeUtils.restoreBadgeDrawables(context, saved);

        // Both keys, 4 and 9, must come back, with number and colour kept; the no-number badge
        // keeps its marker.
        assertEquals(2, restored.size());
        assertEquals(7, restored.get(4).getSavedState().number);
        assertEquals(Color.RED, restored.get(4).getSavedState().backgroundColor);
        assertEquals(BadgeSavedState.NO_NUMBER, restored.get(9).getSavedState().number);
    }

    @Test
    public void aNullBadgeOrStateThrows() {
        SparseArray<BadgeDrawable> badges = new SparseArray<>();
        // A null entry is rejected in both directions rather than skipped.
        badges.put(1, null);
        assertThrows(IllegalArgumentException.class, () -> BadgeUtils.saveBadgeDrawables(badges));

        ParcelableSparseArray states = new ParcelableSparseArray();
        states.put(1, null);
        assertThrows(IllegalArgumentException.class, () -> BadgeUtils.restoreBadgeDrawables(context, states));
    }
}
