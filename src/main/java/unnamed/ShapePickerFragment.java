/*
 * Lets the user add a shape layer from a grid over the lower editor. The grid holds every SHAPES
 * entry once. The tab row, one tab per ShapeKind, only changes the kind that showKind stores in
 * both the fragment and the adapter, which then rebinds every preview in that style. A picked
 * shape goes with the current kind to the editor model's addShape and is logged. The picker then
 * pops itself off the back stack, the same exit as a tap on the empty space.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.SvgOverlayView;

/**
 * Shows the shapes in a grid over the lower part of the editor, with one tab per ShapeKind
 * (filled, or drawn as a line). Picking a shape adds it as a layer; picking one or tapping the
 * empty space above closes the picker.
 */
public class ShapePickerFragment extends Fragment {

    public static final int COLUMNS = 4;

    /**
     * SVG path data of each shape, drawn in a 100 x 100 box.
     */
    public static final String[] SHAPES = {
            "M0,0 L100,0 L100,100 L0,100 Z",
            "M50,0 A50,50 0 1,1 50,100 A50,50 0 1,1 50,0 Z",
            "M50,0 L100,100 L0,100 Z",
            "M50,0 L61.8,33.8 L97.6,34.5 L69,56.2 L79.4,90.5 L50,70 L20.6,90.5 L31,56.2 L2.4,34.5 L38.2,33.8 Z",
            "M50,90 C20,65 0,45 0,25 C0,10 12,0 27,0 C38,0 46,6 50,14 C54,6 62,0 73,0 C88,0 100,10 100,25 C100,45 80,65 50,90 Z",
            "M25,0 L75,0 L100,50 L75,100 L25,100 L0,50 Z",
            "M0,35 L60,35 L60,10 L100,50 L60,90 L60,65 L0,65 Z",
            "M10,0 L90,0 C96,0 100,4 100,10 L100,60 C100,66 96,70 90,70 L40,70 L20,95 L22,70 L10,70 C4,70 0,66 0,60 L0,10 C0,4 4,0 10,0 Z",
    };

    public ShapeKind kind = ShapeKind.FILL;
    public ShapeAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shape_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping outside the grid closes the picker without adding anything.
        view.findViewById(R.id.shape_empty_space).setOnClickListener(v -> finishPicker());

        TabLayout tabs = view.findViewById(R.id.tab_layout);
        for (ShapeKind shapeKind : ShapeKind.values()) {
            tabs.addTab(tabs.newTab().setText(shapeKind.titleRes).setTag(shapeKind));
        }
        // The listener is added after the tabs, so the first tab's automatic selection does not
        // reach showKind; kind and adapter.kind both start as FILL, the first ShapeKind, to match
        // it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showKind((ShapeKind) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        RecyclerView list = view.findViewById(R.id.inner_recycler);
        list.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        adapter = new ShapeAdapter();
        for (String shape : SHAPES) {
            adapter.addItem(shape);
        }
        adapter.setOnItemActionListener(this::onShapePicked);
        list.setAdapter(adapter);
    }

    /**
     * The previews are drawn again in the new kind's style.
     */
    public final void showKind(ShapeKind shapeKind) {
        kind = shapeKind;
        adapter.kind = shapeKind;
        adapter.notifyDataSetChanged();
    }

    public final void finishPicker() {
        // Nothing is popped when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * params[0] is the path data from ShapeAdapter; the host must be an EditorActivity for the
     * cast to succeed.
     */
    public final void onShapePicked(int position, PreviewAction action, Object[] params) {
        ((EditorActivity) getActivity()).getEditorModel().addShape((String) params[0], kind);
        AnalyticsEvents.logAddedOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_SHAPE);
        AnalyticsEvents.logListItemTap("Shape_Picker", position);
        finishPicker();
    }

    /**
     * One preview per shape, in the current kind; a tap reports ITEM with the path data.
     */
    public static class ShapeAdapter extends BaseGridAdapter {
        public ShapeKind kind = ShapeKind.FILL;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_shape_preview, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty subclass.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            // The listener is bound once per holder and reads the position at tap time, so it
            // stays right after the holder is rebound to another shape.
            view.setOnClickListener(v -> onShapeClick(holder));
            return holder;
        }

        public final void onShapeClick(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder is not tied to an item at the moment, for example after
            // its item was removed; a tap then, or with no listener set, is dropped.
            if (position == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onAction(position, PreviewAction.ITEM, getItem(position));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SvgOverlayView preview = holder.itemView.findViewById(R.id.shape_preview);
            // A new style from the current kind on every bind is what lets showKind restyle the
            // previews through notifyDataSetChanged.
            preview.setSvgOverlay(new StrokeItem((String) getItem(position), kind.createStyle()));
        }
    }
}
