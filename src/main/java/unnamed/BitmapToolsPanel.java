/*
 * Drives the bitmap tools list for the selected sticker, a BitmapOverlay. selectTool is the
 * central path: it shows the panel and scrolls the list, then either builds, binds and switches to
 * a tool's view, recording it as currentTool, or runs a one-shot action such as opening the crop
 * screen. Tool views are created lazily and cached in toolViews. currentTool is written to the
 * saved-state Bundle by ordinal and read back in the constructor. Every control handler looks up
 * the selected sticker when the event fires and does nothing when there is none.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.solsavex.addtext.overlay.BitmapOverlayStyle;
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
     * Used when there is no saved state or the saved index is -1.
     */
    public static final BitmapTool DEFAULT_TOOL = BitmapTool.STYLING;
    
    /**
     * Filled by showTool the first time each tool is shown and reused afterwards; a missing key
     * means that tool's view has never been created.
     */
    public Map< BitmapTool, View > toolViews = new HashMap<>();
    
    /**
     * selectTool changes this only for tools whose hasView is true, so action tools such as CROP
     * never replace the tool that a restore reopens.
     */
    public BitmapTool currentTool;
    
    public BitmapToolsPanel( final EditorActivity activity, Bundle savedInstanceState )
    {
        super( activity, AppResources.ViewId.all_bitmap_tools_container, AppResources.ViewId.single_bitmap_tool_body, AppResources.ViewId.bitmap_tools_recycler );
        
        currentTool = DEFAULT_TOOL;
        if ( savedInstanceState != null )
        {
            // Bundle.getInt yields 0 when the key is absent, so a Bundle without this key restores
            // the tool at index 0 rather than DEFAULT_TOOL.
            int toolIndex = savedInstanceState.getInt( "currentToolForBitmap" );
            // Reverses saveState: -1 maps back to DEFAULT_TOOL and any other value is treated as a
            // BitmapTool ordinal, so reordering the enum changes which tool a saved Bundle
            // restores.
            currentTool = ( toolIndex != -1 ) ? BitmapTool.values()[ toolIndex ] : DEFAULT_TOOL;
        
            if ( activity.getEditorModel().getSelectedElement() instanceof BitmapOverlay )
            {
                // Reselection is handed to runWhenReady instead of being called here, and only
                // when the selected element is a BitmapOverlay.
                activity.runWhenReady( () -> reapplyCurrentTool() );
            }
        }
    }
    
    public final void openCropTool()
    {
        final BitmapOverlay curLayer = activity.getEditorModel().getSelectedSticker();
        // With no selected sticker the panel stays as it is and no fragment is added.
        if ( curLayer == null ) return;
        
        hidePanel();
        
        if ( curLayer.isPerspectiveMode() )
        {
            curLayer.setPerspectiveMode( false ); // Disable perspective if it's active
            // updateHandler follows each perspective mode change, here and in showTool, so the
            // layer's handler matches the new mode.
            curLayer.updateHandler();
        }
        
        // The crop fragment identifies the layer by its index in the editor model rather than by
        // reference.
        CropFragment cropFragment = CropFragment.newOverlayInstance( activity.getEditorModel().indexOfElement( curLayer ) );
        androidx.fragment.app.FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        trans.add( AppResources.ViewId.fullscreen_container, cropFragment, "tag_cropFragBitmapOverlay" );
        // The back-stack entry lets the back button remove the crop fragment again.
        trans.addToBackStack( null );
        trans.commit();
    }
    
    /**
     * Wires the reset button and the four preset buttons; setupToolView calls it when a
     * perspective view is first created.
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
    
    /**
     * Wires the blend checkbox and opacity slider of a newly created styling view; their values
     * are loaded by syncStylingControls.
     */
    public final void bindStylingControls( View v )
    {
        ( (CheckBox)v.findViewById( AppResources.ViewId.chck_blend ) ).setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( CompoundButton chckBlend, boolean isChecked )
            {
                // The sticker is read when the box changes, not at bind time, so the same listener
                // serves whichever layer is selected.
                BitmapOverlay current = activity.getEditorModel().getSelectedSticker();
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
            // Holds the history action opened by onStartTrackingTouch until onStopTrackingTouch
            // commits it and clears it.
            public EditAction editAction;
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
            {
                BitmapOverlay current = activity.getEditorModel().getSelectedSticker();
                if ( current != null )
                {
                    // percentToAlpha is the opposite direction of the alphaToPercent mapping used
                    // in syncStylingControls; the label shows the raw progress, so 40 becomes
                    // "40%".
                    current.setAlpha( ProgressMapper.percentToAlpha( progress ) );
                    opacitySeekBar.setValue( "" + progress + '%' );
                }
            }
            
            @Override
            public void onStartTrackingTouch( SeekBar seekBar )
            {
                // Opening the change at touch start and committing at touch end records a whole
                // drag through one edit action rather than one per progress step.
                editAction = activity.getHistory().beginPropertyChange( activity.getEditorModel().getSelectedSticker() );
                
                // Selection drawing stays suspended for the drag and is resumed in
                // onStopTrackingTouch.
                suspendSelectionDrawing();
            }
            
            @Override
            public void onStopTrackingTouch( SeekBar seekBar )
            {
                editAction.commit( activity.getEditorModel().getSelectedSticker() );
                editAction = null;
                resumeSelectionDrawing();
            }
        } );
    }
    
    public final void handleToolAction( BitmapTool tool )
    {
        // Only CROP has an action; any other tool reaching here does nothing.
        switch ( tool )
        {
            case CROP:
                openCropTool();
                break;
        }
    }
    
    public final void showTool( BitmapTool tool )
    {
        // The first showing of a tool creates its view in contentContainer, caches it and binds
        // its controls; later calls reuse it.
        if ( !toolViews.containsKey( tool ) )
        {
            View toolView = tool.createView( contentContainer );
            toolViews.put( tool, toolView );
            setupToolView( tool, toolView );
        }
        
        BitmapOverlay curLayer = activity.getEditorModel().getSelectedSticker();
        if ( curLayer != null )
        {
            // Perspective mode is turned on only for PERSPECTIVE, so showing any other tool with a
            // view switches it off.
            curLayer.setPerspectiveMode( tool == BitmapTool.PERSPECTIVE );
            curLayer.updateHandler();
            
            // Syncing through onLayerChanged right after creation is what fills a new styling view
            // with the layer's current values.
            onLayerChanged( curLayer );
        }
    }
    
    public void setupToolView( BitmapTool tool, View toolView )
    {
        // Tools outside these three cases get no bindings.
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
        // Does nothing when no sticker is selected or the sticker has no alt handler.
        BitmapOverlay currentLayer = activity.getEditorModel().getSelectedSticker();
        if ( currentLayer != null )
        {
            if ( currentLayer.getAltHandler() != null )
            {
                currentLayer.getAltHandler().reset();
            }
        }
    }
    
    public final void onPresetOneClick( View v )
    {
        BitmapOverlay currentLayer = activity.getEditorModel().getSelectedSticker();
        if ( currentLayer != null )
        {
            if ( currentLayer.getAltHandler() != null )
            {
                // Resetting first means the preset is applied to a reset handler rather than on
                // top of earlier edits.
                currentLayer.getAltHandler().reset();
                currentLayer.getAltHandler().applyPresetOne();
            }
        }
    }
    
    public final void onPresetTwoClick( View v )
    {
        BitmapOverlay currentLayer = activity.getEditorModel().getSelectedSticker();
        if ( currentLayer != null )
        {
            // Presets two to four gate on the active handler being a TransformTool, reset the alt
            // handler, then apply the preset through the active handler.
            if ( currentLayer.getActiveHandler() instanceof TransformTool )
            {
                currentLayer.getAltHandler().reset();
                
                TransformTool transformTool = ( TransformTool )currentLayer.getActiveHandler();
                transformTool.applyPresetTwo();
            }
        }
    }
    
    public final void onPresetThreeClick( View v )
    {
        BitmapOverlay currentLayer = activity.getEditorModel().getSelectedSticker();
        if ( currentLayer != null )
        {
            if ( currentLayer.getActiveHandler() instanceof TransformTool )
            {
                currentLayer.getAltHandler().reset();
                
                TransformTool transformTool = ( TransformTool )currentLayer.getActiveHandler();
                transformTool.applyPresetThree();
            }
        }
    }
    
    public final void onPresetFourClick( View v )
    {
        BitmapOverlay currentLayer = activity.getEditorModel().getSelectedSticker();
        if ( currentLayer != null )
        {
            if ( currentLayer.getActiveHandler() instanceof TransformTool )
            {
                currentLayer.getAltHandler().reset();
                
                TransformTool transformTool = ( TransformTool )currentLayer.getActiveHandler();
                transformTool.applyPresetFour();
            }
        }
    }
    
    //
    //  Tools selector
    //
    
    public final void onToolItemSelected( ToolListAdapter adapter, int i, PreviewAction vh, Object[] o )
    {
        // Items are BitmapTool values, as set in createAdapter, so the cast holds; the tap is
        // logged with its list position.
        BitmapTool tool = ( BitmapTool )adapter.getItem( i );
        selectTool( tool );
        AnalyticsEvents.logListItemTap( "Bitmap_Tools", i );
    }
    
    //
    //  Implementation
    //
    
    public final void reapplyCurrentTool()
    {
        // Reopens the remembered tool; selectTool returns early if it is null.
        selectTool( currentTool );
    }
    
    public final void logToolUsage( BitmapTool tool )
    {
        // Passed to switchPage as a callback, so view tools are logged through it while action
        // tools are logged in selectTool.
        AnalyticsEvents.logSelectImageContent( tool.name(), activity.getEditorModel().getSelectedSticker() );
    }
    
    /**
     * Updates the original bitmap to a new one in the current layer and reflects it through the project store.
     */
    public void applyBitmapChange( Bitmap newOriginal )
    {
        BitmapOverlay currentLayer = activity.getEditorModel().getSelectedSticker();
        if ( currentLayer == null )
        {
            return;
        }
        
        // The path is read before and after setBitmap so history gets both the old and new value;
        // reading only afterwards would record the same path twice.
        String oldBitmapHashcode = currentLayer.getImage().getPath();
        currentLayer.setBitmap( newOriginal );
        String newBitmapHashcode = currentLayer.getImage().getPath();
        activity.getHistory().recordBitmapOverlayRasterChange( oldBitmapHashcode, newBitmapHashcode );
        
        // The editor view is invalidated so the new bitmap is redrawn.
        activity.getEditorView().invalidate();
    }
    
    
    @Override
    public BaseListAdapter createAdapter()
    {
        final ToolListAdapter toolAdapter = new ToolListAdapter();
        // The list holds every BitmapTool constant; the lambda captures this adapter so taps can
        // look items up by position.
        toolAdapter.setItems( BitmapTool.values() );
        toolAdapter.setOnItemActionListener( ( position, holder, cbArgs ) -> onToolItemSelected( toolAdapter, position, holder, cbArgs ) );
        return toolAdapter;
    }
    
    public void saveState( Bundle outState )
    {
        // Stores the ordinal, or -1 when no tool is set; the constructor turns it back into a
        // tool.
        outState.putInt( "currentToolForBitmap", currentTool != null ? currentTool.ordinal() : -1 );
    }
    
    public void restoreTool()
    {
        selectTool( currentTool );
    }
    
    public void selectTool( BitmapTool tool )
    {
        // A null tool leaves the panel and list untouched.
        if ( tool == null )
        {
            return;
        }
        
        showPanel();
        
        selectAndScroll( adapter.indexOf( tool ), toolList );
        
        if ( tool.hasView() )
        {
            // Order matters: showTool must create the view before switchToolView looks it up, and
            // currentTool is updated only after the switch so the previous view can still be found
            // through it.
            showTool( tool );
            switchToolView( tool );
            currentTool = tool;
        }
        else
        {
            // Tools without a view run their action and are logged here, since no page switch
            // happens to log them.
            handleToolAction( tool );
            AnalyticsEvents.logSelectImageContent( tool.name(), activity.getEditorModel().getSelectedSticker() );
        }
    }
    
    public void switchToolView( final BitmapTool tool )
    {
        View newToolView = toolViews.get( tool );
        if ( newToolView == null ) return;
        
        // currentTool still names the outgoing tool here because selectTool assigns the new one
        // only after this call.
        View prevToolView = ( currentTool != null ) ? toolViews.get( currentTool ) : null;
        
        super.switchPage( newToolView, prevToolView, () -> logToolUsage( tool ) );
    }
    
    /**
     * Assumes the layer is a BitmapOverlay. The position page may be null if that tool was never
     * shown.
     */
    public void onLayerChanged( EditableItem newLayer )
    {
        // Notify UI about the change of content and current layer
        BitmapOverlay overlay = ( BitmapOverlay )newLayer;
        syncStylingControls( overlay );
        
        bindPage( newLayer, toolViews.get( BitmapTool.POSITION ) );
    }
    
    public final void syncStylingControls( BitmapOverlay newLayer )
    {
        // Blend mode
        View stylingContainer = toolViews.get( BitmapTool.STYLING );
        // showTool calls onLayerChanged right after creating a view, which is how a styling view
        // created later gets synced.
        if ( stylingContainer == null )
        {
            return;
        } // We will sync it on tool creation
        
        ( (CheckBox)stylingContainer.findViewById( AppResources.ViewId.chck_blend ) ).setChecked( newLayer.getOverlayState().getBlendMode() == 2 );
        
        // Opacity
        SeekBarContainer opacitySeekBarContainer = (SeekBarContainer)stylingContainer.findViewById( AppResources.ViewId.opacity_skbr );
        // Opposite direction of percentToAlpha; the same progress value drives both the slider
        // position and its percent label.
        int progress = ProgressMapper.alphaToPercent( newLayer.getOverlayState().getOpacity() );
        opacitySeekBarContainer.setProgress( progress );
        opacitySeekBarContainer.setValue( "" + progress + '%' );
    }
    
    public void updateToolVisibility( EditableItem newLayer )
    {
        BitmapOverlay overlay = ( BitmapOverlay )newLayer;
        BitmapOverlayStyle layerStyle = overlay.getOverlayState();
        // STYLING is listed only when the layer has a blend mode or an opacity, and PERSPECTIVE
        // only when the overlay is selected.
        if ( layerStyle.hasBlendMode() || layerStyle.hasOpacity() )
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
        // The adapter is told its data changed so the list reflects the new shown or hidden
        // states.
        adapter.notifyDataSetChanged();
    }
}
