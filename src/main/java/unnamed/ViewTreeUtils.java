/*
 * Stores the given ViewModelOwner on a view under the view_tree_view_model_store_owner tag id,
 * replacing any earlier value under that id.
 */
package unnamed;

import android.view.View;

public abstract class ViewTreeUtils {

    public static void setViewModelStoreOwner(View view, ViewModelOwner viewModelStoreOwner) {
        view.setTag(ViewTreeIds.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

}
