package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * Panel to control bitmap oriented tools, like "crop", "perspective".
 */
public class BitmapToolsPanel extends PositionToolController
{
    /**
     * Tool used when nothing is restored from saved state.
     */
    public static final BitmapTool DEFAULT_TOOL = BitmapTool.STYLING;
    
    /**
     * Tool views are created on first show and then reused. A missing entry means the tool has
     * never been shown.
     */
    public Map< BitmapTool, View > toolViews = new HashMap<>();
    
    public BitmapTool currentTool;
    
    public BitmapToolsPanel( final EditorActivity activity, Bundle savedInstanceState )
    {
        super( activity, AppResources.ViewId.all_bitmap_tools_container, AppResources.ViewId.single_bitmap_tool_body, AppResources.ViewId.bitmap_tools_recycler );
        
        currentTool = DEFAULT_TOOL;
        if ( savedInstanceState != null )
        {
            // Reads the key written by saveState. A bundle without the key yields 0, the first
            // tool, while -1 means no tool was saved.
            int toolIndex = savedInstanceState.getInt( "currentToolForBitmap" );
            currentTool = ( toolIndex != -1 ) ? BitmapTool.values()[ toolIndex ] : DEFAULT_TOOL;
        
            // The tool is reapplied only for an overlay layer, and only once the activity is
            // ready.
            if ( activity.getEditorModel().getCurrentLayer() instanceof OverlayLayer )
            {
                activity.runWhenReady( () -> reapplyCurrentTool() );
            }
        }
    }
    
    /**
     * Does nothing without a current overlay. Otherwise it hides the panel and opens the crop
     * fragment for that overlay's index under a fixed tag.
     */
    public final void openCropTool()
    {
        final Layer curLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( curLayer == null ) return;
        
        hidePanel();
        
        if ( curLayer.isPerspectiveMode() )
        {
            curLayer.setPerspectiveMode( false ); // Disable perspective if it's active
            curLayer.refresh();
        }
        
        CropFragment cropFragment = CropFragment.newOverlayInstance( editorActivity.getEditorModel().indexOf( curLayer ) );
        androidx.fragment.app.i trans = editorActivity.E().m();
        trans.c( AppResources.ViewId.fullscreen_container, cropFragment, "tag_cropFragBitmapOverlay" );
        trans.g( null );
        trans.h();
    }
    
    /**
     * Each button looks up the current overlay at click time, so it acts on the layer selected
     * then, not on the one present at bind time.
     */
    public final void bindPerspectiveControls( View v )
    {
        v.findViewById( AppResources.ViewId.free_transform_reset ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                onFreeTransformReset( v );
            }
        } );
        
        v.findViewById( AppResources.ViewId.btn_predefined_1 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                onPresetOneClick( v );
            }
        } );
        
        v.findViewById( AppResources.ViewId.btn_predefined_2 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                onPresetTwoClick( v );
            }
        } );
        
        v.findViewById( AppResources.ViewId.btn_predefined_3 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                onPresetThreeClick( v );
            }
        } );
        
        v.findViewById( AppResources.ViewId.btn_predefined_4 ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                onPresetFourClick( v );
            }
        } );
    }
    
    public final void bindStylingControls( View v )
    {
        ( (CheckBox)v.findViewById( AppResources.ViewId.chck_blend ) ).setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( CompoundButton chckBlend, boolean isChecked )
            {
                // syncStylingControls treats exactly blend mode 2 as checked, so the value set
                // here must stay in step with it.
                OverlayLayer current = editorActivity.getEditorModel().getCurrentOverlay();
                if ( current != null )
                {
                    // Blend mode 2 when checked, -1 for none
                    current.setBlendMode( isChecked ? 2 : -1 );
                }
            }
        } );
        
        final SeekBarContainer opacitySeekBar = (SeekBarContainer)v.findViewById( AppResources.ViewId.opacity_skbr );
        opacitySeekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener()
        {
            // Set when a touch starts and cleared when it stops, so one drag forms a single edit.
            // onStopTrackingTouch relies on onStartTrackingTouch having set it first.
            public EditAction editAction;
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
            {
                // fromUser is not checked, so progress set from code, as in syncStylingControls,
                // also writes the opacity.
                OverlayLayer current = editorActivity.getEditorModel().getCurrentOverlay();
                if ( current != null )
                {
                    current.setOpacity( ProgressMapper.toOpacity( progress ) );
                    opacitySeekBar.setValue( "" + progress + '%' );
                }
            }
            
            @Override
            public void onStartTrackingTouch( SeekBar seekBar )
            {
                editAction = editorActivity.getProjectStore().startEdit( editorActivity.getEditorModel().getCurrentOverlay() );
                
                suspendSelectionDrawing();
            }
            
            @Override
            public void onStopTrackingTouch( SeekBar seekBar )
            {
                editAction.finish( editorActivity.getEditorModel().getCurrentOverlay() );
                editAction = null;
                resumeSelectionDrawing();
            }
        } );
    }
    
    /**
     * Only CROP has an action here. Any other tool without a view does nothing.
     */
    public final void handleToolAction( BitmapTool tool )
    {
        switch ( tool )
        {
            case CROP:
                openCropTool();
                break;
        }
    }
    
    /**
     * Creates and binds a tool's view on first use. Perspective mode is turned on only for
     * PERSPECTIVE, so switching to any other tool turns it off.
     */
    public final void showTool( BitmapTool tool )
    {
        if ( !toolViews.containsKey( tool ) )
        {
            View toolView = tool.createView( toolBodyContainer );
            toolViews.put( tool, toolView );
            setupToolView( tool, toolView );
        }
        
        Layer curLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( curLayer != null )
        {
            curLayer.setPerspectiveMode( tool == BitmapTool.PERSPECTIVE );
            curLayer.refresh();
            
            onLayerChanged( curLayer );
        }
    }
    
    /**
     * Only POSITION, STYLING and PERSPECTIVE get bindings. Views of other tools stay unbound.
     */
    public void setupToolView( BitmapTool tool, View toolView )
    {
        switch ( tool )
        {
            case POSITION:
                setupPagerTabs( toolView );
                break;
            
            case STYLING:
                bindStylingControls( toolView );
                break;
            
            case PERSPECTIVE:
                bindPerspectiveControls( toolView );
                break;
            
        }
    }
    
    //
    //  Free transform tab
    //
    
    public final void onFreeTransformReset( View v )
    {
        Layer currentLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( currentLayer != null )
        {
            if ( currentLayer.getTransform() != null )
            {
                currentLayer.getTransform().reset();
            }
        }
    }
    
    /**
     * Every preset resets the transform first, so presets replace one another instead of stacking.
     * Presets two to four need the handler to be a TransformTool.
     */
    public final void onPresetOneClick( View v )
    {
        Layer currentLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( currentLayer != null )
        {
            if ( currentLayer.getTransform() != null )
            {
                currentLayer.getTransform().reset();
                currentLayer.getTransform().applyPresetOne();
            }
        }
    }
    
    public final void onPresetTwoClick( View v )
    {
        Layer currentLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( currentLayer != null )
        {
            if ( currentLayer.getTransformHandler() instanceof TransformTool )
            {
                currentLayer.getTransform().reset();
                
                TransformTool transformTool = ( TransformTool )currentLayer.getTransformHandler();
                transformTool.applyPresetTwo();
            }
        }
    }
    
    public final void onPresetThreeClick( View v )
    {
        Layer currentLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( currentLayer != null )
        {
            if ( currentLayer.getTransformHandler() instanceof TransformTool )
            {
                currentLayer.getTransform().reset();
                
                TransformTool transformTool = ( TransformTool )currentLayer.getTransformHandler();
                transformTool.applyPresetThree();
            }
        }
    }
    
    public final void onPresetFourClick( View v )
    {
        Layer currentLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( currentLayer != null )
        {
            if ( currentLayer.getTransformHandler() instanceof TransformTool )
            {
                currentLayer.getTransform().reset();
                
                TransformTool transformTool = ( TransformTool )currentLayer.getTransformHandler();
                transformTool.applyPresetFour();
            }
        }
    }
    
    //
    //  Tools selector
    //
    
    public final void onToolItemSelected( ToolAdapter adapter, int i, PreviewAction vh, Object[] o )
    {
        BitmapTool tool = ( BitmapTool )adapter.getItem( i );
        selectTool( tool );
        // Logs the adapter position, not the tool name.
        AnalyticsEvents.logListItemTap( "Bitmap_Tools", i );
    }
    
    //
    //  Implementation
    //
    
    public final void reapplyCurrentTool()
    {
        selectTool( currentTool );
    }
    
    public final void logToolUsage( BitmapTool tool )
    {
        AnalyticsEvents.logToolUse( tool.name(), editorActivity.getEditorModel().getCurrentOverlay() );
    }
    
    /**
     * Updates the original bitmap to a new one in the current layer and reflects it through the project store.
     */
    public void applyBitmapChange( Bitmap newOriginal )
    {
        OverlayLayer currentLayer = editorActivity.getEditorModel().getCurrentOverlay();
        if ( currentLayer == null )
        {
            return;
        }
        
        // The old hash has to be read before setBitmap so the project store can map the old bitmap
        // entry to the new one.
        String oldBitmapHashcode = currentLayer.getBitmapSource().getHash();
        currentLayer.setBitmap( newOriginal );
        String newBitmapHashcode = currentLayer.getBitmapSource().getHash();
        editorActivity.getProjectStore().replaceBitmap( oldBitmapHashcode, newBitmapHashcode );
        
        editorActivity.getEditorView().invalidate();
    }
    
    
    @Override
    public BaseToolAdapter createAdapter()
    {
        final ToolAdapter toolAdapter = new ToolAdapter();
        toolAdapter.setItems( BitmapTool.values() );
        toolAdapter.setOnItemClickListener( ( position, holder, cbArgs ) -> onToolItemSelected( toolAdapter, position, holder, cbArgs ) );
        return toolAdapter;
    }
    
    public void saveState( Bundle outState )
    {
        // Stores the enum ordinal, with -1 for no tool. Reordering BitmapTool changes which tool a
        // saved state restores.
        outState.putInt( "currentToolForBitmap", currentTool != null ? currentTool.ordinal() : -1 );
    }
    
    public void restoreTool()
    {
        selectTool( currentTool );
    }
    
    /**
     * Ignores null. Only tools with a view become currentTool. Action-only tools such as crop run
     * without changing it, so a later restore returns to the last view tool.
     */
    public void selectTool( BitmapTool tool )
    {
        if ( tool == null )
        {
            return;
        }
        
        showPanel();
        
        selectAndScroll( toolsAdapter.indexOf( tool ), toolsRecycler );
        
        if ( tool.hasView() )
        {
            showTool( tool );
            switchToolView( tool );
            currentTool = tool;
        }
        else
        {
            handleToolAction( tool );
            AnalyticsEvents.logToolUse( tool.name(), editorActivity.getEditorModel().getCurrentOverlay() );
        }
    }
    
    public void switchToolView( final BitmapTool tool )
    {
        View newToolView = toolViews.get( tool );
        if ( newToolView == null ) return;
        
        // currentTool still holds the previous tool here because selectTool assigns it only after
        // this call.
        View prevToolView = ( currentTool != null ) ? toolViews.get( currentTool ) : null;
        
        super.switchPage( newToolView, prevToolView, () -> logToolUsage( tool ) );
    }
    
    /**
     * Assumes the layer is an OverlayLayer. The position page may be null if that tool was never
     * shown.
     */
    public void onLayerChanged( Layer newLayer )
    {
        // Notify UI about the change of content and current layer
        OverlayLayer overlay = ( OverlayLayer )newLayer;
        syncStylingControls( overlay );
        
        bindPage( newLayer, toolViews.get( BitmapTool.POSITION ) );
    }
    
    public final void syncStylingControls( OverlayLayer newLayer )
    {
        // Blend mode
        View stylingContainer = toolViews.get( BitmapTool.STYLING );
        if ( stylingContainer == null )
        {
            return;
        } // We will sync it on tool creation
        
        ( (CheckBox)stylingContainer.findViewById( AppResources.ViewId.chck_blend ) ).setChecked( newLayer.getStyle().getBlendMode() == 2 );
        
        // Opacity
        SeekBarContainer opacitySeekBarContainer = (SeekBarContainer)stylingContainer.findViewById( AppResources.ViewId.opacity_skbr );
        // The label shows the mapped progress as a percentage, for example 40 gives "40%".
        int progress = ProgressMapper.toProgress( newLayer.getStyle().getOpacity() );
        opacitySeekBarContainer.setProgress( progress );
        opacitySeekBarContainer.setValue( "" + progress + '%' );
    }
    
    /**
     * STYLING is shown if the style supports blending or opacity, and PERSPECTIVE only for a
     * selected overlay. The adapter is refreshed afterwards to apply both.
     */
    public void updateToolVisibility( Layer newLayer )
    {
        OverlayLayer overlay = ( OverlayLayer )newLayer;
        LayerStyle layerStyle = overlay.getStyle();
        if ( layerStyle.supportsBlending() || layerStyle.supportsOpacity() )
            BitmapTool.STYLING.show();
        else
            BitmapTool.STYLING.hide();
        
        if ( overlay.isSelected() )
        {
            BitmapTool.PERSPECTIVE.show();
        }
        else
        {
            BitmapTool.PERSPECTIVE.hide();
        }
        toolsAdapter.refreshItems();
    }
}
