/*
 * Shows text style previews in a list and sends row taps to the base adapter's listener as ITEM,
 * SETTING or DELETE actions. onCreateViewHolder wires each row's clicks to the handler methods.
 * Those handlers read the row's current adapter position, not the position it was bound at.
 * Tapping the row that is already selected acts like tapping its settings button. A long press
 * toggles selectionMode, which shows delete buttons on all named rows at once.
 */
package com.solsavex.addtext.ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.home.TextStylePreviewView;

import unnamed.PreviewAction;
import unnamed.AppResources;
import unnamed.BaseListAdapter;
import unnamed.TextOverlay;
import unnamed.TextStyle;

public class AdvancedStyleAdapter extends BaseListAdapter {
	/**
	 * When true, delete buttons show on every named row, not only the selected one; only a long
	 * press flips it.
	 */
	public boolean selectionMode = false;
	public static class AdvancedHolder extends RecyclerView.ViewHolder {
		public TextStylePreviewView preview;
		public View deleteButton;
		public View settingsButton;

		public AdvancedHolder(View itemView) {
			super(itemView);
			preview = itemView.findViewById(AppResources.ViewId.text_style_preview);
			deleteButton = itemView.findViewById(AppResources.ViewId.style_delete);
			settingsButton =itemView.findViewById(AppResources.ViewId.style_settings);
		}
	}

	/**
	 * Scans the items in order and compares TextStyles with isSameAs, so the first match wins; -1
	 * means no match, which is also the result for an empty list.
	 */
	public int findStyleIndex(TextOverlay style) {
		TextStyle settings = style.getStyle();
		for (int i = 0; i < getItemCount(); i++) {
			TextStyles.StyleItem item = (TextStyles.StyleItem) getItem(i);
			if (settings.isSameAs(item.style.getStyle())) {
				return i;
			}
		}
		return -1;
	}

	public final void onItemClick(AdvancedHolder holder, View view) {
		if (listener == null) {
			return;
		}

		final TextStyles.StyleItem item = (TextStyles.StyleItem) getItem(holder.getAdapterPosition());
		if (item == null) {
			return;
		}

		// A first tap goes to the listener as an ITEM action; a second tap on the selected row is
		// forwarded to the settings button, so it ends up in onSettingsClick.
		if (holder.getAdapterPosition() != selectedPosition) {
			listener.onAction(holder.getAdapterPosition(), PreviewAction.ITEM, item);
		} else {
			holder.settingsButton.performClick();
		}
	}

	public final boolean onItemLongClick(View view) {
		// notifyDataSetChanged rebinds every row, because each row's delete visibility depends on
		// this flag.
		selectionMode = !selectionMode;
		notifyDataSetChanged();
		return true;
	}

	public final void onDeleteClick(AdvancedHolder holder, View view) {
		if (listener == null) {
			return;
		}

		final TextStyles.StyleItem item = (TextStyles.StyleItem) getItem(holder.getAdapterPosition());
		if (item == null) {
			return;
		}

		listener.onAction(holder.getAdapterPosition(), PreviewAction.DELETE, item);
	}

	public final void onSettingsClick(AdvancedHolder holder, View view) {
		if (listener == null) {
			return;
		}

		final TextStyles.StyleItem item = (TextStyles.StyleItem) getItem(holder.getAdapterPosition());
		if (item == null) {
			return;
		}

		// Unlike the ITEM and DELETE actions, this one also passes the row view.
		listener.onAction(holder.getAdapterPosition(), PreviewAction.SETTING, item, holder.itemView);
	}

	public void bindAdvancedItem(AdvancedHolder holder, int position) {
		// The base binding runs first; the selection highlight, preview and button visibility are
		// set afterwards.
		super.onBindViewHolder(holder, position);
		holder.preview.setSelected(position == selectedPosition);

		final TextStyles.StyleItem item = (TextStyles.StyleItem) items.get(position);
		holder.preview.setTextOverlay(item.style);
		// Example: a named item at position 3 with selectedPosition 5 keeps its delete button
		// hidden until a long press sets selectionMode; unnamed items never show it.
		holder.deleteButton.setVisibility(item.isNamed() && (position == selectedPosition || selectionMode) ? View.VISIBLE : View.GONE);
		holder.settingsButton.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
	}

	@Override
	public AdvancedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		AdvancedHolder holder = new AdvancedHolder(LayoutInflater.from(parent.getContext())
				.inflate(AppResources.LayoutIds.single_text_style_preview_advanced, parent, false));
		// The lambdas capture the holder, so each handler reads that holder's adapter position at
		// the moment of the click.
		holder.itemView.setOnClickListener((View view) -> onItemClick(holder, view));
		holder.itemView.setOnLongClickListener((View view) -> onItemLongClick(view));
		holder.deleteButton.setOnClickListener((view1) -> onDeleteClick(holder, view1));
		holder.settingsButton.setOnClickListener((view1) -> onSettingsClick(holder, view1));
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindAdvancedItem((AdvancedHolder) holder, position);
	}

}
