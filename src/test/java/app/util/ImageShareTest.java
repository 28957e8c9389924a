/*
 * Captures a laid-out RecyclerView into a bitmap with ImageShare and writes it as a PNG in the
 * cache. It then checks the file's location, signature and size. The adapter passes each item's
 * view type through as its minimum height, so the rows are 10, 0 and 10 pixels tall. A null
 * bitmap, and a list after its adapter is swapped, both give null.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;

import adapter.ChatMessageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageShareTest {

    @Test
    public void capturesTheRowsAroundAZeroHeightOneAndSavesThemAsAPng() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The view type parameter is reused as the row's minimum height.
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int height) {
                View row = new View(context);
                row.setMinimumHeight(height);
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            // Row 1 is 0 px high and the others 10 px, so the three rows fill 20 of the list's 30
            // px.
            public int getItemViewType(int position) { return position == 1 ? 0 : 10; }
            public int getItemCount() { return 3; }
        });
        // The width is exactly 30 px; a raw 0 height spec means UNSPECIFIED with size 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 30, 30);

        File file = ImageShare.saveShareImage(context, ImageShare.captureRecyclerView(list));

        assertEquals(new File(new File(context.getCacheDir(), "images"), "share.png"), file);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(head);
        }
        // A PNG file starts with byte 0x89 followed by the ASCII letters P, N and G.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(30, saved.getWidth());
        // The height is 20 = 10 + 0 + 10, the sum of the rows rather than the list's 30 px.
        assertEquals(20, saved.getHeight());
        assertNull(ImageShare.saveShareImage(context, null));
        // With a ChatMessageAdapter swapped in and no new layout pass, capture returns null.
        list.setAdapter(new ChatMessageAdapter());
        assertNull(ImageShare.captureRecyclerView(list));
    }
}
