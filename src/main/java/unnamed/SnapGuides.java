/*
 * Keeps up to two guide positions; after clear, only the first setStart or setEnd call fixes each
 * guide, and later calls are ignored.
 */
package unnamed;

public class SnapGuides {
    public Float startGuide = null ;
    public Float endGuide = null ;

    /**
     * An unset guide always counts as near. Otherwise the distance must be strictly below px: with
     * startGuide 100 and px 8, 107.5 passes and 108 fails.
     */
    public boolean isNearStart(float v , int px ) {
        if (startGuide ==null)return true;
        return Math.abs( startGuide - v) < px;
    }
     public boolean isNearEnd(float v , int px) {
        if (endGuide ==null)
            return true;
        return Math.abs( endGuide - v) < px;
    }
    public void clear() {
        startGuide = null ;
        endGuide = null ;
    }
    public void setStart(float start) {
        if (startGuide ==null)
            startGuide = start ;
    }
    public void setEnd(float end) {
        if (endGuide == null)
            endGuide = end ;
    }
}
