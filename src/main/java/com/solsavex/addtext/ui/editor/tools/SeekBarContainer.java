/*
 * Builds a horizontal row from an inflated layout holding a title, a value label, a seek bar and
 * minus and plus buttons, set up from XML attributes. The constructors inflate the layout and look
 * up the children before applying the attributes, which write into those children. The buttons
 * step the progress by one and report the change to the listener given through
 * setOnSeekBarChangeListener, which is also installed on the seek bar itself. The remaining
 * methods forward to the seek bar or the labels.
 */
package com.solsavex.addtext.ui.editor.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AppResources;
import unnamed.ResourceIds2;

public class SeekBarContainer extends LinearLayout {
    public TextView titleView;
    public TextView valueView;
    public SeekBar seekBar;
    public View seekBarContainerView;
    /**
     * Visible only when no title attribute is given; applyAttributes hides it when there is a
     * title.
     */
    public View titleOppositeDummy;
    public View decrementButton;
    public View incrementButton;
    /**
     * Kept here as well as on the seek bar so that adjustProgress can call it directly; it is null
     * until setOnSeekBarChangeListener runs.
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    public View titleValueContainer;

    public SeekBarContainer(Context context) {
        super(context);
        initViews(context, null);
    }

    public SeekBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SeekBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void adjustProgress(int increment) {
        // incrementProgressBy clamps to the seek bar's range. Example: at max 100, plus leaves
        // 100, and the listener is still called with 100.
        seekBar.incrementProgressBy(increment);
        // Passing true reports the step as a user change, so listeners that only react to user
        // changes also follow the buttons.
        seekBarChangeListener.onProgressChanged(seekBar, seekBar.getProgress(), true);
    }

    public void hideTitleValueContainer() {
        titleValueContainer.setVisibility(GONE);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inflate(getContext(), AppResources.LayoutIds.seekbar_container, this);

        seekBarContainerView = findViewById(AppResources.ViewId.seekBar_container_view);
        seekBar = findViewById(AppResources.ViewId.seekBar);
        // Every container inflates a child with the same id, so with framework saving on, several
        // containers in one hierarchy would overwrite each other's saved progress.
        seekBar.setSaveEnabled(false);
        titleValueContainer = findViewById(AppResources.ViewId.title_value_container);
        titleView = findViewById(AppResources.ViewId.title_tv);
        valueView = findViewById(AppResources.ViewId.value_tv);
        titleOppositeDummy = findViewById(AppResources.ViewId.title_opposite_dummy);
        decrementButton = findViewById(AppResources.ViewId.decrement_btn);
        decrementButton.setOnClickListener(view -> onDecrementClicked(view));
        incrementButton = findViewById(AppResources.ViewId.increment_btn);
        incrementButton.setOnClickListener(view -> onIncrementClicked(view));

        applyAttributes(context, attrs);
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        // Each numeric attribute uses -1 as its absent default, so an explicit -1 in XML is
        // treated as not set.
        TypedArray callerTa = context.obtainStyledAttributes(attrs, ResourceIds2.StyleableIds.SeekBarContainer);
        int seekBarWidth = callerTa.getDimensionPixelSize(ResourceIds2.StyleableIds.SeekBarContainer_seekBarWidth, -1);
        if (seekBarWidth != -1) {
            final ViewGroup.LayoutParams layoutParams = seekBarContainerView.getLayoutParams();
            // The existing params are changed in place. When this runs from the constructor, that
            // happens before the first layout pass reads them.
            layoutParams.width = seekBarWidth;
        }
        final int max = callerTa.getInt(ResourceIds2.StyleableIds.SeekBarContainer_seekBarMax, -1);
        if (max != -1) {
            seekBar.setMax(max);
        }
        // Progress is applied after max, so a value above the default max of 100 is not clamped
        // first.
        final int progress = callerTa.getInt(ResourceIds2.StyleableIds.SeekBarContainer_seekBarProgress, -1);
        if (progress != -1) {
            seekBar.setProgress(progress);
        }
        final String title = callerTa.getString(ResourceIds2.StyleableIds.SeekBarContainer_title);
        if (title != null) {
            setTitle(title);
            titleOppositeDummy.setVisibility(View.GONE);
        } else {
            // Without a title the label is cleared rather than left with any text from the layout.
            setTitle("");
            titleOppositeDummy.setVisibility(VISIBLE);
        }
        final String value = callerTa.getString(ResourceIds2.StyleableIds.SeekBarContainer_value);
        if (value != null) {
            setValue(value);
        }
        final int verticalMargin = callerTa.getDimensionPixelSize(ResourceIds2.StyleableIds.SeekBarContainer_verticalMargin, -1);
        if (verticalMargin != -1) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) titleValueContainer.getLayoutParams();
            // The value becomes the bottom margin of the title and value row.
            layoutParams.bottomMargin = verticalMargin;
        }
        int titleTextSize = callerTa.getDimensionPixelSize(ResourceIds2.StyleableIds.SeekBarContainer_titleTextSize, -1);
        if (titleTextSize != -1) {
            // getDimensionPixelSize has already converted the size to pixels, hence the pixel
            // unit.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        int valueTextSize = callerTa.getDimensionPixelSize(ResourceIds2.StyleableIds.SeekBarContainer_valueTextSize, -1);
        if (valueTextSize != -1) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        }
        boolean hideIncrements = callerTa.getBoolean(ResourceIds2.StyleableIds.SeekBarContainer_hideIncrements, false);
        if (hideIncrements) {
            decrementButton.setVisibility(GONE);
            incrementButton.setVisibility(GONE);
        }
        int horizontalPaddingForIncrements = callerTa.getDimensionPixelSize(ResourceIds2.StyleableIds.SeekBarContainer_horizontalPaddingForIncrements, -1);
        if (horizontalPaddingForIncrements != -1) {
            // Only the left and right padding change; top and bottom keep the values from the
            // layout.
            decrementButton.setPadding(horizontalPaddingForIncrements, decrementButton.getPaddingTop(), horizontalPaddingForIncrements, decrementButton.getPaddingBottom());
            incrementButton.setPadding(horizontalPaddingForIncrements, incrementButton.getPaddingTop(), horizontalPaddingForIncrements, incrementButton.getPaddingBottom());
        }
        // After recycling, callerTa must not be read, so every attribute is taken out before this
        // line.
        callerTa.recycle();
    }

    public final void onDecrementClicked(View view) {
        adjustProgress(-1);
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public final void onIncrementClicked(View view) {
        adjustProgress(1);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        seekBarChangeListener = onSeekBarChangeListener;
        // The same listener is registered in both places, so drags report through the seek bar and
        // button steps through adjustProgress.
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
