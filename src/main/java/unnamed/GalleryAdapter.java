/*
 * Shows the inherited items list as a grid: position 0 is a gallery tile, then one image tile per
 * item, then a see-all tile when showSeeAll is set. getItemViewType picks the tile kind by
 * position, and onCreateViewHolder inflates the matching layout and wires a click handler that
 * reports a PreviewAction to the inherited listener. Adapter positions run one ahead of item
 * indexes because of the leading tile.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class GalleryAdapter extends BaseGridAdapter {

  /**
   * Applied only to gallery and see-all tiles, and only when positive; the default -1 keeps their
   * inflated width.
   */
  public final int imageWidth;
  public final ImageLoader imageLoader;
  public final boolean showSeeAll;

  public GalleryAdapter() {
    this(-1);
  }

  public GalleryAdapter(int imageWidth) {
    this(imageWidth, false);
  }

  public GalleryAdapter(int imageWidth, boolean showSeeAll) {
    this.imageWidth = imageWidth;
    this.showSeeAll = showSeeAll;
    imageLoader = ImageLoader.getInstance();
  }

  /**
   * Converts an adapter position to an item index; position 3 gives index 2, and the gallery tile
   * at position 0 gives -1.
   */
  public int getLastPosition(RecyclerView.ViewHolder what) {
    return what.getAdapterPosition() - 1;
  }

  // View types: 1 = gallery entry, 2 = image, 3 = "see all" entry
  @Override
  public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    final ImageViewHolder itemHolder;

    if (viewType == 1) {
      itemHolder = new ImageViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.single_gallery, parent, false)
      );

      itemHolder.itemView.setOnClickListener(GalleryAdapter.this::onGalleryClick);

      if (imageWidth > 0) {
        itemHolder.itemView.getLayoutParams().width = imageWidth;
      }

    } else if (showSeeAll && viewType == 3) {
      itemHolder = new ImageViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.single_see_all, parent, false)
      );

      itemHolder.itemView.setOnClickListener(GalleryAdapter.this::onSeeAllClick);

      if (imageWidth > 0) {
        itemHolder.itemView.getLayoutParams().width = imageWidth;
      }

    } else {
      itemHolder = new ImageViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.single_image, parent, false)
      );

      // The holder is captured so its position is read when clicked, not when the view is created.
      itemHolder.itemView.setOnClickListener(v -> onImageClick(itemHolder, v));
    }

    return itemHolder;
  }

  public final void onImageClick(@NonNull ImageViewHolder holder, View view) {
    // A negative index, from the gallery tile or an unbound holder, sends no action.
    if (listener != null && getLastPosition(holder) >= 0) {
      listener.onAction(getLastPosition(holder), PreviewAction.IMAGE, items.get(getLastPosition(holder)));
    }
  }

  private void onGalleryClick(View view) {
    if (listener == null) {
      return;
    }
    listener.onAction(0, PreviewAction.GALLERY);
  }

  public final void onSeeAllClick(View view) {
    if (listener == null) {
      return;
    }
    listener.onAction(getItemCount() - 1, PreviewAction.SEE_ALL);
  }

  public void bindImage(@NonNull ImageViewHolder holder, int pos) {
    if (getItemViewType(pos) == 2) {
      // The image tile at position pos shows item pos - 1; other tiles bind nothing.
      imageLoader.displayImage("file://" + (String) items.get(pos - 1), holder.imageView);
    }
  }

  @Override
  public int getItemCount() {
    // Adds the gallery tile and, if enabled, the see-all tile; for example 5 items with showSeeAll
    // give 7 positions.
    return super.getItemCount() + 1 + (showSeeAll ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0)
      return 1;

    if (showSeeAll && position == getItemCount() - 1)
      return 3;

    return 2;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    bindImage((ImageViewHolder) holder, position);
  }

  public static class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View view) {
      super(view);
      imageView = view.findViewById(R.id.square_image);
    }
  }
}
