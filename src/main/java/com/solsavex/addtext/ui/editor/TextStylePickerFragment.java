/*
 * Shows a picker with a horizontal strip of style categories above a three-column grid of
 * text-style previews. Choosing a category refills the grid with the standard or the saved styles.
 * Tapping a preview adds a copy of that style to the editor as a new text overlay, records it in
 * history and pops the picker off the back stack; tapping the empty area also pops it. The chosen
 * category survives recreation as its enum ordinal in the saved state.
 */
package com.solsavex.addtext.ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.EditableItem;
import unnamed.GridSpacingDecoration;
import unnamed.ItemSizer;
import unnamed.OverlayTexts;
import unnamed.PreviewAction;
import unnamed.R;
import unnamed.RecyclerHelper;
import unnamed.StringUtils;
import unnamed.StyleCategory;
import unnamed.StyleCategoryAdapter;
import unnamed.TextOverlay;

public class TextStylePickerFragment extends Fragment {
    /**
     * Category shown in the grid. It is null until showCategory runs and is saved by ordinal in
     * onSaveInstanceState.
     */
    public StyleCategory category;

    public RecyclerView styleRecycler;
    public PreviewAdapter previewAdapter;

    public StyleCategoryAdapter categoryAdapter;

    private void dismissPicker() {
        // Does nothing when the fragment has no activity, the activity is finishing, or it has no
        // fragment manager.
        if (getActivity() == null || getActivity().isFinishing() || getParentFragmentManager() == null) return;
        getParentFragmentManager().popBackStack();
    }

    private void onEmptySpaceClicked(View v) {
        dismissPicker();
    }

    public static void scrollRecyclerTo(RecyclerView recycler, int position) {
        RecyclerHelper.scrollTo(recycler, position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_style_picker, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no view or no activity, nothing is wired and no category is shown.
        View view = getView();
        FragmentActivity activity = getActivity();
        if (view == null || activity == null) {
            return;
        }

        view.findViewById(R.id.text_style_empty_space).setOnClickListener(this::onEmptySpaceClicked);

        final RecyclerView categoryRecycler = view.findViewById(R.id.style_category_recycler);
        categoryRecycler.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new StyleCategoryAdapter();
        categoryAdapter.setOnItemActionListener((position, action, payloads) -> onCategorySelected(view, categoryRecycler, position, action, payloads));
        categoryRecycler.setAdapter(categoryAdapter);

        styleRecycler = view.findViewById(R.id.text_style_list);
        styleRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        styleRecycler.addItemDecoration(new GridSpacingDecoration(activity, R.dimen.text_styles_grid_margin));
        previewAdapter = new PreviewAdapter(R.layout.single_text_style_preview_match_parent);
        previewAdapter.setOnItemActionListener((position, action, payloads) -> onStyleSelected(position, action, payloads));
        styleRecycler.setAdapter(previewAdapter);

        // The saved ordinal indexes StyleCategory.values(), so a reordered enum would map a saved
        // state to a different category.
        if (savedInstanceState != null && savedInstanceState.containsKey("styleCategory")) {
            this.category = StyleCategory.values()[savedInstanceState.getInt("styleCategory", 0)];
        }

        // STANDARD is the default when nothing was saved.
        if (category == null) {
            showCategory(StyleCategory.STANDARD, view);
        } else {
            showCategory(category, view);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (category != null) {
            outState.putInt("styleCategory", category.ordinal());
        }
    }

    /**
     * The scroll is posted, so it runs after this callback returns and brings the tapped category
     * into view.
     */
    public final void onCategorySelected(View view, RecyclerView categoryRecycler, int position, PreviewAction action, Object[] payload) {
        showCategory((StyleCategory) categoryAdapter.getItem(position), view);
        categoryRecycler.post(() -> scrollRecyclerTo(categoryRecycler, position));
    }

    public final void onStyleSelected(int position, PreviewAction action, Object[] payload) {
        // Taps whose payload holds no style are ignored, and only the ITEM action adds a style.
        if (payload[0] == null) {
            return;
        }

        TextStyles.StyleItem styleItem = (TextStyles.StyleItem) payload[0];
        // The host is cast to EditorActivity, so the picker must be shown inside one.
        EditorActivity activity = (EditorActivity) getActivity();
        if (action == PreviewAction.ITEM) {
            // Adds a copy of the listed style rather than the style object itself. The copy is
            // scaled to the canvas and its text size is reset before it gets its initial state and
            // a history entry.
            EditableItem textOverlay = (TextOverlay) styleItem.style.copy();
            textOverlay.getTransform().setScale(activity.getEditorModel().getCanvas());
            activity.getEditorModel().addElement(textOverlay, true);
            OverlayTexts.resetTextSize(textOverlay, AddTextApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_reset_size));
            ItemSizer.applyInitialState(textOverlay);

            // size() - 1 assumes addElement appended the new overlay at the end of the list.
            activity.getHistory().recordAdd(textOverlay, activity.getEditorModel().getElements().size() - 1);

            AnalyticsEvents.logEvent("a_text_style_bg_tool_add");
            AnalyticsEvents.logAddedOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_STYLED_TEXT);
            AnalyticsEvents.logListItemTap("Text_Style_Picker", position);
            dismissPicker();
        }
    }

    public final void showCategory(StyleCategory category, View view) {
        if (view == null) return;

        this.category = category;
        categoryAdapter.setSelectedCategory(category);
        // Only STANDARD and MY_STYLES refill the grid; any other category moves the selection
        // marker but keeps the previous list.
        switch (category) {
            case STANDARD:
                updateStyleList(DefaultStyles.getDefaultStyles(), view);
                break;
            case MY_STYLES:
                updateStyleList(TextStyles.listStyles(), view);
                break;
        }
    }

    public void updateStyleList(List items, View view) {
        if (view == null) return;

        View emptyContainer = view.findViewById(R.id.styles_empty_box);
        // An empty list hides the grid, shows the empty box with its how-to button hidden, and
        // clears the adapter. Otherwise the grid gets the items and scrolls back to the top, so a
        // newly chosen category starts at its first style.
        if (StringUtils.isEmpty(items)) {
            styleRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.findViewById(R.id.how_to_add_styles_btn).setVisibility(View.GONE);
            previewAdapter.clear();
        } else {
            emptyContainer.setVisibility(View.GONE);
            styleRecycler.setVisibility(View.VISIBLE);
            previewAdapter.setItems(items);
            styleRecycler.scrollToPosition(0);
        }
    }
}
