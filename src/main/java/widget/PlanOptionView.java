/*
 * A horizontal, clickable row whose radio, period and price come from an inflated binding.
 * Selected and enabled states set on the row are passed on to its children, so the radio's check
 * follows setSelected. The position is only stored, for callers to read back.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ralledor.chat.ai.chatbot.databinding.SubItemViewLayoutBinding;

/**
 * One plan of the subscription screen: a radio that follows the view's selected state, the
 * plan's period and its price.
 */
public class PlanOptionView extends LinearLayout {
    public final SubItemViewLayoutBinding binding;
    public int position;

    public PlanOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Inflating with this as the parent attaches the layout's views directly to this row.
        binding = SubItemViewLayoutBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setDay(String day) {
        binding.dayText.setText(day);
    }

    public void setPriceDesc(String priceDesc) {
        binding.priceText.setText(priceDesc);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.radioButton.setChecked(selected);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each child is disabled too, so the children show their disabled look along with the row.
        binding.radioButton.setEnabled(enabled);
        binding.dayText.setEnabled(enabled);
        binding.priceText.setEnabled(enabled);
    }
}
