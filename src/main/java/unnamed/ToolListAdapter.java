package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of tool buttons of the shape and image tool panels. A tap reports ITEM; the selected
 * tool's button is marked, and a tool that is not shown takes no room.
 */
public class ToolListAdapter extends BaseListAdapter<ToolListAdapter.Tool, RecyclerView.ViewHolder> {

    public interface Tool {
        String getLabel();

        int getIconRes();

        default boolean isShown() {
            return true;
        }
    }

    /**
     * Binds every button again, after the tools' states changed.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.single_tool_btn, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.findViewById(AppResources.ViewId.btn_main).setOnClickListener(v -> onToolClick(holder));
        return holder;
    }

    public final void onToolClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || listener == null) {
            return;
        }
        listener.onAction(position, PreviewAction.ITEM);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Tool tool = getItem(position);
        Button button = holder.itemView.findViewById(AppResources.ViewId.btn_main);
        button.setText(tool.getLabel());
        button.setCompoundDrawablesWithIntrinsicBounds(0, tool.getIconRes(), 0, 0);
        button.setSelected(position == selectedPosition);
        holder.itemView.setVisibility(tool.isShown() ? View.VISIBLE : View.GONE);
        holder.itemView.getLayoutParams().width = tool.isShown() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
    }
}
