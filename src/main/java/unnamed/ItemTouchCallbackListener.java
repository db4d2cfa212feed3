/*
 * Callbacks for RecyclerView item touch handling: an item view being selected or cleared, plus two
 * hooks that draw a child on a Canvas given its dX/dY offsets, action state and whether it is
 * actively moving.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallbackListener {
  public void onItemSelected(View itemView);

  public void onItemCleared(View itemView);

  public void drawChild(Canvas c, RecyclerView parent, View child, float dX, float dY, int actionState, boolean isCurrentlyActive);

  public void drawChildOver(Canvas c, RecyclerView parent, View child, float dX, float dY, int actionState, boolean isCurrentlyActive);
}
