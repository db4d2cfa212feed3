package com.solsavex.addtext.ui.editor.history;

/**
 * Has no members of its own. BackgroundRasterChangeAction and BitmapOverlayRasterChangeAction
 * derive from it.
 */
public abstract class BackgroundAction extends HistoryAction
{}
