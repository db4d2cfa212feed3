/*
 * Grid adapter listing saved image files, newest first: the constructor lists the directory on a
 * background thread and posts the sorted array to the main thread, where showFiles adds the paths
 * and decides whether a trailing see-all tile appears. Clicks on images, delete buttons and the
 * tile are reported through the inherited listener together with the adapter position.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SavedImagesAdapter extends BaseGridAdapter {

    public final ImageLoader imageLoader = ImageLoader.getInstance();
    public boolean showSeeAll;

    public SavedImagesAdapter(boolean showAll, View more) {
        // List the saved images off the main thread, then show them on it.
        Executor executor = Executors.newSingleThreadExecutor();
        // The handler targets the main looper, so showFiles runs on the UI thread even though
        // loading does not.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> loadFiles(handler, showAll, more));
    }

    public final void showFiles(boolean showAll, int numFiles, View more, File[] files) {
        int toShow = numFiles;
        if (showAll) {
            // Cap the preview at 10 images.
            toShow = Math.min(toShow, 10);
        }
        if (more != null) {
            more.setVisibility(toShow == 0 ? View.GONE : View.VISIBLE);
        }
        for (int i = 0; i < toShow; ++i) {
            addItem(files[i].getAbsolutePath());
        }
        notifyDataSetChanged();
        // Example: with showAll and 5 files, toShow is 5 and the tile appears; with 2 files it
        // does not, and without showAll it never does.
        showSeeAll = showAll && toShow > 2;
    }

    public final void loadFiles(Handler handler, boolean showAll, View more) {
        File dir = new File(BackupPaths.getSavedImagesDir());
        // listFiles returns null when the path is not a readable directory, and numFiles is only
        // taken from files when StringUtils.isEmpty reports it non-empty.
        File[] files = dir.listFiles();
        int numFiles = 0;
        if (!StringUtils.isEmpty(files)) {
            numFiles = files.length;
            Arrays.sort(files, new NewestFirstComparator(this));
        }
        // The lambda needs an effectively final copy of the count.
        int finalNumFiles = numFiles;
        handler.post(
                () -> showFiles(showAll, finalNumFiles, more, files));
    }

    public final void onSeeAllClick(View view) {
        // See all is the last view, -1 for index.
        if (listener == null) {
            return;
        }
        // getItemCount() counts the see all tile, so getItemCount() - 1 is its position.
        listener.onAction(
                getItemCount() - 1, PreviewAction.SEE_ALL);
    }

    public final void onImageClick(ImageViewHolder holder, View view) {
        // Clicks are dropped when no listener is set or the adapter position is negative.
        if (listener == null || holder.getAdapterPosition() < 0) {
            return;
        }
        // The position is read at click time, so it matches the current item even after items have
        // moved.
        listener.onAction(
                holder.getAdapterPosition(),
                PreviewAction.IMAGE,
                items.get(holder.getAdapterPosition()),
                view);
    }

    public final void onDeleteClick(ImageViewHolder holder, View view) {
        if (listener == null || holder.getAdapterPosition() < 0) {
            return;
        }
        // This method itself neither deletes the file nor removes the item; it only reports the
        // position and path.
        listener.onAction(
                holder.getAdapterPosition(),
                PreviewAction.DELETE,
                items.get(holder.getAdapterPosition()));
    }

    public void bindImage(ImageViewHolder holder, int position) {
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Only image rows load a picture; the see-all tile has nothing to bind.
        if (getItemViewType(position) == 1) {
            String uriString = (String) items.get(position);
            imageLoader.displayImage("file://" + uriString, holder.image);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ImageViewHolder holder;
        // A type-2 view is inflated only while showSeeAll is true; otherwise every view uses the
        // image layout with click and delete handlers.
        if (showSeeAll && type == 2) {
            holder =
                    new ImageViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(AppResources.LayoutIds.single_see_all, parent, false));
            holder.itemView.setOnClickListener(this::onSeeAllClick);
        } else {
            holder =
                    new ImageViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(AppResources.LayoutIds.single_saved_image, parent, false));
            holder.itemView.setOnClickListener(view -> onImageClick(holder, view));
            holder.deleteButton.setOnClickListener(view -> onDeleteClick(holder, view));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Adds one for the see-all tile, which is not in items.
        return super.getItemCount() + (showSeeAll ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The tile is always the last position, so image positions still match indexes into items.
        if (showSeeAll && position == getItemCount() - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(AppResources.ViewId.square_image);
            deleteButton = itemView.findViewById(AppResources.ViewId.delete_image);
        }
    }
}
