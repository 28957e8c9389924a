/*
 * Checks under Robolectric that ViewInflaterKt.inflate returns the layout's root view with
 * FrameLayout params taken from the given parent, and leaves that view unattached to the parent.
 */
package ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewInflaterTest {

    @Test
    public void inflatesWithTheParentsLayoutParamsWithoutAttaching() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View view = ViewInflaterKt.inflate(parent, android.R.layout.simple_list_item_1);

        assertTrue(view instanceof TextView);
        assertTrue(view.getLayoutParams() instanceof FrameLayout.LayoutParams);
        // Together these two checks show the view was not attached: it has no parent, and the
        // parent stays empty.
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());
    }
}
