package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A badge: a filled circle, with its number when it has one, drawn at the top end corner of its
 * anchor. BadgeUtils attaches it to the anchor's overlay or makes it a custom parent's foreground.
 */
public class BadgeDrawable extends Drawable {
  private final BadgeSavedState.SavedState savedState;
  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  @Nullable private FrameLayout customBadgeParent;
  // Where updateBadgeCoordinates put the badge: a custom parent resets a foreground's bounds to
  // its own size when it draws, so the badge draws from here rather than from getBounds().
  private final Rect badgeBounds = new Rect();

  private BadgeDrawable(Context context, BadgeSavedState.SavedState savedState) {
    this.savedState = savedState;
    this.density = context.getResources().getDisplayMetrics().density;
    circlePaint.setColor(savedState.backgroundColor);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(10 * density);
  }

  @NonNull
  public static BadgeDrawable createFromSavedState(
          @NonNull Context context, @NonNull BadgeSavedState.SavedState savedState) {
    return new BadgeDrawable(context, savedState);
  }

  @NonNull
  public BadgeSavedState.SavedState getSavedState() {
    return savedState;
  }

  @Nullable
  public FrameLayout getCustomBadgeParent() {
    return customBadgeParent;
  }

  private boolean hasNumber() {
    return savedState.number != BadgeSavedState.NO_NUMBER;
  }

  /**
   * Centres the badge on the anchor's top end corner, in the custom parent's coordinates when
   * there is one, and keeps that parent.
   */
  public void updateBadgeCoordinates(@NonNull View anchor, @Nullable FrameLayout customBadgeParent) {
    this.customBadgeParent = customBadgeParent;
    Rect anchorRect = new Rect();
    anchor.getDrawingRect(anchorRect);
    if (customBadgeParent != null && customBadgeParent != anchor) {
      customBadgeParent.offsetDescendantRectToMyCoords(anchor, anchorRect);
    }
    float centerX = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            ? anchorRect.left : anchorRect.right;
    float radius = (hasNumber() ? 8 : 4) * density;
    BadgeUtils.setRectFromCenter(badgeBounds, centerX, anchorRect.top, radius, radius);
    setBounds(badgeBounds);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = badgeBounds;
    if (bounds.isEmpty()) {
      return;
    }
    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, circlePaint);
    if (hasNumber()) {
      float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
      canvas.drawText(String.valueOf(savedState.number), bounds.exactCenterX(), baseline, textPaint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    circlePaint.setAlpha(alpha);
    textPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    circlePaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
