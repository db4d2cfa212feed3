/*
 * ListPopupWindow whose content width fits its widest adapter item and which dismisses after a
 * click unless the clicked position is in keepOpenPositions. The constructor registers the popup
 * itself as the list's click listener, and the overridden setOnItemClickListener only stores the
 * caller's listener. Each click therefore passes through onItemClick, which forwards it and then
 * decides whether to dismiss. Builder collects the anchor, adapter, listener and optional prompt,
 * then creates a modal popup whose width also fits the prompt text.
 */
package com.solsavex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.HashSet;

import unnamed.DialogUtils;

public class WrappingListPopupWindow extends ListPopupWindow implements OnItemClickListener {
    
    public Context context;
    public OnItemClickListener itemClickListener;
    // positions whose click does not dismiss the popup
    public HashSet keepOpenPositions;
    
    public WrappingListPopupWindow(Context context) {
        this(context, null);
    }
    
    public WrappingListPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listPopupWindowStyle);
    }
    
    public WrappingListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    
    public WrappingListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Calls super directly because the override only stores the listener and would not
        // register it with the list.
        super.setOnItemClickListener(this);
    }
    
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Measures each item unconstrained inside a throwaway FrameLayout parent and passes the
     * returned view back as the convertView to reuse it. The adapter must be non-null, and an
     * empty adapter gives 0. Example: item widths 80, 140 and 95 give 140.
     */
    public static int measureMaxItemWidth(Context context, Adapter listAdapter) {
        int maxWidth = 0;
        FrameLayout parent = new FrameLayout(context);
        View itemView = null;
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = widthMeasureSpec;
        final int count = listAdapter.getCount();
        
        for (int position = 0; position < count; position++) {
            itemView = listAdapter.getView(position, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The width is recomputed on every adapter change, so adding items later does not resize
        // the popup.
        setContentWidth(measureMaxItemWidth(context, adapter));
    }
    
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
        // The position is boxed to Integer for the lookup. A null set means every click dismisses,
        // and the listener always runs before dismissal.
        if (keepOpenPositions == null || !keepOpenPositions.contains(position)) {
            dismiss();
        }
    }
    
    /**
     * Fluent setters return the builder. The adapter must be set before build, which measures it.
     */
    public static class Builder {
        public View anchorView;
        public ListAdapter adapter;
        public OnItemClickListener itemClickListener;
        public String prompt;
        public int defStyleRes;
        public Context context;
        
        public Builder(Context context) {
            this.context = context;
        }
        
        public Builder setAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }
        
        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }
        
        public Builder setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.itemClickListener = onItemClickListener;
            return this;
        }
        
        public Builder setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }
        
        public WrappingListPopupWindow build() {
            WrappingListPopupWindow wrappingListPopupWindow;
            // A zero defStyleRes uses the platform's listPopupWindowStyle attribute; otherwise the
            // resource is applied with no style attribute.
            if (defStyleRes == 0) {
                wrappingListPopupWindow = new WrappingListPopupWindow(context);
            } else {
                wrappingListPopupWindow = new WrappingListPopupWindow(context, null, 0, defStyleRes);
            }
            
            wrappingListPopupWindow.setAnchorView(anchorView);
            wrappingListPopupWindow.setAdapter(adapter);
            wrappingListPopupWindow.setOnItemClickListener(itemClickListener);
            wrappingListPopupWindow.setModal(true);
            
            if (prompt != null) {
                TextView promptText = new TextView(context);
                promptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                int padding = DialogUtils.dpToPxInt(10.0f);
                promptText.setPadding(padding, padding, padding, padding);
                promptText.setText(prompt);
                promptText.setMaxLines(1);
                wrappingListPopupWindow.setPromptView(promptText);
                wrappingListPopupWindow.setPromptPosition(POSITION_PROMPT_ABOVE);
                promptText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Measures the items again and keeps the larger width. Example: widest item 140
                // and prompt 220 give 220.
                wrappingListPopupWindow.setContentWidth(Math.max(measureMaxItemWidth(context, adapter), promptText.getMeasuredWidth()));
            }
            
            return wrappingListPopupWindow;
        }
        
        public WrappingListPopupWindow show() {
            WrappingListPopupWindow wrappingListPopupWindow = build();
            wrappingListPopupWindow.show();
            return wrappingListPopupWindow;
        }
    }
}
