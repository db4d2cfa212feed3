/*
 * Lists the three overlay kinds and turns a name into one of them, ignoring case.
 */
package com.solsavex.addtext.overlay;

import com.solsavex.common.util.NoProGuard;

import java.util.Locale;

public enum OverlayType implements NoProGuard {
    TEXT, BITMAP, VECTOR;

    /**
     * Returns null when the name is null or does not match any constant.
     */
    public static OverlayType getOverlayType(final String pString) {
        OverlayType type = null;
        try{
            if (pString != null) {
                // Locale.ROOT keeps the uppercasing the same on every device, so a Turkish locale
                // cannot change the letter i.
                type = OverlayType.valueOf(pString.toUpperCase(Locale.ROOT));
            }
        }catch (IllegalArgumentException e){
            // unknown names map to null
        }
        return type;
    }
}
