/*
 * Adds no fields and exists as a separate subclass of the base overlay record.
 */
package com.solsavex.addtext.overlay;

public class VectorDrawableOverlayProjData extends AbstractOverlayProjData {

}
