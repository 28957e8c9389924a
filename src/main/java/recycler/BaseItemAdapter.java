/*
 * Holds a RecyclerView's items and, with the slide-in animation set, slides each row up the first
 * time its position is attached beyond the furthest one already animated. setItems, add and
 * removeAt each send the matching change notice.
 */
package recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, which it can animate in as they first show.
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public enum AnimationType {
        SlideInBottom
    }

    public final List<T> items = new ArrayList<>();
    public AnimationType animationType;
    public int lastAnimatedPosition = -1;

    public void setAnimation(AnimationType animationType) {
        this.animationType = animationType;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void add(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getBindingAdapterPosition();
        // A holder without a position (-1) never passes the start value -1, and rows already
        // passed stay still when scrolled back to.
        if (animationType == AnimationType.SlideInBottom && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            View view = holder.itemView;
            // Starts a quarter of the screen height lower, e.g. 600 px on a 2400 px tall display,
            // and slides to 0 in 300 ms.
            view.setTranslationY(view.getResources().getDisplayMetrics().heightPixels / 4f);
            view.animate().translationY(0).setDuration(300).start();
        }
    }
}
