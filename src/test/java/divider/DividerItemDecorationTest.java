/*
 * Checks the offsets DividerItemDecoration gives items in a LinearLayoutManager list. layOut
 * builds a ten-item list of 10 × 10 px items in a 1000 × 1000 px area, so all ten are laid out and
 * reachable by child index. It also hides the inner view of one chosen item. The tests read
 * decoration sizes back through the layout manager for vertical, horizontal and reversed lists,
 * and check that an unknown orientation is refused.
 */
package divider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays out a list of ten items and returns it, its children measured and decorated. */
    private RecyclerView layOut(int orientation, DividerItemDecoration decoration, int goneAt) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout item = new FrameLayout(context);
                // This inner child, not the item itself, is what the bind step hides.
                item.addView(new View(context));
                item.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(item) { };
            }

            // Only the item at goneAt gets a hidden inner view; passing -1 hides none.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ViewGroup) holder.itemView).getChildAt(0)
                        .setVisibility(position == goneAt ? View.GONE : View.VISIBLE);
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // Exactly 1000 px each way: ten 10 px items plus their gaps take far less, so every item
        // gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void verticalListGetsBarsBelowItemsInsideTheSkipRange() {
        // With 1 and 1 as the last two arguments, item 0 and item 9 get no bar, while items 1 and
        // 8 get the 5 px bar below them.
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, 1, 1)
                .setDividerSize(android.R.color.black, 5);
        // Item 4's inner view is hidden.
        RecyclerView list = layOut(RecyclerView.VERTICAL, decoration, 4);
        RecyclerView.LayoutManager lm = list.getLayoutManager();

        assertEquals(0, lm.getBottomDecorationHeight(list.getChildAt(0)));
        assertEquals(5, lm.getBottomDecorationHeight(list.getChildAt(1)));
        assertEquals(5, lm.getBottomDecorationHeight(list.getChildAt(8)));
        assertEquals(0, lm.getBottomDecorationHeight(list.getChildAt(9)));
        // An item whose first child is hidden gets only a 1px bottom offset.
        assertEquals(1, lm.getBottomDecorationHeight(list.getChildAt(4)));
    }

    @Test
    public void horizontalAndReversedListsMoveTheGap() {
        // setDividerStyle's first size, 3, becomes the gap on the left of item 2 in the horizontal
        // list.
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.HORIZONTAL, 0, 0)
                .setDividerStyle(android.R.color.black, 3, 0, 0);
        RecyclerView list = layOut(RecyclerView.HORIZONTAL, decoration, -1);
        assertEquals(3, list.getLayoutManager().getLeftDecorationWidth(list.getChildAt(2)));

        decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, 0, 0).setDividerSize(android.R.color.black, 4);
        // reversed is a public field set after construction. With it, the 4 px gap moves from
        // below the item, as in the test above, to above it.
        decoration.reversed = true;
        list = layOut(RecyclerView.VERTICAL, decoration, -1);
        assertEquals(4, list.getLayoutManager().getTopDecorationHeight(list.getChildAt(2)));
        assertEquals(0, list.getLayoutManager().getBottomDecorationHeight(list.getChildAt(2)));
    }

    @Test
    public void rejectsAnUnknownOrientation() {
        // 7 matches neither HORIZONTAL (0) nor VERTICAL (1), so construction throws.
        assertThrows(IllegalArgumentException.class, () -> new DividerItemDecoration(context, 7, 0, 0));
    }
}
