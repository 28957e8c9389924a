/*
 * Places, repositions, removes and saves badge drawables on anchor views. attachBadgeDrawable
 * first sizes the badge from the anchor through updateBadgeBounds. It then hosts the badge either
 * as the foreground of the badge's custom parent or in the anchor's overlay, and
 * removeBadgeDrawable undoes whichever host was chosen. saveBadgeDrawables and
 * restoreBadgeDrawables convert between live drawables and their saved states, and each entry
 * keeps its integer key.
 */
package app.badge;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.internal.ParcelableSparseArray;

public class BadgeUtils {
  /**
   * When true, a badge without a custom parent makes attachBadgeDrawable throw instead of using
   * the overlay, and removeBadgeDrawable skips its overlay branch.
   */
  public static final boolean DEBUG = false;

  public static void attachBadgeDrawable(
          @NonNull BadgeDrawable badgeDrawable,
          @NonNull View anchor,
          @Nullable FrameLayout frameLayout) {

    // Bounds and coordinates are computed before the drawable is handed to a host, so the host
    // receives a badge already placed for this anchor.
    updateBadgeBounds(badgeDrawable, anchor, frameLayout);

    if(badgeDrawable.getCustomBadgeParent() != null){
      badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
    }else{
      if (DEBUG) {
        throw new IllegalArgumentException("Trying to reference null customBadgeParent");
      }
      anchor.getOverlay().add(badgeDrawable);
    }
  }

  public static SparseArray<BadgeDrawable> restoreBadgeDrawables(
          Context context, ParcelableSparseArray savedBadgeStateArray) {
    SparseArray<BadgeDrawable> badgeDrawables = new SparseArray<>(savedBadgeStateArray.size());

    for (int i = 0; i < savedBadgeStateArray.size(); i++) {
      int index = savedBadgeStateArray.keyAt(i);
      BadgeSavedState.SavedState badgeSavedState =
              (BadgeSavedState.SavedState) savedBadgeStateArray.valueAt(i);

      // A null entry aborts the whole restore rather than leaving a gap at that key.
      if (badgeSavedState == null) {
        throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
      }

      BadgeDrawable badgeDrawable = BadgeDrawable.createFromSavedState(context, badgeSavedState);
      badgeDrawables.put(index, badgeDrawable);
    }
    return badgeDrawables;
  }

  public static ParcelableSparseArray saveBadgeDrawables(SparseArray<BadgeDrawable> badgeDrawables) {
    ParcelableSparseArray savedBadgeStateArray = new ParcelableSparseArray();

    for (int i = 0; i < badgeDrawables.size(); i++) {
      int key = badgeDrawables.keyAt(i);
      BadgeDrawable badgeDrawable = badgeDrawables.valueAt(i);

      // A null drawable aborts the whole save instead of writing a missing state for that key.
      if (badgeDrawable == null) {
        throw new IllegalArgumentException("badgeDrawable cannot be null");
      }

      BadgeSavedState.SavedState currentSavedState = badgeDrawable.getSavedState();
      savedBadgeStateArray.put(key, currentSavedState);
    }

    return savedBadgeStateArray;
  }

  public static void removeBadgeDrawable(@Nullable BadgeDrawable badgeDrawable, View anchor) {
    if (badgeDrawable == null) {
      return;
    }
    // With DEBUG off, this picks the host the same way attach does: overlay removal when there is
    // no custom parent, otherwise clearing the parent's foreground.
    if(!DEBUG && badgeDrawable.getCustomBadgeParent() == null){
      anchor.getOverlay().remove(badgeDrawable);
    }else {
      badgeDrawable.getCustomBadgeParent().setForeground(null);
    }
  }

  public static void updateBadgeBounds(BadgeDrawable badgeDrawable, View anchor, @Nullable FrameLayout frameLayout) {
    Rect availableRect = new Rect();
    // getDrawingRect gives the anchor's visible area in its own coordinates (scroll offsets plus
    // width and height), and this becomes the badge's starting bounds.
    anchor.getDrawingRect(availableRect);
    badgeDrawable.setBounds(availableRect);

    badgeDrawable.updateBadgeCoordinates(anchor, frameLayout);
  }

  public static void setRectFromCenter(Rect rect, float cx, float cy, float halfWidth, float halfHeight) {
    // Each edge is cast on its own, which truncates toward zero. For example, cx 10.6 with
    // halfWidth 3.2 gives left 7 (from 7.4) and right 13 (from 13.8), so the width is 6 rather
    // than 6.4.
    rect.set(
            (int) (cx - halfWidth),
            (int) (cy - halfHeight),
            (int) (cx + halfWidth),
            (int) (cy + halfHeight));
  }
}
