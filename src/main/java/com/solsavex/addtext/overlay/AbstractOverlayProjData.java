/*
 * Plain base record of public mutable fields, extended by the text, bitmap and vector overlay data
 * classes.
 */
package com.solsavex.addtext.overlay;

import com.solsavex.addtext.transform.AbstractTransformProjData;
import com.solsavex.common.util.NoProGuard;

public class AbstractOverlayProjData implements NoProGuard{
    public int b;
    public int c;
    public OverlayType t;
    public AbstractTransformProjData t2;
    public boolean f2 = false;
}
