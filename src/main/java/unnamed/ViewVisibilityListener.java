/*
 * Adds callbacks for a view being shown or hidden to ViewListener.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener extends ViewListener {

  void onViewShown(View view);

  void onViewHidden(View view);
}
