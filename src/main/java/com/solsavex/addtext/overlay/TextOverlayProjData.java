/*
 * Adds three public fields, one of them a TextOverlayStyle, to the base overlay record.
 */
package com.solsavex.addtext.overlay;

public class TextOverlayProjData extends AbstractOverlayProjData {
    public int slw;
    public String tt;
    public TextOverlayStyle tt1;
}
