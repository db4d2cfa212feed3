/*
 * Draws a single TextOverlay with its own transform and nothing else. Outside the layout editor,
 * setTextOverlay must be called before the first draw, because onDraw uses the overlay without a
 * null check and setting it does not invalidate the view.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TextOverlay;

public class TextOverlayContainerView extends View {
	public TextOverlay textOverlay;

	public TextOverlayContainerView(Context context) {
		this(context, null);
	}

	public TextOverlayContainerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextOverlayContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setTextOverlay(TextOverlay textOverlay) {
		this.textOverlay = textOverlay;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (isInEditMode()) {
			return;
		}
		textOverlay.drawTransformed(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
