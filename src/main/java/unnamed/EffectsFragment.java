/*
 * Shows the editor's background bitmap in a GPUImageView so the user can pick a filter from two
 * swipeable lists, tune its intensity, and then apply or discard it. onViewCreated wires the
 * views, tabs, buttons and seek bar. The pager adapter builds one horizontal list per tab. Tapping
 * an item sets the view's filter and stores a FilterAdjuster in effectState, which the seek bar
 * later drives. Done renders the filtered bitmap back into the editor model and records it in
 * history. Cancel either returns from the intensity control to the lists or asks before closing,
 * and both closing paths remove this fragment and pop the back stack.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class EffectsFragment extends Fragment
{
    public View topBar;
    public ViewPager viewPager;
    public SeekBarContainer intensitySeekBar;
    public GPUImageView gpuimageView;
    /**
     * Canvas X scale read in onViewCreated and used for both axes; applyEffect divides by it on
     * pre-N devices to restore the bitmap's size.
     */
    public float scale;
    /**
     * Adjuster for the most recently tapped filter; it is null until an item is tapped, and
     * applyIntensity needs it to be set.
     */
    public FilterCatalog.FilterAdjuster effectState;
    /**
     * Source image for the preview and the list adapters; on pre-N devices it is replaced by a
     * copy downscaled by scale, and both closing paths set it to null.
     */
    public Bitmap bitmap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_effects, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        EditorActivity mActivity = (EditorActivity) getActivity();
        // A null bitmap triggers the early return below, which leaves every view field and
        // listener unset.
        bitmap = mActivity.getEditorModel().getBackgroundBitmap();

        //nothing to edit without a bitmap
        if(bitmap == null)
            return;

        topBar = view.findViewById(R.id.effects_top_bar);
        viewPager = view.findViewById(R.id.viewpager);

        //init tab bar
        viewPager.setAdapter(new EffectsPagerAdapter());
        TabLayout tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);

        // A result of -1 skips tinting; otherwise one color resource tints the tab icons and is
        // used for both the normal and the selected tab text.
        int colorTint = ColorDefaults.getThemeColor(tabLayout.getContext());
        if(colorTint != -1)
        {
            int iconColor = ResourcesCompat.getColor(getResources(), colorTint, mActivity.getTheme());
            tabLayout.setTabIconTintResource(colorTint);
            tabLayout.setTabTextColors(iconColor, iconColor);
        }

        // Tabs 0 and 1 exist because setupWithViewPager made one tab per page and the adapter
        // reports two pages.
        tabLayout.getTabAt(0).setText(getString(R.string.gen_effects));
        tabLayout.getTabAt(1).setText(getString(R.string.tool_adjust));

        //init Blur button
        final EditorActivity activity = mActivity;
        view.findViewById(R.id.blur_btn).setOnClickListener(v -> showBlurFragment(activity, v));

        //init intensity seekbar
        setupSeekBar(view);

        //init gpuimage display view
        gpuimageView = view.findViewById(R.id.gpuimage);

        scale = mActivity.getEditorModel().getCanvas().getScaleX();
        // On API 24 and later the view is laid out at the bitmap's full pixel size and shrunk by
        // the canvas scale; earlier versions resample the bitmap itself instead, e.g. 1000x800 at
        // scale 0.5 becomes 500x400.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gpuimageView.getLayoutParams().width = bitmap.getWidth();
            gpuimageView.getLayoutParams().height = bitmap.getHeight();
            gpuimageView.setScaleX(scale);
            gpuimageView.setScaleY(scale);

        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // The ratio comes from the bitmap as possibly resampled, e.g. 500/400 = 1.25, which
        // matches the original apart from rounding.
        gpuimageView.setRatio(((float) bitmap.getWidth()) / ((float) bitmap.getHeight()));
        gpuimageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        gpuimageView.setImage(bitmap);

        view.findViewById(R.id.no_effect_btn).setOnClickListener(this::onNoEffectClick);
        view.findViewById(R.id.effect_cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.effect_done).setOnClickListener(this::onDoneClick);
    }

    private void onNoEffectClick(View view) {
        // A plain GPUImageFilter stands for no effect, and hasActiveFilter treats exactly that class
        // as inactive.
        gpuimageView.setFilter(new GPUImageFilter());
    }

     private boolean hasActiveFilter() {
        // This is an exact class comparison, so subclasses of GPUImageFilter count as active filters.
        return gpuimageView.getFilter() != null
                && !(gpuimageView.getFilter().getClass().equals(GPUImageFilter.class));
    }

    /**
     * Replaces whatever is in the full-screen container with a new BlurFragment under a fixed tag,
     * using fades for both entering and popping. Adding to the back stack lets Back return here,
     * and commitAllowingStateLoss lets the commit go ahead even after the activity's state has
     * been saved.
     */
    private static void showBlurFragment(EditorActivity activity, View v) {
        final BlurFragment blurFragment = new BlurFragment();
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out);
        ft.replace(R.id.fullscreen_container, blurFragment, "tag_blurFragBackground");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    private void onCancelClick(final View view) {
        handleCancel();
    }

    private void onDoneClick(View view) {
        applyEffect();
    }

    /**
     * While the intensity control is showing, cancel only returns to the effect lists and keeps
     * the chosen filter. Otherwise DialogHelper.confirmDiscard receives whether a real filter is
     * set, plus a callback that dismisses the fragment.
     */
    public void handleCancel() {
        // When the fragment is detached, getActivity() is null and the click is ignored.
        if(getActivity() == null)
            return;

        EditorActivity activity = (EditorActivity)getActivity();
        if(intensitySeekBar.getVisibility() == View.VISIBLE)
        {
            showEffectList();
        }
        else
        {
            DialogHelper.confirmDiscard(activity, hasActiveFilter(), () ->
                    dismissFragment(activity));
        }
    }

    /**
     * Swaps the tab bar and pager out for the seek bar; showEffectList reverses the swap.
     */
    public final void showIntensityControl(int mIntensity){
        intensitySeekBar.setVisibility(View.VISIBLE);
        intensitySeekBar.setProgress(mIntensity);
        topBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    public final void showEffectList(){
        intensitySeekBar.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the bitmap reference, removes this fragment and pops the back stack; applyEffect
     * repeats these steps after saving its result.
     */
    private void closeFragment(EditorActivity activity){
        bitmap = null;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.beginTransaction().remove(this).commit();
        supportFragmentManager.popBackStack();
    }


    /**
     * Dismiss fragment without applying the effect
     */
    private void dismissFragment(EditorActivity activity) {
        closeFragment(activity);
    }

    /**
     * Apply filter effect to image
     */
    private void applyEffect() {
        if(getActivity() == null)
            return;

        EditorActivity activity = (EditorActivity)getActivity();

        // With no filter, or only the plain GPUImageFilter, nothing is written to the model or the
        // history.
        if(!hasActiveFilter()){
            closeFragment(activity);
        } else {
            // The previous state id is captured before setBitmapBackground so the store records both the
            // before and after ids.
            final String previousStateId = activity.getEditorModel().getBackgroundState().getPath();

            // Renders the filter onto the bitmap given to the view, so on pre-N devices the result
            // has the reduced size.
            Bitmap result = gpuimageView.getGPUImage().getBitmapWithFilterApplied();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.getEditorModel().setBitmapBackground(result);
            } else {
                // Dividing by scale undoes the earlier downscale, e.g. 500x400 at scale 0.5
                // returns to 1000x800.
                activity.getEditorModel().setBitmapBackground(Bitmap.createScaledBitmap(result, Math.round(result.getWidth() / scale), Math.round(result.getHeight() / scale), true));
            }
            activity.getHistory().recordBackgroundRasterChange(previousStateId, activity.getEditorModel().getBackgroundState().getPath());
            bitmap = null;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.beginTransaction().remove(this).commit();
            supportFragmentManager.popBackStack();
        }
    }

    /**
     * fromUser is not checked, so every progress change, from the user or from code, reapplies the
     * intensity and updates the container's value text.
     */
    public final void setupSeekBar(View view) {
        intensitySeekBar = view.findViewById(R.id.effect_skbr);
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyIntensity(progress);
                intensitySeekBar.setValue(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Returns early once detached; otherwise it passes progress to the current FilterAdjuster and
     * asks the view to redraw with the changed filter.
     */
    public final void applyIntensity(int progress) {
        if(getActivity() == null)
            return;
        effectState.adjust(progress);
        gpuimageView.requestRender();
    }

    /**
     * Each page gets its own adapter over the current bitmap, which on pre-N devices is already
     * the downscaled copy.
     */
    public final RecyclerView createFilterRecycler(Activity activity, List effectList) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        EffectsAdapter adapter = new EffectsAdapter(bitmap, effectList);
        // The first element of data is taken as the filter. A fresh FilterAdjuster is made on
        // every tap and, when it can adjust, its starting progress is applied at once.
        adapter.setOnItemActionListener((position, item, data) -> {
            GPUImageFilter filter = (GPUImageFilter)data[0];
            gpuimageView.setFilter(filter);
            effectState = new FilterCatalog.FilterAdjuster(filter);
            if(effectState.canAdjust())
                applyIntensity(effectState.getProgress());
            // a second tap on the selected effect opens its intensity control
            if(adapter.isSelected(position))
            {
                if(effectState.canAdjust())
                    showIntensityControl(effectState.getProgress());
            }

            gpuimageView.requestRender();
            RecyclerHelper.scrollTo(recyclerView, position);
        });
        recyclerView.setAdapter(adapter);

        return recyclerView;

    }

    /**
     * Builds each page on demand and returns the RecyclerView itself as the page key. That is why
     * isViewFromObject compares by identity and destroyItem casts the key back to a View.
     */
    public class EffectsPagerAdapter extends androidx.viewpager.widget.PagerAdapter
    {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tab titles set in onViewCreated.
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView mRecyclerView = null;

            // Page 0 lists FilterCatalog.EFFECTS and page 1 lists FilterCatalog.ADJUSTMENTS, in
            // the same order as the tab titles.
            switch (position) {
                case 0:
                    mRecyclerView = createFilterRecycler(EffectsFragment.this.getActivity(), FilterCatalog.EFFECTS);
                    break;

                case 1:
                    mRecyclerView = createFilterRecycler(EffectsFragment.this.getActivity(), FilterCatalog.ADJUSTMENTS);
                    break;
            }

            container.addView(mRecyclerView);
            return mRecyclerView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
