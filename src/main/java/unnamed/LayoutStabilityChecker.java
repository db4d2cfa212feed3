/*
 * Decides whether a fallback is needed for a LinearLayoutManager's children. shouldUseFallback
 * first asks areChildrenContiguous, which turns each child into a margin-inclusive range along the
 * layout axis, sorts the ranges and checks they join without gaps and reach back to 0. Only when
 * that fails, or there are fewer than two children, does it look for a child subtree whose
 * LayoutTransition is changing layout.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Checks whether running layout transitions may be moving the children of a {@link LinearLayoutManager}.
 */
public final class LayoutStabilityChecker
{
    /**
     * Zero margins with -1 (MATCH_PARENT) sizes, used for children whose params carry no margins
     * so the range arithmetic adds nothing.
     */
    public static final ViewGroup.MarginLayoutParams DEFAULT_MARGIN_PARAMS = new ViewGroup.MarginLayoutParams( -1, -1 );
    static
    {
        DEFAULT_MARGIN_PARAMS.setMargins( 0, 0, 0, 0 );
    }
    
    public LinearLayoutManager layoutManager;
    
    public LayoutStabilityChecker( LinearLayoutManager layoutManager )
    {
        this.layoutManager = layoutManager;
    }

    /**
     * Depth-first search of the subtree; it returns true at the first group whose transition is
     * changing layout, and false for any view that is not a ViewGroup.
     */
    public static boolean isLayoutChanging( View view )
    {
        if ( view instanceof ViewGroup )
        {
            ViewGroup group = ( ViewGroup )view;
            LayoutTransition layoutTransition = group.getLayoutTransition();
            if ( layoutTransition != null && layoutTransition.isChangingLayout() )
            {
                return true;
            }
            
            int size = group.getChildCount();
            for ( int i = 0; i < size; i++ )
            {
                if ( isLayoutChanging( group.getChildAt( i ) ) )
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    public final boolean areChildrenContiguous()
    {
        int size = layoutManager.getChildCount();
        if ( size == 0 )
        {
            return true; // No children, is contiguous
        }
        
        int orientation = layoutManager.getOrientation();
        boolean vertical = orientation != 0; // 0 is the horizontal orientation

        /* item ranges in from to form, to isn't inclusive */
        int[][] itemRanges = new int[ size ][ 2 ];
        for ( int i = 0; i < size; i++ )
        {
            View view = layoutManager.getChildAt( i );
            if ( view == null )
            {
                throw new IllegalStateException( "null view contained in the view hierarchy" );
            }
            
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp;
            if ( lp instanceof ViewGroup.MarginLayoutParams )
            {
                mlp = ( ViewGroup.MarginLayoutParams )lp;
            }
            else
            {
                mlp = DEFAULT_MARGIN_PARAMS;
            }
            
            // Ranges include the margins on the layout axis; a vertical child with top 10, bottom
            // 50, topMargin 2 and bottomMargin 3 gives [8, 53).
            itemRanges[ i ][ 0 ] = vertical ? view.getTop() - mlp.topMargin : view.getLeft() - mlp.leftMargin;
            itemRanges[ i ][ 1 ] = vertical ? view.getBottom() + mlp.bottomMargin : view.getRight() + mlp.rightMargin;
        }
        
        // Sorting by start makes the check independent of child index order.
        Arrays.sort( itemRanges, new Comparator< int[] >()
        {
            @Override
            public int compare( int[] one, int[] two )
            {
                return one[ 0 ] - two[ 0 ];
            }
        } );
        
        // Each range must start exactly where the previous one ends: [0,50) then [50,100) passes,
        // while a gap such as [0,50) then [60,100), or an overlap, returns false.
        for ( int i = 1; i < size; i++ )
        {
            int previousTo = itemRanges[ i - 1 ][ 1 ];
            int currentFrom = itemRanges[ i ][ 0 ];
            if ( previousTo != currentFrom )
            {
                return false;
            }
        }
        
        int rangeSize = itemRanges[ 0 ][ 1 ] - itemRanges[ 0 ][ 0 ];
        int lastTo = itemRanges[ size - 1 ][ 1 ];
        int rangeFrom = itemRanges[ 0 ][ 0 ];
        // The first range must start at or before 0 and the last must end at least one first-range
        // length out: with [-20,30) and [30,80), size 50, 80 >= 50 and -20 <= 0 give true.
        return ( rangeFrom <= 0 && ( lastTo >= rangeSize ) );
    }
    
    public final boolean hasChildChangingLayout()
    {
        int size = layoutManager.getChildCount();
        for ( int i = 0; i < size; i++ )
        {
            if ( isLayoutChanging( layoutManager.getChildAt( i ) ) )
            {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean shouldUseFallback()
    {
        // With zero or one child this check never returns false, so the result falls through to
        // the layout-changing test, which is false when there are no children.
        if ( areChildrenContiguous() && layoutManager.getChildCount() > 1 )
        {
            // More than one child laid out without gaps
            return false;
        }
        
        return hasChildChangingLayout();
    }
}
