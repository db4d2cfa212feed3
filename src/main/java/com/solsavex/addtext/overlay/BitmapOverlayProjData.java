/*
 * Adds a string field and an int field that defaults to -1 to the base overlay record.
 */
package com.solsavex.addtext.overlay;

public class BitmapOverlayProjData extends AbstractOverlayProjData{
    public String bb;
    public int dd = -1;
}
