/*
 * An editable item that draws a file-backed bitmap, using opacity and blend mode taken from a
 * BitmapOverlayStyle. It can be built from an image path, a drawable resource, a Bitmap, a Parcel,
 * or a saved BitmapLayer. toState and createFromProjData convert to and from that layer form.
 * setBitmap, setImage, setAlpha and setBlendMode call notifyChanged after they update state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.overlay.BitmapOverlayStyle;

import java.io.File;
import java.io.IOException;

public class BitmapOverlay extends EditableItem {
    /**
     * Required by Parcelable and delegates to the Parcel constructor, which must read fields in
     * the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<BitmapOverlay> CREATOR = new Parcelable.Creator() {
        public BitmapOverlay createFromParcel(Parcel in) {
            return new BitmapOverlay(in);
        }

        public BitmapOverlay[] newArray(int size) {
            return new BitmapOverlay[size];
        }
    };
    public FileBackedBitmap image;
    /**
     * Reused for every draw. drawContent resets its alpha and xfermode each time, so style changes
     * show on the next draw.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public int resourceId = -1;//drawable resource id, or -1 when the image does not come from a resource
    /**
     * Shared by reference after copyFrom, but duplicated by copy.
     */
    public BitmapOverlayStyle overlayState = new BitmapOverlayStyle();

    /**
     * Used by copy(), which fills in image, resourceId and style after copyTo. image stays null
     * until then.
     */
    public BitmapOverlay() {
        super("BITMAP");
    }

    /**
     * Passes on the IOException from FileBackedBitmap.fromPath. createFromProjData catches it.
     */
    public BitmapOverlay(String imagePath, PageMatrix matrix) throws IOException {
        super("BITMAP", matrix);
        image = FileBackedBitmap.fromPath(imagePath);
    }

    /**
     * Stores the id before loading, so hasResource reports true even though the loaded image is a
     * rendered bitmap.
     */
    public BitmapOverlay( int assetId, PageMatrix pageMatrix) {
        super("BITMAP", pageMatrix);
        resourceId = assetId;
        loadFromResource(assetId);
    }

    public BitmapOverlay(Bitmap bitmap, PageMatrix matrix) {
        super("BITMAP", matrix);
        setBitmap(bitmap);
    }

    /**
     * The order is the superclass fields, then image, resourceId and style. It matches
     * writeToParcel.
     */
    public BitmapOverlay(Parcel in) {
        super("BITMAP", in);
        this.image = (FileBackedBitmap) in.readParcelable(FileBackedBitmap.class.getClassLoader());
        this.resourceId = in.readInt();
        this.overlayState = (BitmapOverlayStyle) in.readParcelable(BitmapOverlayStyle.class.getClassLoader());
    }

    /**
     * Casts to BitmapLayer, so it accepts only layers of that type. Returns null, after logging,
     * when the image file cannot be read. If the layer has no style, the default style stays.
     * restoreState runs last, after image and style are set.
     */
    public static BitmapOverlay createFromProjData(Layer layer, String rasterImagePath) {
        BitmapLayer bitmapOverlayState = (BitmapLayer) layer;
        BitmapOverlay overlay;
        try {
            overlay = new BitmapOverlay(bitmapOverlayState.getImagePath(rasterImagePath), new PageMatrix(bitmapOverlayState.matrix));
        } catch (IOException ex) {
            ErrorLog.logException("BitmapOverlay.createFromProjData()", ex);
            return null;
        }
        if (bitmapOverlayState.getStyle() != null)
            overlay.overlayState = bitmapOverlayState.getStyle();
        overlay.restoreState(layer);
        return overlay;
    }

    @Override
    public float getHeight() {
        return image.getHeight();
    }

    @Override
    public float getWidth() {
        return image.getWidth();
    }

    /**
     * Reports true when the backing image is empty.
     */
    @Override
    public boolean isFixed() {
        return image.isEmpty();
    }

    /**
     * Copies references, not contents, so both overlays then share one image and one style object.
     * For example, setAlpha on either overlay changes both.
     */
    @Override
    public void copyFrom(EditableItem overlay) {
        super.copyFrom(overlay);
        BitmapOverlay bitmapOverlay = (BitmapOverlay) overlay;
        this.image = bitmapOverlay.image;
        this.resourceId = bitmapOverlay.resourceId;
        this.overlayState = bitmapOverlay.overlayState;
    }

    @Override
    public void drawContent(Canvas canvas) {
        Bitmap bitmap = image.getBitmap();
        // Nothing is drawn when the backing file yields no bitmap.
        if (bitmap == null) return;
        paint.setAlpha(overlayState.getOpacity());
        paint.setXfermode(BlendModes.toXfermode(overlayState.getBlendMode()));
        // Draws at the canvas origin, and any transform comes from the canvas state.
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    public Bitmap getBitmap() {
        return image != null ? image.getBitmap() : null;
    }

    public void setBitmap(Bitmap bmp){
        // Every call writes to a newly allocated draft path, so replacing the bitmap never
        // overwrites an earlier file.
        image = FileBackedBitmap.fromBitmap(bmp, ProjectStorage.newDraftOverlayPath());
        notifyChanged();
    }

    public void setImage(FileBackedBitmap image) {
        this.image = image;
        notifyChanged();
    }

    @Override
    public Layer toState() {
        BitmapLayer overlay = new BitmapLayer();
        saveState(overlay);
        // Saves only the image path. The pixels stay in the file behind image.
        overlay.setImagePath(this.image.getPath());
        overlay.setStyle(overlayState);
        return overlay;
    }

    /**
     * A deep counterpart of copyFrom: image and style are copied, so edits to the copy leave this
     * overlay alone.
     */
    @Override
    public EditableItem copy() {
        BitmapOverlay overlay = new BitmapOverlay();
        copyTo(overlay);
        overlay.image = this.image.copy();
        overlay.resourceId = this.resourceId;
        overlay.overlayState = overlayState.copy();
        return overlay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeInt(this.resourceId);
        dest.writeParcelable(this.overlayState, flags);
    }

    public void setAlpha(int alpha) {
        overlayState.setOpacity(alpha);
        notifyChanged();
    }

    public void setBlendMode(int blendMode) {
        overlayState.setBlendMode(blendMode);
        notifyChanged();
    }

    public boolean hasResource() {
        return resourceId != -1;
    }

    public void loadImageFromPath(String imagePath) {
        // An empty path or a missing file is ignored without logging. An IOException is logged and
        // leaves the current image in place.
        if (StringUtils.isEmpty(imagePath))
            return;
        if (!new File(imagePath).exists()) {
            return;
        }
        try {
            setImage(FileBackedBitmap.fromPath(imagePath));
        } catch (IOException ex) {
            ErrorLog.logException("EditorState.loadBackgroundImageFromRawPathForHistory()", ex);
        }
    }

    /**
     * Renders the vector drawable into a square bitmap whose side is the sticker_initial_size
     * dimension, then backs it with a new draft file. An id of -1 leaves image untouched.
     */
    public final void loadFromResource(int resourceId) {
        if (resourceId != -1) {
            Context context = AddTextApplication.getInstance();
            int size = AddTextApplication.getInstance().getResources().getDimensionPixelSize(AppResources.Dimens.sticker_initial_size);
            //load the drawable into a FileBackedBitmap
            VectorDrawableCompat d = VectorDrawableCompat.create(context.getResources(), resourceId, null);
            d.setBounds(0, 0, size, size);
            // ARGB_8888 keeps an alpha channel, so areas the vector does not paint stay
            // transparent.
            Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            d.draw(c);
            image = FileBackedBitmap.fromBitmap(b, ProjectStorage.newDraftOverlayPath());
        }
    }

    public BitmapOverlayStyle getOverlayState() {
        return overlayState;
    }

    public FileBackedBitmap getImage(){
        return image;
    }
}
