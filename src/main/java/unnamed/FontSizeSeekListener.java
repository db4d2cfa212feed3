/*
 * Each progress step becomes the adapter's font size, updates the container's label and redraws
 * every cell. The size is saved to preferences only when the touch ends, so dragging doesn't write
 * on each step.
 */
package unnamed;

import android.widget.SeekBar;

import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

public class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FontPreviewAdapter adapter;
    public final SeekBarContainer container;

    public FontSizeSeekListener(FontPreviewAdapter adapter, SeekBarContainer container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // fromUser is not checked, so programmatic progress changes resize the cells too.
        FontPreviewAdapter.setFontSize(adapter, progress);
        container.setValue("" + progress);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AppPreferences.getPreferences().edit().putInt("settingSizeOption", FontPreviewAdapter.getFontSize(adapter)).apply();

    }
}
