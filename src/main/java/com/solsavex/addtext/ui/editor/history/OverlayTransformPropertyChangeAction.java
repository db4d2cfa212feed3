package com.solsavex.addtext.ui.editor.history;

import com.solsavex.addtext.overlay.AbstractOverlay;

/**
 * Adds no behaviour or state. It differs from OverlayPropertyChangeAction only in type.
 */
public class OverlayTransformPropertyChangeAction extends OverlayPropertyChangeAction
{
	public OverlayTransformPropertyChangeAction(AbstractOverlay overlay)
	{
		super(overlay);
	}
}
