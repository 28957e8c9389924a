/*
 * A clickable horizontal settings row that takes its icon and title from the settingIcon and
 * settingTitle attributes in layout XML.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.databinding.ItemSettingLayoutBinding;

/**
 * One row of the settings page: its icon and its title.
 */
public class SettingItemView extends LinearLayout {
    public final ItemSettingLayoutBinding binding;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        binding = ItemSettingLayoutBinding.inflate(LayoutInflater.from(context), this);
        // Attributes missing from the XML read as null, which leaves no icon and empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        binding.imageView.setImageDrawable(typedArray.getDrawable(R.styleable.SettingItemView_settingIcon));
        binding.textView.setText(typedArray.getString(R.styleable.SettingItemView_settingTitle));
        // Returns the TypedArray to the system; it must not be read after this.
        typedArray.recycle();
    }
}
