/*
 * A RecyclerView item decoration that draws a separator beside each item whose adapter position
 * lies inside a range trimmed by skipFirst and skipLast, and reserves matching space in
 * getItemOffsets. By default it draws the theme's listDivider drawable, loaded in the constructor.
 * Once setDividerStyle or setDividerSize has cleared that drawable, it instead draws a filled
 * rectangle dividerSize pixels thick in a resource color. onDraw sends VERTICAL lists to
 * drawHorizontal, which draws lines under rows, and HORIZONTAL lists to drawVertical, which draws
 * bars beside columns. The reversed flag moves both the gap and the line to the opposite side of
 * each item.
 */
package divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is the theme attribute array read in the constructor; index 0 of the resulting
     * TypedArray is listDivider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * A scratch rectangle reused for every child's decorated bounds, so drawing does not allocate
     * per item.
     */
    public final Rect bounds = new Rect();
    public Drawable divider;
    public int orientation;
    public final Context context;
    public final Paint paint;
    /**
     * dividerSize is in pixels, and paddingStart and paddingEnd are pixel insets at the two ends
     * of each painted bar. skipFirst and skipLast are how many leading and trailing adapter
     * positions get no divider.
     */
    public int dividerSize, paddingStart, paddingEnd, skipFirst, skipLast;
    public boolean reversed;

    public DividerItemDecoration(Context context, int orientation, int skipFirst, int skipLast) {
        this.context = context;
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // setOrientation throws IllegalArgumentException for anything other than HORIZONTAL or
        // VERTICAL, before any theme lookup happens.
        setOrientation(orientation);

        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        // This is null when the theme defines no listDivider.
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public final int dpToPx(final float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 8dp at density 2.75 gives
        // 22.0 + 0.5 = 22.5, truncated to 22, and 3dp at 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        int left;
        int right;
        // With clipToPadding the line spans only the padded content width, and the canvas is
        // clipped so nothing lands in the padding. The save and restore around this method undo
        // that clip.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // skipLast counts back from this index, e.g. state.getItemCount() of 10 with skipFirst 1 and skipLast
        // 1 draws positions 1 to 8.
        final int lastChild = state.getItemCount() - 1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // For a view that is being removed this can be NO_POSITION (-1), which fails the range
            // check whenever skipFirst is zero or more.
            final int position = parent.getChildAdapterPosition(child);
            boolean shouldDraw = position >= skipFirst && position <= lastChild - skipLast;
            if (!shouldDraw) continue;

            if (divider != null) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding the translation makes the line follow the item during animations. It fills
                // the gap: below the item, or above it when reversed.
                final int bottom = (reversed ? bounds.top + divider.getIntrinsicHeight() : bounds.bottom)
                        + Math.round(child.getTranslationY());
                // The drawable's intrinsic height gives the line thickness, matching the offset
                // reserved in getItemOffsets.
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int startX = left + paddingStart;
                final int stopX = right - paddingEnd;
                // The bar sits below the child's bottom margin edge, or above its top margin edge
                // when reversed, inset by paddingStart and paddingEnd.
                int offset = child.getBottom() + params.bottomMargin;
                if (reversed) offset = child.getTop() - params.topMargin - dividerSize;
                canvas.drawRect(startX, offset, stopX, offset + dividerSize, paint);
            }
        }

        canvas.restore();
    }

    public final void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        final int lastChild = state.getItemCount() - 1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            boolean shouldDraw = position >= skipFirst && position <= lastChild - skipLast;
            if (!shouldDraw) continue;

            if (divider != null) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // This mirrors drawHorizontal on the x axis: the drawable fills the gap at the
                // decorated left edge, or at the right edge when reversed.
                final int right = (reversed ? bounds.right : bounds.left + divider.getIntrinsicWidth())
                        + Math.round(child.getTranslationX());
                final int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int startY = top + paddingStart;
                final int stopY = bottom - paddingEnd;
                // When not reversed, the bar fills the dividerSize pixels just left of the child's
                // left margin edge, where getItemOffsets reserves the left gap. When reversed, it
                // starts at the right margin edge.
                int offset = child.getLeft() - params.leftMargin - dividerSize;
                if (reversed) offset = child.getRight() + params.rightMargin;
                canvas.drawRect(offset, startY, offset + dividerSize, stopY, paint);
            }
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null && paint == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final int lastChild = state.getItemCount() - 1;
        final int position = parent.getChildAdapterPosition(view);

        // an item whose first child is hidden only gets a 1px bottom offset
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // This check runs before the skip range test, so such items get the 1px offset even at
            // skipped positions and in either orientation.
            if (viewGroup.getChildCount() > 0) {
                if (viewGroup.getChildAt(0).getVisibility() == View.GONE) {
                    outRect.set(0, 0, 0, 1);
                    return;
                }
            }
        }

        // For example, with 5 items, skipFirst 0 and skipLast 1, positions 0 to 3 get a gap and
        // position 4 gets none.
        final boolean shouldSkip = !(position >= skipFirst && position <= lastChild - skipLast);

        if (shouldSkip) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int left = 0, top = 0, right = 0, bottom = 0;

        if (orientation == LinearLayoutManager.VERTICAL) {
            // The drawable takes precedence; dividerSize is used only after setDividerStyle has
            // cleared it.
            final int height = (divider != null) ? divider.getIntrinsicHeight() : dividerSize;
            if (reversed) top = height;
            else bottom = height;
        } else { // HORIZONTAL
            // Horizontal lists put the gap on the left of each item, or on the right when
            // reversed, matching where drawVertical draws.
            final int width = (divider != null) ? divider.getIntrinsicWidth() : dividerSize;
            if (reversed) right = width;
            else left = width;
        }

        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to decorate, so nothing is
        // drawn.
        if (parent.getLayoutManager() == null || (divider == null && paint == null)) return;
        // A vertical list stacks rows, so its separators are horizontal lines; hence the crossed
        // method names.
        if (orientation == LinearLayoutManager.VERTICAL) drawHorizontal(canvas, parent, state);
        else drawVertical(canvas, parent, state);
    }

    public DividerItemDecoration setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL &&
                orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
        return this;
    }

    public DividerItemDecoration setDividerSize(int colorRes, int sizePx) {
        // This paints a full-length bar. colorRes is a color resource id and sizePx is a pixel
        // thickness, with no end insets.
        return setDividerStyle(colorRes, sizePx, 0, 0);
    }

    /**
     * This switches to painted bars by nulling the drawable, which changes both the offsets and
     * the drawing. leftDP and rightDP become paddingStart and paddingEnd in pixels. It returns
     * this so calls can be chained.
     */
    public DividerItemDecoration setDividerStyle(int colorRes, int sizePx, float leftDP, float rightDP) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(ContextCompat.getColor(context, colorRes));
        this.dividerSize = sizePx;
        this.paddingStart = dpToPx(leftDP);
        this.paddingEnd = dpToPx(rightDP);
        this.divider = null;
        return this;
    }

}
