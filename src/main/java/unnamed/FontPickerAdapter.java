/*
 * RecyclerView adapter for the full-screen font picker. Each row previews a font, marks favorites
 * and pro-only fonts, and for user fonts shows a delete icon while the fonts fragment is on the My
 * fonts category. The inherited list backs every position lookup, while items is a separate copy
 * made by setItems. Taps, star taps, long presses and delete taps are wired in onCreateViewHolder
 * and resolve their font from the holder's adapter position, doing nothing when that position is
 * out of range. Row taps and favorite changes reach the inherited listener as a PreviewAction plus
 * the position.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextToolsPanel;

import java.util.ArrayList;
import java.util.List;

public class FontPickerAdapter extends BaseListAdapter<Font, FontPickerAdapter.FontViewHolder> {

    public List<Font> items;
    /**
     * Passed along with each typeface that bindItem sets on a row's preview view.
     */
    public String tagPrefix;

    public FontPickerAdapter(String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    /**
     * Resolves the font before showing the dialog; the yes button runs deleteFont with that
     * captured font, so a later shift in positions does not change which font is deleted.
     */
    public final void confirmDelete(FontViewHolder holder) {
        Font font = getItem(holder.getAdapterPosition());
        // A holder whose position is no longer inside the shown list gets no dialog.
        if (font == null) return;
        new AlertDialogBuilder(holder.itemView.getContext())
                .setTitle(font.getFileName())
                .setMessage(R.string.gen_are_you_sure_delete)
                .setPositiveButton(R.string.gen_yes, (d, v) -> deleteFont(font, holder, d, v))
                .setNegativeButton(R.string.gen_no, null)
                .show();
    }

    public List<Font> getItems() {
        return items;
    }

    /**
     * The fonts shown now: items filtered by the search. The inherited list holds them, while
     * items keeps every font of the category.
     */
    public List<Font> getItemList() {
        return super.items;
    }

    /**
     * Returns the shown list, the same one getItemList returns, not the items copy.
     */
    public List<Font> getAllFonts() {
        return getItemList();
    }

    public void addFonts(List<Font> fonts) {
        // Appends to the shown list only and redraws every row; items is left as it is.
        getItemList().addAll(fonts);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Empties only the shown list; items keeps its fonts.
        getItemList().clear();
        notifyDataSetChanged();
    }

    /**
     * Null outside the shown list.
     */
    @Override
    public Font getItem(int position) {
        return position >= 0 && position < getItemList().size() ? getItemList().get(position) : null;
    }

    public Font getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public int indexOf(Font font) {
        return getItemList().indexOf(font);
    }

    @Override
    public void removeItem(Font font) {
        int position = indexOf(font);
        // Fonts not in the list give -1 from indexOf and are ignored; a found font is removed by
        // index, so only its first equal entry goes, and only that row is animated out.
        if (position >= 0) {
            getItemList().remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return getItemList().size();
    }

    public Font getSelectedFont() {
        // Null whenever selectedPosition falls outside the shown list.
        return getItem(selectedPosition);
    }

    /**
     * The selected row is the expanded one: tapping it again opens its family's variants.
     */
    public boolean isExpanded(int position) {
        return position == selectedPosition;
    }

    public boolean isUserFontItem(int position) {
        // Positions outside the shown list yield false rather than throwing.
        Font font = getItem(position);
        return font != null && font.isUserFont();
    }

    /**
     * Order matters. The item leaves this list first, then the font store and editor are updated.
     * The font leaves items last, so items still holds every other font of the category.
     */
    public final void deleteFont(Font font, FontViewHolder holder, DialogInterface d, int v) {
        removeItem(font);
        // The cast requires the row to have been inflated in an EditorActivity; any other host
        // throws ClassCastException.
        EditorActivity ec = (EditorActivity) holder.itemView.getContext();
        FontUtils.removeFont(font, ec.getEditorModel().getElements());
        // Redraws the editor after its elements have been passed to removeFont.
        ec.getEditorView().invalidate();
        TextToolsPanel.saveMyFontsCount();
        if (items != null) items.remove(font);
    }


    public final void onItemClick(FontViewHolder holder, View v) {
        int p = holder.getAdapterPosition();
        Font font = getItem(p);
        if (font == null) return;
        // User fonts and non-Google fonts go straight to the listener; a Google font is sent only
        // once its preview view already holds a typeface, so a tap before that does nothing.
        if (!isUserFontItem(p)) {
            if (font.isGoogleFont()) {
                FontPreviewable fontText = v.findViewById(R.id.font_textview);
                if (fontText.getPreviewTypeface() == null) {
                    // the typeface of this font is not loaded yet
                    return;
                }
            }
        }
        listener.onAction(p, PreviewAction.ITEM);
    }

    public final void onFavoriteClick(FontViewHolder holder, View v) {
        int p = holder.getAdapterPosition();
        Font font = getItem(p);
        if (font == null) return;
        // Toggles membership: a non-favorite is added and reported as FAVORITE_ADD, a favorite is
        // removed, reported as FAVORITE_DELETE and logged; either way the row is rebound so its
        // star icon updates.
        if (!FavoriteFonts.isFavorite(font)) {
            FavoriteFonts.add(font);
            listener.onAction(p, PreviewAction.FAVORITE_ADD);
        } else {
            FavoriteFonts.remove(font);
            listener.onAction(p, PreviewAction.FAVORITE_DELETE);
            AnalyticsEvents.logFontFavoriteRemove();
        }
        notifyItemChanged(p);
    }

    public final void onDeleteClick(FontViewHolder holder, View v) {
        confirmDelete(holder);
    }

    public final boolean onItemLongClick(FontViewHolder holder, View v) {
        Font font = getItem(holder.getAdapterPosition());
        // A row with no font is left unchanged.
        if (font == null) return false;
        // reveal the delete icon while the fonts fragment shows the "My fonts" category
        Fragment frag = ((EditorActivity) v.getContext()).getSupportFragmentManager().findFragmentByTag("fullscreenFontsFrag_tag");
        // The icon is only made visible here, never hidden, and only when the tagged fragment
        // exists and reports the My fonts category; unlike bindItem, this branch does not check
        // that the row is a user font.
        if (holder.deleteIcon.getVisibility() != View.VISIBLE) {
            if (frag != null) {
                if (((FontPickerFragment) frag).isMyFontsCategory()) {
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        // The long click is reported as not consumed, whether or not the icon was revealed.
        return false;
    }

    public void setItems(List<Font> itemList) {
        // Copies the given list, so later changes to the caller's list do not reach items; the
        // shown list is not touched and no notify is sent.
        items = new ArrayList<>(itemList.size());
        items.addAll(itemList);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(FontViewHolder holder, int position) {
        // Lets the base adapter bind first, then reads the font back by the holder's adapter
        // position rather than the position argument.
        super.onBindViewHolder(holder, position);
        int p = holder.getAdapterPosition();
        Font font = getItem(p);
        // The delete icon is visible only for user fonts while the fragment is on My fonts, and is
        // set to GONE in every other case because recycled holders may still show it from an
        // earlier row.
        if (isUserFontItem(p)) {
            Fragment frag = ((EditorActivity) holder.itemView.getContext()).getSupportFragmentManager().findFragmentByTag("fullscreenFontsFrag_tag");
            if (frag != null && ((FontPickerFragment) frag).isMyFontsCategory()) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
            }
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }

        // A font in the supported list counts as pro-only while billing reports no pro access;
        // such a row shows the badge and no star.
        boolean proItem = font.isInSupportedList() && !BillingManager.getInstance().getState().hasProAccess();
        holder.proBadge.setVisibility(proItem ? View.VISIBLE : View.GONE);
        // Pro rows hide the star, favorites show a filled star, other user fonts show an empty
        // star that can be tapped to add them, and all remaining fonts show none.
        if (proItem) {
            holder.favIcon.setVisibility(View.GONE);
        } else if (FavoriteFonts.isFavorite(font)) {
            holder.favIcon.setVisibility(View.VISIBLE);
            holder.favIcon.setImageResource(R.drawable.ic_star_24dp);
        } else {
            if (isUserFontItem(p)) {
                holder.favIcon.setVisibility(View.VISIBLE);
                holder.favIcon.setImageResource(R.drawable.ic_star_border_24dp);
            } else {
                holder.favIcon.setVisibility(View.GONE);
            }
        }

        TooltipCompat.setTooltipText(holder.itemView, font.getLabel());

        // Google fonts are loaded through FontCache into the preview view; other fonts get their
        // typeface from FontUtils directly.
        if (font.isGoogleFont()) {
            FontCache.getInstance().loadTypeface(tagPrefix, font, holder.fontText, true, null);
        } else {
            holder.fontText.setPreviewTypeface(FontUtils.getTypeface(font), tagPrefix);
        }
        // show variant number
        int n = FontFamilies.countVariants(font.getName());
        // For example a family with 4 variants shows 4, while a single-variant font shows an empty
        // count.
        if (n > 1)
            holder.variantCount.setText(String.valueOf(n));
        else
            holder.variantCount.setText("");
        // show the label under the preview
        holder.smallText.setText(font.getLabel());

    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_font_preview_full_screen, parent, false);
        FontViewHolder holder = new FontViewHolder(layout);
        // Listeners capture the holder, not a position, so each event looks up the row's current
        // adapter position when it fires.
        layout.setOnClickListener(v -> onItemClick(holder, v));
        holder.favIcon.setOnClickListener(v -> onFavoriteClick(holder, v));
        holder.deleteIcon.setOnClickListener(v -> onDeleteClick(holder, v));
        layout.setOnLongClickListener(v -> onItemLongClick(holder, v));
        return holder;
    }


    /**
     * Looks up the row's views once at creation so binding does not repeat findViewById.
     */
    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public FontPreviewable fontText;
        public TextView smallText;
        public ImageView deleteIcon;
        public ImageView favIcon;
        public TextView variantCount;
        public View proBadge;

        public FontViewHolder(View layout) {
            super(layout);
            fontText = layout.findViewById(R.id.font_textview);
            smallText = layout.findViewById(R.id.font_textview_small);
            deleteIcon = layout.findViewById(R.id.font_delete);
            favIcon = layout.findViewById(R.id.font_fav_icon);
            variantCount = layout.findViewById(R.id.font_variant_number);
            proBadge = layout.findViewById(R.id.font_pro_badge);

        }
    }

}
