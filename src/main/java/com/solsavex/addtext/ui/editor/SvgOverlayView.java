/*
 * Shows one StrokeItem scaled to fit and centered inside a 4dp padding. On each size change it
 * builds an ImageTransform for the padded area, then a PageMatrix from it, sized to the item and
 * fit centered. setSvgOverlay rebuilds only the matrix, which does nothing until a size is known,
 * and onDraw then translates by the padding and draws through that matrix.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solsavex.addtext.transform.AbstractTransform;

import unnamed.AppResources;
import unnamed.ColorUtils;
import unnamed.DialogUtils;
import unnamed.ImageTransform;
import unnamed.PageMatrix;
import unnamed.StrokeItem;

public class SvgOverlayView extends AppCompatImageView {
	public PageMatrix svgDrawer;
	public StrokeItem svgOverlay;
	public int padding;
	public ImageTransform layoutState = null;

	public SvgOverlayView(Context context) {
		super(context);
		svgDrawer = null;
		padding = (int) DialogUtils.dpToPx(4.0F);
	}

	public SvgOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		svgDrawer = null;
		padding = (int) DialogUtils.dpToPx(4.0F);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (isInEditMode()) {
			canvas.drawColor(ColorUtils.getColor(getContext(), AppResources.Colors.just_gray));
			return;
		}

		if (svgOverlay == null) {
			return;
		}

		// This shift pairs with layoutState being sized to the width and height minus both
		// paddings, so the content lands in the inset area.
		canvas.translate(padding, padding);
		svgDrawer.applyToCanvas(canvas);
		svgOverlay.drawContent(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Forces software rendering on every size change unless it is already set.
		if (getLayerType() != LAYER_TYPE_SOFTWARE) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}

		// Layout state first, because rebuildDrawer returns early while it is null.
		rebuildLayoutState();
		rebuildDrawer();
	}

	public final void rebuildDrawer() {
		if (layoutState == null || svgOverlay == null) {
			return;
		}

		svgDrawer = new PageMatrix(layoutState);
		svgDrawer.setPageSize(svgOverlay);
		svgDrawer.fit(AbstractTransform.Alignment.CENTER);
		invalidate();
	}

	public final void rebuildLayoutState() {
		// Padding comes off both sides; a view under 8dp across gets a negative usable size.
		final int usableWidth = getWidth() - padding * 2;
		final int usableHeight = getHeight() - padding * 2;

		layoutState = new ImageTransform();
		layoutState.setViewSize(usableWidth, usableHeight);
		layoutState.setBounds(usableWidth, usableHeight);
		layoutState.fit();
	}

	public void setSvgOverlay(StrokeItem svgOverlay) {
		this.svgOverlay = svgOverlay;
		rebuildDrawer();
	}
}
