/*
 * ImageView drawn over a filled circle background in the given color, forwarding animation start
 * and end to an optional listener. useOvalShape, which returns true, selects between a plain
 * OvalShape with elevation and a ShadowOvalShape that paints its own radial shadow, adds padding
 * and enlarges the measured size. setBackgroundColor recolors the circle's paint so the shape is
 * kept.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public class ShadowCircleView extends ImageView {

    /**
     * Shadow width in pixels, shared by the constructor, ShadowOvalShape, draw and onMeasure.
     */
    public int shadowRadius;
    public Animation.AnimationListener animationListener;
    public class ShadowOvalShape extends OvalShape {
        public RadialGradient gradient;
        public Paint shadowPaint = new Paint();

        public ShadowOvalShape(int shadowRadius) {
            // This writes the outer view's field, so every ShadowOvalShape of this view shares one
            // radius.
            ShadowCircleView.this.shadowRadius = shadowRadius;
            // The bounds may not be known yet, so onResize recomputes the gradient with the real
            // width.
            updateGradient((int) rect().width());
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

        public final void updateGradient(int diameter) {
            final int r = diameter / 2;
            // The gradient is centered at half the diameter with radius shadowRadius, so it blends
            // from the first color to the second over that distance and clamps beyond it.
            gradient = new RadialGradient(r, r, ShadowCircleView.this.shadowRadius,
                    new int[]{
                            0x3D000000, 0x00000000
                    },
                    null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = ShadowCircleView.this.getWidth();
            final int viewHeight = ShadowCircleView.this.getHeight();
            // Example: a 56-pixel-wide view with shadowRadius 7 draws the shadow at radius 28 and
            // the fill at 21, leaving a 7-pixel ring. Both circles are sized from the view width.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2), shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2) - shadowRadius, paint);
        }
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    //在动画开始时调用。将在调用任何帧之前发生
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    public ShadowCircleView(Context context, int color) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // At density 2.0 this gives a y offset of 3 px, an x offset of 0, a shadowRadius of 7 px,
        // and an elevation of 8 px on the oval path.
        final int shadowYOffset = (int) (density * 1.75F);
        final int shadowXOffset = (int) (density * 0);
        shadowRadius = (int) (density * 3.5F);
        ShapeDrawable circle;
        if (useOvalShape()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, density * 4);
        } else {
            ShadowOvalShape shadowShape = new ShadowOvalShape(shadowRadius);
            circle = new ShapeDrawable(shadowShape);
            // A software layer lets the paint's shadow layer be drawn.
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset,
                    0x1E000000);
            final int padding = shadowRadius;
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(color);
        ViewCompat.setBackground(this, circle);
    }

    public final boolean useOvalShape() {
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!useOvalShape()) {
            // Each side grows by twice shadowRadius, leaving room for the shadow ring on both
            // edges.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2,
                    getMeasuredHeight() + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Any other background type is left untouched.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
