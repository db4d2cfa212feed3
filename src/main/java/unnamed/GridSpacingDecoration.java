package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half of a dimension's size around each grid cell, so neighbouring cells sit one full size
 * apart.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int halfSpacing;

    public GridSpacingDecoration(Context context, int dimenRes) {
        halfSpacing = context.getResources().getDimensionPixelSize(dimenRes) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
