/*
 * Writes a bitmap as a PNG into the app cache for sharing, and turns a RecyclerView's full
 * contents into one tall bitmap. captureRecyclerView binds and measures every adapter item
 * offscreen and keeps each row's drawing cache. It then sums the row heights and draws the rows
 * top to bottom on a white canvas of that total height.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageShare {

    public static File saveShareImage(Context context, Bitmap bitmap) {
        // Returns null only for null input. A failed write still returns the File, which may then
        // be empty or missing.
        if (context == null || bitmap == null) return null;
        File appCacheDir = new File(context.getCacheDir(), "images");
        FileUtils.createOrExistsDir(appCacheDir);
        // The fixed file name means each call overwrites the previous share image.
        File file = new File(appCacheDir, "share.png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static Bitmap captureRecyclerView(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null) {
            return null;
        }
        int itemCount = adapter.getItemCount();
        int height = 0;
        Paint paint = new Paint();
        // The limit is an eighth of max heap in kilobytes. Because the default sizeOf counts each
        // entry as one, this caps the number of rows, not bytes. For example, a 256 MB heap gives
        // 32768 entries.
        LruCache<Integer, Bitmap> bitmapCache = new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
        for (int i = 0; i < itemCount; i++) {
            // Each item gets a fresh view holder bound to its position, so rows that are not on
            // screen are laid out too.
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.onBindViewHolder(vh, i);
            // Exact width with unbounded height lets each row take its natural height.
            vh.itemView.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            vh.itemView.layout(0, 0, vh.itemView.getMeasuredWidth(), vh.itemView.getMeasuredHeight());
            vh.itemView.setDrawingCacheEnabled(true);
            vh.itemView.buildDrawingCache();
            Bitmap cacheBitmap = vh.itemView.getDrawingCache();
            if (cacheBitmap != null) {
                bitmapCache.put(i, cacheBitmap);
            }
            height += vh.itemView.getMeasuredHeight();
        }
        // A list with no rows of any height gives no image.
        if (height == 0) {
            return null;
        }
        // The bitmap height is the sum of the row heights. For example, rows of 120, 80 and 200 px
        // give a 400 px tall bitmap.
        Bitmap bigBitmap = Bitmap.createBitmap(rv.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas bigCanvas = new Canvas(bigBitmap);
        bigCanvas.drawColor(Color.WHITE);
        int offsetY = 0;
        for (int i = 0; i < itemCount; i++) {
            Bitmap bitmap = bitmapCache.get(i);
            // A row without a drawing cache, such as one of zero height, has no entry.
            if (bitmap == null) {
                continue;
            }
            bigCanvas.drawBitmap(bitmap, 0, offsetY, paint);
            // Offsets use each cached bitmap's height, stacking rows with no gaps. Each row bitmap
            // is recycled once it is drawn.
            offsetY += bitmap.getHeight();
            bitmap.recycle();
        }
        return bigBitmap;
    }
}
