/*
 * Positions a page on a canvas by keeping the page's own matrix, inherited from AbstractTransform,
 * next to a shared canvas transform held in scale. getMatrix joins the two, and the point-mapping
 * methods invert the joined matrix to turn canvas coordinates into page coordinates. fitWithMargin
 * rebuilds the page matrix from scratch using the page size and the canvas size. The scaled
 * translate methods divide by the canvas scale, so their moves are measured after it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.transform.AbstractTransform;

/**
 * Page transform: the inherited matrix, then the canvas scale's matrix. Pivots sit at the page
 * centre, so pageSize must be set before rotating or scaling.
 */
public class PageMatrix extends AbstractTransform {

    /**
     * copy() hands this same canvas transform object to the new page, so both pages follow any
     * later change to it.
     */
    public ImageTransform scale;
    /**
     * Reused output of getMatrix: every call overwrites it, so a caller holding the returned
     * Matrix sees it change.
     */
    public Matrix combinedMatrix = new Matrix();
    public Matrix inverseMatrix = new Matrix();

    public EditableItem pageSize;

    public PageMatrix() {
    }

    public PageMatrix(TransformState t) {
        super(t);
    }

    public PageMatrix(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PageMatrix> CREATOR = new Parcelable.Creator<PageMatrix>() {

        public PageMatrix createFromParcel(Parcel in) {
            return new PageMatrix(in);
        }

        public PageMatrix[] newArray(int size) {
            return new PageMatrix[size];
        }
    };

    public PageMatrix(ImageTransform canvasMatrix) {
        scale = canvasMatrix;
    }

    @Override
    public float getPivotY() {
        return pageSize.getHeight() / 2.0F;
    }

    @Override
    public float getPivotX() {
        return pageSize.getWidth() / 2.0F;
    }

    public void translateYScaled(float translateY) {
        // Divides by the canvas scale so the page moves by translateY on the canvas. For example,
        // with canvas scale 2, a delta of 10 adds 5 to matrix.
        matrix.postTranslate(0, translateY / scale.getScaleY());
    }

    public void translateXScaled(float translateX) {
        // Works like translateYScaled, but on x: with canvas scale 4, a delta of 20 adds 5.
        matrix.postTranslate(translateX / scale.getScaleX(), 0);
    }

    public void translateByFraction(float px, float py) {
        // The fraction is multiplied by the page's own scale: px 0.5 with scale x 3 moves the page
        // by 1.5.
        matrix.postTranslate(px * getScaleX(), py * getScaleY());
    }

    public void translateX(float translateX) {
        matrix.postTranslate(translateX, 0);
    }

    public void translateY(float translateY) {
        matrix.postTranslate(0, translateY);
    }

    public void applyToCanvas(Canvas c) {
        c.concat(getMatrix());
    }

    public PageMatrix copy() {
        PageMatrix m = new PageMatrix(scale);
        m.copyFrom(this);
        return m;
    }

    public void resetMatrices() {
        // These are fresh objects, so a Matrix returned earlier by getMatrix is no longer updated.
        combinedMatrix = new Matrix();
        inverseMatrix = new Matrix();
    }

    public void fit(Alignment align) {
        fitWithMargin(align, 0);
    }

    public void fitWithMargin(Alignment align, float margin) {
        matrix.reset();
        // Resetting the matrix and the rotation first makes the fit independent of any earlier
        // moves, zooms or turns.
        setRotation(0.0f);

        Matrix m = matrix;

        switch (align) {
            case CENTER:
                float width = scale.getWidth();
                float height = scale.getHeight();
                RectF src = new RectF(0, 0, pageSize.getWidth(), pageSize.getHeight());
                RectF dst = new RectF(margin, margin, width - margin, height - margin);
                // ScaleToFit.CENTER keeps the aspect ratio and centres the page. A 200 by 100 page
                // in a 400 by 400 canvas with no margin gets scale min(2, 4) = 2 and a y offset of
                // (400 - 200) / 2 = 100.
                m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                m.preTranslate(0, 0);
                break;
            default:
                // Any alignment other than CENTER is handled as CENTER.
                fitWithMargin(Alignment.CENTER, margin);
        }


        refreshScaleFromMatrix();
    }

    public Matrix getMatrix() {
        combinedMatrix.set(matrix);
        // postConcat applies the page matrix first and the canvas transform after it.
        combinedMatrix.postConcat(scale.getMatrix());
        return combinedMatrix;
    }

    public ImageTransform getScale() {
        return scale;
    }

    public float getScaledWidth() {
        // Returns the product of the page's scale x and the canvas scale x, which is a factor
        // rather than a pixel size.
        return getScaleX() * scale.getScaleX();
    }

    public float getScaledHeight() {
        return getScaleY() * scale.getScaleY();
    }


    public final void mapPoint(PointF dst, PointF src) {
        float[] f = new float[]{dst.x, dst.y};
        // Maps src through the inverse of the joined matrix, so a canvas point comes back in page
        // coordinates. The starting values of dst are overwritten.
        inverseMapPoints(f, new float[]{src.x, src.y});
        dst.set(f[0], f[1]);
    }

    public void mapPointsInPlace(float[] points) {
        // The same array serves as both source and destination.
        inverseMapPoints(points, points);
    }

    public void inverseMapPoints(float[] dst, float[] src) {
        Matrix m = getMatrix();
        // The inverse is recomputed from the current joined matrix on each call.
        m.invert(inverseMatrix);
        inverseMatrix.mapPoints(dst, src);
    }

    /**
     * Sets the scale so that the size after the canvas scale equals the given value.
     *
     * @param value target size including the canvas scale
     */
    public void setRelativeScale(float value) {
        // Divides the target by the current combined scale: a target of 3 with canvas scale 2 and
        // page scale 1 passes 1.5 to scaleHorizontal.
        scaleHorizontal(value / (scale.getScaleX() * getScaleX()));
        scaleVertical(value / (scale.getScaleY() * getScaleY()));
    }

    public void setScale(ImageTransform scale) {
        this.scale = scale;
    }

    public void setPageSize(EditableItem pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Moves the page so that its origin (local 0, 0) lands on x, in canvas pixels.
     */
    public void setX(float x) {
        float[] origin = {0, 0};
        // The origin goes through the page matrix only, not the canvas transform. If the origin
        // maps to x 30, setX(50) adds 20.
        matrix.mapPoints(origin);
        matrix.postTranslate(x - origin[0], 0);
    }

    public void setY(float y) {
        float[] origin = {0, 0};
        matrix.mapPoints(origin);
        matrix.postTranslate(0, y - origin[1]);
    }

    public void translateBy(float tx, float ty) {
        matrix.postTranslate(tx, ty);
    }
}
