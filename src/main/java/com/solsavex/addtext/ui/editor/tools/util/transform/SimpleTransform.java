/*
 * Holds a 2D translation, a scale per axis and a rotation in degrees, and maps points back through
 * them into local coordinates. Each setter returns the same instance, so calls can be chained. The
 * constructors and the Parcel round trip both go through these setters. mapPointInPlace reuses
 * mapPoint with one PointF as both input and output.
 */
package com.solsavex.addtext.ui.editor.tools.util.transform;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class SimpleTransform implements Parcelable {
    public float translateX;
    public float translateY;
    public float scaleX;
    public float scaleY;
    public float rotation;

    public SimpleTransform(float translateX, float translateY, float scaleX, float scaleY, float rotation) {
        setTranslation(translateX, translateY);
        setScale(scaleX,scaleY);
        setRotation(rotation);
    }

    /**
     * Zero translation, a scale of one on both axes and no rotation, so mapPoint returns the input
     * point unchanged.
     */
    public static SimpleTransform identity() {
        return new SimpleTransform(0.0f, 0.0f, 1.0f, 1.0f,0.0f);
    }

    public final SimpleTransform setTranslation(float x, float y) {

        return setTranslateX(x).setTranslateY(y);

    }

    public final SimpleTransform setScale(float x, float y) {

        return setScaleX(x).setScaleY(y);

    }


    public float getTranslateY() {
        return translateY;
    }

    public SimpleTransform setScaleX(float scaleX){
        this.scaleX = scaleX;
        return this;
    }

    public SimpleTransform setScaleY(float scaleY){
        this.scaleY = scaleY;
        return this;
    }

    public float getRotation() {
        return rotation;
    }


    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as translateX, translateY, scaleX, scaleY, rotation, and the
        // Parcel constructor reads them in exactly this order, so the two must change together.
        dest.writeFloat(translateX);
        dest.writeFloat(translateY);

        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);

        dest.writeFloat(rotation);
    }

    public float getTranslateX() {
        return translateX;
    }

    public static final Creator<SimpleTransform> CREATOR = new Creator<SimpleTransform>() {
        @Override
        public SimpleTransform createFromParcel(Parcel in) {
            return new SimpleTransform(in);
        }

        @Override
        public SimpleTransform[] newArray(int size) {
            return new SimpleTransform[size];
        }
    };

    public SimpleTransform setTranslateY(float y){
        this.translateY = y;
        return this;
    }

    public SimpleTransform setTranslateX(float x){
        this.translateX = x;
        return this;
    }


    public SimpleTransform setRotation(float rotation) {
        this.rotation = rotation;
        return this;
    }


    // Maps a point into this transform's local space: undoes translation, then rotation, then scale
    public final void mapPoint(PointF point, PointF output) {
        // This stays correct when point and output are the same object: the next line reads
        // point.y, and only x has been overwritten by then.
        output.x = point.x - this.getTranslateX();
        output.y = point.y - this.getTranslateY();
        // The angle and length of the offset give its polar form, so the rotation can be undone by
        // subtracting from the angle.
        double a = Math.atan2(output.y, output.x);
        float l = (float) Math.sqrt(output.x * output.x + output.y * output.y);
        double d = (float) (a - this.getRotation() * Math.PI / 180.0);
        // Example: translation (10, 0), rotation 90, scale 2 and point (10, 5) give offset (0, 5),
        // length 5 and angle 90 - 90 = 0, so the output is (2.5, 0); a zero scale gives infinite
        // or NaN coordinates.
        output.x = (float) (l * Math.cos(d) / this.getScaleX());
        output.y = (float) (l * Math.sin(d) / this.getScaleY());
    }

    public SimpleTransform(Parcel in) {
        // Java evaluates arguments left to right, so the first float read becomes x and the second
        // becomes y.
        this.setTranslation(in.readFloat(), in.readFloat());
        this.setScale(in.readFloat(),in.readFloat());
        this.setRotation(in.readFloat());
    }


    public final void mapPointInPlace(PointF point) {
        mapPoint(point, point);
    }

}
