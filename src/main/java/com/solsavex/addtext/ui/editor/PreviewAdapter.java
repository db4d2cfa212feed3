/*
 * Shows style previews using the row layout passed to the constructor and sends a tap on a row to
 * the base adapter's listener as an ITEM action with that row's StyleItem. It keeps no selection
 * state and does not call the base onBindViewHolder.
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

public class PreviewAdapter extends BaseListAdapter {
	public static class PreviewHolder extends RecyclerView.ViewHolder {
		public TextStylePreviewView preview;

		public PreviewHolder(View itemView) {
			super(itemView);
			preview = itemView.findViewById(AppResources.ViewId.text_style_preview);
		}
	}

	public final int layoutRes;

	public PreviewAdapter(int layoutRes) {
		this.layoutRes = layoutRes;
	}

	/**
	 * The listener is checked first, so a click before a listener is set does nothing.
	 */
	public final void onItemClick(PreviewHolder holder, View view) {
		if (listener == null) {
			return;
		}

		// The current adapter position is read at click time, so rows that have moved since
		// binding still report the right item.
		final TextStyles.StyleItem item = (TextStyles.StyleItem) getItem(holder.getAdapterPosition());
		if (item == null) {
			return;
		}

		listener.onAction(holder.getAdapterPosition(), PreviewAction.ITEM, item);
	}

	public void bindPreview(PreviewHolder holder, int position) {
		// Binding reads items directly, so position must be within the list's range.
		final TextStyles.StyleItem item = (TextStyles.StyleItem) items.get(position);
		holder.preview.setTextOverlay(item.style);
	}

	@Override
	public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PreviewHolder holder =
				new PreviewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
		holder.itemView.setOnClickListener((View view) -> onItemClick(holder, view));
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPreview((PreviewHolder) holder, position);
	}
}
