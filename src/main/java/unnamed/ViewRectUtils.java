/*
 * Maps a rectangle from a descendant view's local coordinates into an ancestor ViewGroup's
 * coordinates. getDescendantMatrix builds the transform by recursing up to the ancestor, then on
 * the way back pre-applying each level's scroll offset, position and own view matrix.
 * mapRectToGroup applies that transform through a Matrix and RectF cached per thread and rounds
 * the result back to integers.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewRectUtils {

    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();


    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        // Starts from the descendant's own bounds at its local origin.
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        mapRectToGroup(parent, descendant, out);
    }

    public static void getDescendantMatrix(ViewParent parent, View descendant, Matrix out) {
        ViewParent parent2 = descendant.getParent();
        // Recursion stops at the ancestor, or at a parent that is not a View, so the ancestor's
        // own scroll is never subtracted. For example, a child at 10,20 inside a view at 5,5
        // scrolled by 0,8, whose parent is the ancestor, maps local 0,0 to 10,20, then 10,12, then
        // 15,17.
        if ((parent2 instanceof View) && parent != parent2) {
            View view = (View) parent2;
            getDescendantMatrix(parent, view, out);
            out.preTranslate((float) (-view.getScrollX()), (float) (-view.getScrollY()));
        }
        out.preTranslate((float) descendant.getLeft(), (float) descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            out.preConcat(descendant.getMatrix());
        }
    }

    public static void mapRectToGroup(ViewGroup parent, View descendant, Rect rect) {
        // Each thread reuses one Matrix. It is reset before use because getDescendantMatrix only
        // pre-multiplies into what is already there.
        Matrix matrix = (Matrix) matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        getDescendantMatrix(parent, descendant, matrix);
        RectF rectF = (RectF) rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adds 0.5 before truncating, so 10.6 becomes 11 and 10.4 becomes 10. For negative values
        // truncation goes toward zero, so -10.6 becomes -10.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

}
