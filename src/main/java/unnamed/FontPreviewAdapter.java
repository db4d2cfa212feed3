/*
 * RecyclerView adapter for a row of font previews, with a settings cell at adapter position 0, so
 * font p sits at list index p - 1. Each font cell draws the font's label, the selected text or the
 * custom text according to textOption, and also shows a favourite star, a pro badge, a delete
 * button and a variant count. Tapping the settings cell slides a panel into the activity's
 * fullscreen tools container. The panel's seek bar, radio group and text field write fontSize,
 * textOption and customText through the listener classes, which save the values to AppPreferences
 * and redraw the list. Font taps and favourite toggles are reported to listener as PreviewAction
 * values.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextToolsPanel;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for font Preview list
 */
public class FontPreviewAdapter extends BaseListAdapter<Font, RecyclerView.ViewHolder> {

    /**
     * 1 shows the label in the font, 2 the label in the default typeface, 3 the selected text and
     * 4 the custom text; the default is 1.
     */
    public int textOption = AppPreferences.getPreferences().getInt("settingTextOption", 1);
    /**
     * Width of each preview cell in dp, converted to pixels when cells are created and bound.
     */
    public int fontSize;
    /**
     * Also the seek bar's maximum; for example, a 411 dp wide screen gives 339.
     */
    public final int maxFontSize;
    public String selectedText;
    public String customText;

    public List<Font> items;

    public final ViewGroup toolsContainer;
    public final Animation slideDownAnimation;
    /**
     * Assigned only when the settings cell's holder is created.
     */
    public View settingsButton;
    public final Animation slideUpAnimation;

    public FontPreviewAdapter(EditorActivity editorActivity) {

        // Used only when no "settingSizeOption" has been saved: the cell width dimension,
        // converted to dp.
        int defaultFontSize = (int) DialogUtils.pxToDp(editorActivity.getResources().getDimensionPixelSize(R.dimen.font_preview_cell_width));
        fontSize = AppPreferences.getPreferences().getInt("settingSizeOption", defaultFontSize);
        customText = AppPreferences.getPreferences().getString("settingTextCustomText", editorActivity.getString(R.string.gen_enter_text_here));

        maxFontSize = (int) DialogUtils.pxToDp(DialogUtils.getScreenWidth(editorActivity)) - 72;

        toolsContainer = editorActivity.findViewById(R.id.fullscreen_container_for_tools);

        final Context applicationContext = AddTextApplication.getInstance();
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.editor_panel_slide_down_2);
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.editor_panel_slide_up_2);
        // The button is deselected and disabled for the length of the slide-up so it can't be
        // tapped mid-animation; the container is hidden only once the animation ends.
        slideUpAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getSettingsButton(FontPreviewAdapter.this).setSelected(false);
                getSettingsButton(FontPreviewAdapter.this).setEnabled(false);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                editorActivity.findViewById(R.id.fullscreen_container_for_tools).setVisibility(View.GONE);

                getSettingsButton(FontPreviewAdapter.this).setEnabled(true);
            }
        });
    }

    /**
     * The view argument is ignored; the container is hidden by the slide-up listener when the
     * animation finishes.
     */
    private void hidePanel(View view) {
        toolsContainer.startAnimation(slideUpAnimation);
    }

    /**
     * These static accessors let the separate listener classes read and write the adapter's state.
     */
    public static View getSettingsButton(FontPreviewAdapter adapter) {
        return adapter.settingsButton;
    }

    public static int getFontSize(FontPreviewAdapter adapter) {
        return adapter.fontSize;
    }

    public static int setFontSize(FontPreviewAdapter adapter, int fontSize) {
        return adapter.fontSize = fontSize;
    }

    public static int getTextOption(FontPreviewAdapter adapter) {
        return adapter.textOption;
    }

    public static int setTextOption(FontPreviewAdapter adapter, int textOption) {
        return adapter.textOption = textOption;
    }

    public static String getSelectedText(FontPreviewAdapter adapter) {
        return adapter.selectedText;
    }

    public static String setSelectedText(FontPreviewAdapter adapter, String selectedText) {
        return adapter.selectedText = selectedText;
    }

    public static String getCustomText(FontPreviewAdapter adapter) {
        return adapter.customText;
    }

    public static String setCustomText(FontPreviewAdapter adapter, String customText) {
        return adapter.customText = customText;
    }

    /**
     * Returns true when the panel was visible and its slide-up started; it stays VISIBLE until
     * that animation ends.
     */
    public boolean hidePanelIfShown() {

        if (toolsContainer.getVisibility() == View.VISIBLE) {
            toolsContainer.startAnimation(slideUpAnimation);
            return true;
        }

        return false;
    }

    /**
     * Integer division: with maxFontSize 339 the limit is 169, so a size of 170 counts as large.
     */
    public boolean isLargeSize() {
        return fontSize > maxFontSize / 2;
    }

    /**
     * The index is looked up when the click happens, so it stays correct after items move.
     */
    public final void onFontClick(final FontViewHolder holder, final View view) {

        int i = getItemIndex(holder);
        int position = holder.getAdapterPosition();

        Font font = getItem(i);

        if (font == null) {
            return;
        }

        boolean isAll = isShowingAll(position);

        // A Google font whose typeface has not loaded yet ignores taps unless it is already the
        // selected cell.
        if (!isAll && font.isGoogleFont() &&
                ((FontPreviewable) view.findViewById(R.id.font_textview)).getPreviewTypeface() == null) {
            return;
        }

        listener.onAction(position, PreviewAction.ITEM, i);
    }

    /**
     * Toggles the font's favourite status, reports an add or a delete with both the position and
     * the index, and logs analytics only on removal.
     */
    public final void onFavoriteClick(final FontViewHolder holder, final View view) {
        int i = getItemIndex(holder);
        int position = holder.getAdapterPosition();

        Font font = getItem(i);

        if (font == null) {
            return;
        }

        boolean isFavorite = FavoriteFonts.isFavorite(font);

        if (!isFavorite) {
            FavoriteFonts.add(font);
            listener.onAction(position, PreviewAction.FAVORITE_ADD, i);
        } else {
            FavoriteFonts.remove(font);
            listener.onAction(position, PreviewAction.FAVORITE_DELETE, i);
            AnalyticsEvents.logFontFavoriteRemove();
        }

        // Redraws only this cell so its star matches the new state.
        notifyItemChanged(position);
    }

    public final void onDeleteClick(final FontViewHolder holder, final View view) {
        showDeleteDialog(holder);
    }

    /**
     * Reveals the delete button only while My fonts is showing, and returns false, reporting the
     * long press as not handled.
     */
    public final boolean onFontLongClick(final FontViewHolder holder, final View view) {
        int i = getItemIndex(holder);
        Font font = getItem(i);

        if (font == null) {
            return false;
        }

        if (holder.deleteButton.getVisibility() != View.VISIBLE &&
                ((EditorActivity) view.getContext()).getEditorController().getTextTools().isMyFontsShowing()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        return false;
    }

    /**
     * Stores a copy of the given list.
     */
    public void setItems(List<Font> items) {
        this.items = new ArrayList<>(items.size());
        this.items.addAll(items);
    }

    /**
     * Position 0 gets only a tooltip; every other position is bound as a font cell.
     */
    public void bindItem(FontViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == 1) {
            TooltipCompat.setTooltipText(holder.itemView, holder.itemView.getContext().getString(R.string.gen_settings));
            return;
        }

        ((View) holder.fontName).getLayoutParams().width = DialogUtils.dpToPxInt(fontSize);

        super.onBindViewHolder(holder, position);
        int itemIndex = getItemIndex(holder);
        int pos = holder.getAdapterPosition();
        Font font = getItem(itemIndex);

        boolean isAll = isShowingAll(pos);
        // The delete button shows only on the selected cell, and only while My fonts is showing.
        holder.deleteButton.setVisibility((isAll &&
                ((EditorActivity) holder.itemView.getContext()).getEditorController().getTextTools().isMyFontsShowing()) ?
                View.VISIBLE : View.GONE);

        // Fonts on the supported list carry the pro badge until the user has pro access.
        boolean isProFont = font.isInSupportedList() && !BillingManager.getInstance().getState().hasProAccess();
        holder.proBadge.setVisibility(isProFont ? View.VISIBLE : View.GONE);

        // Order matters: pro fonts never show a star, favourites show a filled star on every cell,
        // and other fonts show an outline star only on the selected cell.
        if (isProFont) {
            holder.favoriteIcon.setVisibility(View.GONE);
        } else if (FavoriteFonts.isFavorite(font)) {
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            holder.favoriteIcon.setImageResource(R.drawable.ic_star_24dp);
        } else if (isAll) {
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            holder.favoriteIcon.setImageResource(R.drawable.ic_star_border_24dp);
        } else {
            holder.favoriteIcon.setVisibility(View.GONE);
        }

        TooltipCompat.setTooltipText(holder.itemView, font.getLabel());

        // For example, option 2 shows the label in Typeface.DEFAULT; a value outside 1 to 4 leaves
        // the text null.
        String text = null;
        boolean setFont = true;

        if (1 == textOption) {
            text = font.getLabel();
        } else if (2 == textOption) {
            text = font.getLabel();
            setFont = false;
        } else if (3 == textOption) {
            text = selectedText;
        } else if (4 == textOption) {
            text = customText;
        }
        // Google fonts get their typeface through FontCache; other fonts are set directly, with
        // the default typeface used when setFont is false.
        if (font.isGoogleFont()) {
            FontCache.getInstance().loadTypeface(text, font, holder.fontName, setFont, null);
        } else {
            holder.fontName.setPreviewTypeface(setFont ? FontUtils.getTypeface(font) : Typeface.DEFAULT, text);
        }


        // A family of 3 variants shows "3"; with a single variant the count is blank.
        int c = FontFamilies.countVariants(font.getName());

        if (c > 1) {
            holder.variantCount.setText(String.valueOf(c));
        } else {
            holder.variantCount.setText("");
        }
    }

    /**
     * Converts a list index to an adapter position, skipping the settings cell: index 0 gives 1,
     * and a missing font gives -1.
     */
    public int getDisplayPosition(Font font) {
        int index = indexOf(font);
        return index >= 0 ? index + 1 : -1;
    }

    /**
     * The inverse mapping; the settings cell at position 0 gives -1.
     */
    public int getItemIndex(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - 1;
    }

    /**
     * Both layouts use FontViewHolder. The settings holder records settingsButton and matches its
     * selected state to whether the panel is open.
     */
    @Override
    public FontViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_font_preview_setting, parent, false);
            FontViewHolder holder = new FontViewHolder(view);
            settingsButton = holder.settingsButton;
            settingsButton.setSelected(toolsContainer.getVisibility() == View.VISIBLE);
            holder.itemView.setOnClickListener((v) -> toggleSettingsPanel(parent, v));
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_font_preview, parent, false);
        FontViewHolder holder = new FontViewHolder(view);

        ((View) holder.fontName).getLayoutParams().width = DialogUtils.dpToPxInt(fontSize);

        // The listeners hold the holder, not a position, so they resolve the current position on
        // each click.
        holder.itemView.setOnClickListener((v) -> onFontClick(holder, v));
        holder.favoriteIcon.setOnClickListener((v) -> onFavoriteClick(holder, v));
        holder.deleteButton.setOnClickListener((v) -> onDeleteClick(holder, v));
        holder.itemView.setOnLongClickListener((v) -> onFontLongClick(holder, v));
        return holder;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the settings cell at position 0.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((FontViewHolder) viewHolder, position);
    }

    /**
     * Views missing from the inflated layout stay null, because findViewById returns null for ids
     * it can't find.
     */
    public static class FontViewHolder extends RecyclerView.ViewHolder {

        public ImageView favoriteIcon;
        public ImageView deleteButton;
        public FontPreviewable fontName;
        public TextView smallTextView;
        public TextView variantCount;
        public ImageView settingsButton;
        public View proBadge;

        public FontViewHolder(View view) {
            super(view);
            fontName = (FontPreviewable) view.findViewById(R.id.font_textview);
            smallTextView = view.findViewById(R.id.font_textview_small);
            deleteButton = view.findViewById(R.id.font_delete);
            favoriteIcon = view.findViewById(R.id.font_fav_icon);
            variantCount = view.findViewById(R.id.font_variant_number);
            settingsButton = view.findViewById(R.id.font_preview_settings_btn);
            proBadge = view.findViewById(R.id.font_pro_badge);
        }
    }


    /**
     * Nothing happens if the holder no longer maps to a font; otherwise Yes calls confirmDelete
     * and No just closes the dialog.
     */
    public final void showDeleteDialog(FontViewHolder holder) {

        Font font = getItem(getItemIndex(holder));

        if (font == null) {
            return;
        }

        new AlertDialogBuilder(holder.itemView.getContext())
                .setTitle(font.getFileName())
                .setMessage(R.string.gen_are_you_sure_delete)
                .setPositiveButton(R.string.gen_yes, (dialog, which) -> confirmDelete(font, holder, dialog, which))
                .setNegativeButton(R.string.gen_no, null).show();
    }

    public final void confirmDelete(Font font, FontViewHolder holder, DialogInterface dialogInterface, int which) {

        // The font leaves the list before its file is deleted. Afterwards items is rebuilt from
        // getItems().
        removeItem(font);

        // The cell's context must be the EditorActivity, or this cast throws.
        EditorActivity context = (EditorActivity) holder.itemView.getContext();

        FontUtils.removeFont(font, context.getEditorModel().getElements());

        // After the removal, the text tools are refreshed and the saved My fonts count is updated.
        context.getEditorController().getTextTools().refresh();

        TextToolsPanel.saveMyFontsCount();
        setItems(getItems());
    }

    /**
     * The panel is rebuilt each time it opens. An INVISIBLE container counts as open, so tapping
     * it starts the slide-up.
     */
    public final void toggleSettingsPanel(final ViewGroup parent, View v) {

        if (toolsContainer.getVisibility() == View.GONE) {

            // Clears the previous panel so reopening does not stack a second copy.
            toolsContainer.removeAllViews();
            toolsContainer.setVisibility(View.VISIBLE);
            toolsContainer.startAnimation(slideDownAnimation);
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_preview_setting_dialog, toolsContainer, true);

            settingsButton.setSelected(true);

            //Slider to set font size
            SeekBarContainer sbCont = view.findViewById(R.id.font_preview_size_skbr);
            // The bar runs from 0 to maxFontSize and starts at the current size.
            sbCont.setMax(maxFontSize);
            sbCont.setProgress(fontSize);
            sbCont.setValue("" + fontSize);

            sbCont.setOnSeekBarChangeListener(new FontSizeSeekListener(this, sbCont));

            //Font view text selector
            RadioGroup options = view.findViewById(R.id.font_preview_options);

            // Option 1, or any unexpected value, checks the font-name button.
            int checked = R.id.font_preview_font_name;
            if (textOption == 2) {
                checked = R.id.font_preview_font_name_2;
            } else if (textOption == 3) {
                checked = R.id.font_preview_selected_text;
            } else if (textOption == 4) {
                checked = R.id.font_preview_custom_text;
            }

            // The button is checked before the listener is attached, so setting up the panel
            // neither saves nor redraws.
            options.check(checked);
            options.setOnCheckedChangeListener(new TextOptionCheckListener(this));

            EditText etCustomText = view.findViewById(R.id.edittext_custom_text);
            // The text is set before the watcher is added, so filling in the field doesn't write
            // it back to preferences.
            etCustomText.setText(customText);
            etCustomText.setOnFocusChangeListener(new CustomTextFocusListener(this, options));
            etCustomText.addTextChangedListener(new CustomTextWatcher(this));

            view.findViewById(R.id.btn_font_preview_close).setOnClickListener(v1 -> hidePanel(v1));

        } else {
            toolsContainer.startAnimation(slideUpAnimation);
        }
    }

    /**
     * Stores the selected text, cut to the given range when start is before end,
     * and refreshes the list when the selected text is being previewed.
     */
    public void updateSelectedText(String text, int start, int end) {
        if (text == null) return;
        // For example, "Hello" with 1 and 3 gives "el"; with 2 and 10 the exception is swallowed
        // and the whole "Hello" is kept.
        if (start < end) {
            try {
                text = text.substring(start, end);
            } catch (StringIndexOutOfBoundsException e) {
            }
        }

        // Nothing happens when the text is unchanged, and the list is redrawn only while option 3 is active.
        if (selectedText == null || !selectedText.equals(text)) {
            selectedText = text;
            if (textOption == 3) {
                notifyDataSetChanged();
            }
        }
    }

    public List<Font> getItems() {
        return items;
    }

    /**
     * The selected font's cell shows all its controls: the favourite star and, in My fonts, the
     * delete button.
     */
    public boolean isShowingAll(int position) {
        return position == selectedPosition;
    }
}
