/*
 * A vertical LinearLayout that lines up the seek bars of its SettingsSeekBar children so every bar
 * starts at the same x position. onMeasure measures the children, forces the visible bars to one
 * common width and measures again. If any visible bar then reports compact mode, or the container
 * is forced compact, every bar is switched to compact mode and measured a third time. onLayout
 * computes one shared seek bar x from the measured sizes and pushes it to every bar before the
 * normal layout runs. The container's own size is the widest visible child by the sum of the
 * visible children's heights, clamped to the measure spec.
 */
package com.solsavex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.Logger;

public class SettingsSeekBarContainer extends LinearLayout {
    
    /**
     * Read at each onMeasure; when true, the bars are always measured in compact mode and width
     * equalization is skipped.
     */
    public boolean forceCompactMode = false;
    
    public SettingsSeekBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
    
    /**
     * Returns the index of the visible bar with the widest title, or -1 if no bar is visible or
     * every width is 0. A positive title width is cached on the child, and a zero width falls back
     * to the cached one. Ties keep the earlier child because the comparison is strict.
     */
    private int getChildIndexWithMaxTitleWidth() {
        final int childCount = getChildCount();
        int maxWidth = 0;
        int maxIndex = -1;
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child instanceof SettingsSeekBar && child.getVisibility() == VISIBLE) {
                SettingsSeekBar settingsSeekBar = (SettingsSeekBar) child;
                int width = settingsSeekBar.getTitleTextView().getMeasuredWidth();
                if (width > 0) {
                    settingsSeekBar.setActualMeasuredTitleWidth(width);
                } else {
                    width = settingsSeekBar.getActualMeasuredTitleWidth();
                }
                if (width > maxWidth) {
                    maxIndex = i;
                    maxWidth = width;
                }
            }
        }
        return maxIndex;
    }
    
    /**
     * Used as the one representative bar for the compact-mode offset; returns null when no bar is
     * visible.
     */
    private SettingsSeekBar getFirstVisibleSettingsSeekBar() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child instanceof SettingsSeekBar && child.getVisibility() == VISIBLE) {
                return (SettingsSeekBar) child;
            }
        }
        return null;
    }
    
    /**
     * Reaches hidden bars too, so a bar that becomes visible later already carries the current
     * mode.
     */
    private void setChildrenForceCompactMode(boolean shouldForceCompact) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child instanceof SettingsSeekBar) {
                ((SettingsSeekBar) child).setForceCompactMode(shouldForceCompact);
            }
        }
    }
    
    
    /**
     * Hidden bars also receive the x, matching setChildrenForceCompactMode.
     */
    private void setChildrenSeekBarX(int targetSeekBarX) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child instanceof SettingsSeekBar) {
                ((SettingsSeekBar) child).setSeekBarX(targetSeekBarX);
            }
        }
    }
    
    /**
     * First pass finds the largest actual measured width among visible bars, second pass forces
     * each of them to it, so the next measureChildren sizes them equally. With no visible bars
     * nothing is set.
     */
    public final void forceEqualChildWidths() {
        int maxWidth = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child instanceof SettingsSeekBar && child.getVisibility() == VISIBLE) {
                SettingsSeekBar settingsSeekBar = (SettingsSeekBar) child;
                int measuredWidth = settingsSeekBar.getActualMeasuredWidth();
                if (measuredWidth > maxWidth) {
                    maxWidth = measuredWidth;
                }
            }
        }

        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child instanceof SettingsSeekBar && child.getVisibility() == VISIBLE) {
                SettingsSeekBar settingsSeekBar = (SettingsSeekBar) child;
                settingsSeekBar.setForceWidth(maxWidth);
            }
        }
    }
    
    /**
     * Hidden bars are ignored; one visible compact bar is enough to return true.
     */
    public final boolean hasChildInCompactMode() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child instanceof SettingsSeekBar && child.getVisibility() == VISIBLE) {
                SettingsSeekBar settingsSeekBar = (SettingsSeekBar) child;
                if (settingsSeekBar.isInCompactMode()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * EXACTLY returns the spec size; otherwise sums the visible heights, clamped for AT_MOST.
     * Example: heights 40 and 60 under AT_MOST 80 give 80, and under UNSPECIFIED give 100.
     */
    public final int measureContentHeight(int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        final int maxWidth = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = 0;
        
        if (widthMode == MeasureSpec.EXACTLY) {
            return maxWidth;
        }
        
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                measuredHeight += child.getMeasuredHeight();
            }
        }

        if (widthMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, maxWidth);
        }
        
        return measuredHeight;
    }
    
    /**
     * Same spec handling as the height, but takes the widest visible child. Example: widths 120
     * and 200 under AT_MOST 150 give 150.
     */
    public final int measureContentWidth(int widthMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredWidth = 0;
        
        if (widthMode == MeasureSpec.EXACTLY) {
            return maxWidth;
        }

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                int measuredChildWidth = child.getMeasuredWidth();
                if (measuredChildWidth > measuredWidth) {
                    measuredWidth = measuredChildWidth;
                }
            }
        }
        
        if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, maxWidth);
        }
        
        return measuredWidth;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The x is set before super.onLayout so the bars are laid out with it. Example in normal
        // mode: container 600, bar 500, widest title 120 gives 120 + 100 / 2 = 170.
        if (!hasChildInCompactMode()) {
            int childIndex = getChildIndexWithMaxTitleWidth();
            if (childIndex > -1) {
                SettingsSeekBar child = (SettingsSeekBar) getChildAt(childIndex);
                int titleWidth = child.getTitleTextView().getMeasuredWidth();
    
                // A title that reports no width falls back to the cached value, as in
                // getChildIndexWithMaxTitleWidth.
                if (titleWidth <= 0) {
                    titleWidth = child.getActualMeasuredTitleWidth();
                }
    
                int availableWidth = getMeasuredWidth() - child.getActualMeasuredWidth();
                int seekBarX = titleWidth + (availableWidth / 2);
                setChildrenSeekBarX(seekBarX);
            }
        } else {
            // In compact mode only the centering offset is used. Example: 600 - 500 gives 50.
            SettingsSeekBar child = getFirstVisibleSettingsSeekBar();
            if (child != null) {
                int availableWidth = getMeasuredWidth() - child.getActualMeasuredWidth();
                int seekBarX = availableWidth / 2;
                setChildrenSeekBarX(seekBarX);
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.log("asdf", "container.onMeasure() widthSpec - " + MeasureSpec.toString(widthMeasureSpec) + " " + MeasureSpec.toString(heightMeasureSpec));
        if (!forceCompactMode) {
            // measure normally, align widths, then fall back to compact mode if any child needs it
            setChildrenForceCompactMode(false);
            // Compact mode is reset first so a previous compact pass does not carry over. This
            // pass gives each bar the natural width that forceEqualChildWidths reads, and the
            // second pass applies the forced width.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            forceEqualChildWidths();
            measureChildren(widthMeasureSpec, heightMeasureSpec);
    
            if (hasChildInCompactMode() || forceCompactMode) {
                setChildrenForceCompactMode(true);
                // Measured again so the final sizes reflect compact layout.
                measureChildren(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            setChildrenForceCompactMode(true);
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }
        // Uses the children's sizes from the last measure pass above.
        setMeasuredDimension(measureContentWidth(widthMeasureSpec), measureContentHeight(heightMeasureSpec));
    }

    /**
     * Only stores the flag, which takes effect at the next measure.
     */
    public void setForceCompactMode(boolean forceCompactMode) {
        this.forceCompactMode = forceCompactMode;
    }
}
