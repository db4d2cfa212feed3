/*
 * The constructor splits an ordered map of block name to characters into two parallel lists, so
 * row i shows blockNames[i] above blocks[i]. Each outer row holds its own grid RecyclerView, whose
 * GlyphAdapter is replaced on every bind. A tap in that grid goes through onGlyphClick to the
 * listener.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The glyph picker's list: one row per Unicode block (its name over a grid of its characters,
 * spanCount columns), each character drawn in the font. A tap on a character reports
 * PreviewAction.IMAGE with the character as the first extra.
 */
public class GlyphGridAdapter extends RecyclerView.Adapter<GlyphGridAdapter.BlockHolder> {

    public interface OnGlyphListener {
        void onAction(int position, PreviewAction action, Object... extras);
    }

    public final List<String> blockNames;
    public final List<List<String>> blocks;
    public final Typeface typeface;
    public final int spanCount;
    public OnGlyphListener progressListener;

    /**
     * A LinkedHashMap keeps insertion order, so the keys and values copied here stay matched by
     * index. Its values are read as lists of strings.
     */
    public GlyphGridAdapter(LinkedHashMap glyphMap, Typeface typeface, int spanCount) {
        this.blockNames = new ArrayList<>(glyphMap.keySet());
        this.blocks = new ArrayList<>(glyphMap.values());
        this.typeface = typeface;
        this.spanCount = spanCount;
    }

    public void setProgressListener(OnGlyphListener listener) {
        this.progressListener = listener;
    }

    /**
     * position is the index inside the block's grid, not the outer row, so the character itself
     * travels as the extra.
     */
    public final void onGlyphClick(String glyph, int position) {
        if (progressListener != null) {
            progressListener.onAction(position, PreviewAction.IMAGE, glyph);
        }
    }

    @Override
    public BlockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_glyph_root, parent, false);
        BlockHolder holder = new BlockHolder(view);
        // Each holder gets its own layout manager, and the span count is fixed when the holder is
        // created.
        holder.grid.setLayoutManager(new GridLayoutManager(parent.getContext(), spanCount));
        // Nested scrolling is off so that dragging over a grid scrolls the outer list.
        holder.grid.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(BlockHolder holder, int position) {
        // Underscores in block names become spaces, so Basic_Latin shows as Basic Latin.
        holder.title.setText(blockNames.get(position).replace('_', ' '));
        // A fresh inner adapter is made on every bind, so a recycled row shows the new block's
        // characters.
        holder.grid.setAdapter(new GlyphAdapter(blocks.get(position)));
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    public static class BlockHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView grid;

        public BlockHolder(View view) {
            super(view);
            title = view.findViewById(R.id.category_name);
            grid = view.findViewById(R.id.inner_recycler);
        }
    }

    /**
     * The characters of one block.
     */
    public class GlyphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<String> glyphs;

        public GlyphAdapter(List<String> glyphs) {
            this.glyphs = glyphs;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_glyph_preview, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            TextView text = view.findViewById(R.id.character_textview);
            // Every cell uses the same typeface, so it is set once when the cell is made rather
            // than on each bind.
            text.setTypeface(typeface);
            view.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // The position is NO_POSITION while the cell is being removed or laid out, and
                // such a tap is ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    onGlyphClick(glyphs.get(pos), pos);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.character_textview)).setText(glyphs.get(position));
        }

        @Override
        public int getItemCount() {
            return glyphs.size();
        }
    }
}
