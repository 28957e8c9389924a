package app.badge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a BadgeDrawable keeps across a restart: its number and its colour.
 */
public final class BadgeSavedState {
  /** The number of a badge that shows a plain dot. */
  public static final int NO_NUMBER = -1;

  public static final class SavedState implements Parcelable {
    public final int number;
    public final int backgroundColor;

    public SavedState(int number, int backgroundColor) {
      this.number = number;
      this.backgroundColor = backgroundColor;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(number);
      dest.writeInt(backgroundColor);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in.readInt(), in.readInt());
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
