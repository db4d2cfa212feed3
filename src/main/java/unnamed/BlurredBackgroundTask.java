/*
 * Runs as a background task that fetches a bitmap for the overlay, optionally blurs it with
 * RenderScript, and hands the resulting drawable back through a handler post wrapped in a zzi
 * together with this task. The bitmap key, the blur flag and the radius are all read from the
 * overlay's o.B object. If the bitmap lookup returns null, nothing is posted at all.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.overlay.zzi;
import com.google.android.gms.ads.internal.overlay.zzj;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.zzt;

public final class BlurredBackgroundTask extends zzb {

    public final zzl overlay;

    public BlurredBackgroundTask(zzl overlay, zzj params) {
        this.overlay = overlay;
    }

    @Override
    public final void a() {
        zzl source = this.overlay;
        Bitmap bitmap = zzt.w().a(source.o.B.s);

        if (bitmap != null) {
            zzt.r();
            zzl current = this.overlay;
            boolean blurEnabled = current.o.B.q;
            float radius = current.o.B.r;
            Context context = current.n;
            BitmapDrawable drawable;
            // the blur script only accepts radii in (0, 25]
            if (!blurEnabled || radius <= 0.0f || radius > 25.0f) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                try {
                    // Two bitmaps are prepared so the blur reads from scaledBitmap and writes into
                    // blurredBitmap through separate allocations.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
                    RenderScript renderScript = RenderScript.create(context);
                    // U8_4 describes four 8-bit channels per pixel, which matches the per-pixel
                    // layout the bitmap allocations are created with.
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation input = Allocation.createFromBitmap(renderScript, scaledBitmap);
                    Allocation output = Allocation.createFromBitmap(renderScript, blurredBitmap);

                    blur.setRadius(radius);
                    blur.setInput(input);
                    blur.forEach(output);
                    // forEach writes only into the output allocation, so copyTo is what moves the
                    // blurred pixels back into blurredBitmap before it is wrapped.
                    output.copyTo(blurredBitmap);
                    input.destroy();
                    output.destroy();
                    blur.destroy();
                    renderScript.destroy();
                    drawable = new BitmapDrawable(context.getResources(), blurredBitmap);
                } catch (RuntimeException e) {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            }
            // The drawable is not applied here; it is handed off through the handler in the util
            // zzt.k field.
            com.google.android.gms.ads.internal.util.zzt.k.post(new zzi(this, drawable));
        }
    }
}
