/*
 * Binds a list of ShareTarget into icon-and-name cells and reports taps through a single listener.
 * The list is kept as passed, so whoever changes it must notify the adapter. The listener can be
 * set or replaced at any time, since each tap reads it then.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The preview's row of apps to share to: each item shows the app's icon and name, and a tap hands
 * the target to the listener.
 */
public class ShareTargetAdapter extends RecyclerView.Adapter<ShareTargetAdapter.TargetHolder> {

    public interface OnShareTargetClickListener {
        void onShareTargetClick(ShareTarget target);
    }

    public final List<ShareTarget> targets;
    public OnShareTargetClickListener listener;

    public ShareTargetAdapter(List<ShareTarget> targets) {
        this.targets = targets;
    }

    public void setOnShareTargetClickListener(OnShareTargetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TargetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TargetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_social, parent, false));
    }

    @Override
    public void onBindViewHolder(TargetHolder holder, int position) {
        ShareTarget target = targets.get(position);
        holder.icon.setImageDrawable(target.getIcon());
        // Shows the package name instead when StringUtils.isEmpty finds the label empty.
        holder.name.setText(StringUtils.isEmpty(target.getLabel()) ? target.getPackageName() : target.getLabel());
        // The click listener is set again on each bind, capturing this position's target; with no
        // listener set the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareTargetClick(target);
            }
        });
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }

    public static class TargetHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public TargetHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder instead of on every bind.
            icon = itemView.findViewById(R.id.social_icon);
            name = itemView.findViewById(R.id.social_name);
        }
    }
}
