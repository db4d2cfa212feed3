/*
 * A ForegroundColorSpan that draws its text as an outline. With a positive strokeWidth it paints
 * round-joined strokes in the span color at that width; otherwise it sets the paint alpha to 0, so
 * the text is drawn invisibly.
 */
package com.solsavex.addtext.overlay;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class StrokeForegroundColorSpan extends ForegroundColorSpan
{

  public float strokeWidth = 0;

  public StrokeForegroundColorSpan(final int color, final float strokeWidth)
  {
    super(color);
    this.strokeWidth = strokeWidth;
  }

  @Override
  public void updateDrawState(final TextPaint tp)
  {
    // super applies the span color first; the settings below then override the paint.
    super.updateDrawState(tp);

    if (strokeWidth <= 0)
    {
      tp.setAlpha(0);
    }
    else
    {
      tp.setAlpha(0xFF);
      tp.setStyle(Paint.Style.STROKE);
      tp.setStrokeJoin(Paint.Join.ROUND);
      tp.setColor(getForegroundColor());
      tp.setStrokeWidth(strokeWidth);
    }
  }
}
