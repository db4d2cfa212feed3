/*
 * Supplies a Fragment-bound lifecycle, saved-state registry and ViewModelStore through the owner
 * interfaces that other code expects. The LifecycleRegistry and SavedStateRegistryController are
 * created lazily together on the first getLifecycle, getSavedStateRegistry or getViewModelStore
 * call. Until one of those runs, or initSavedStateController is called directly, performRestore,
 * performSave, setCurrentState and handleLifecycleEvent hit a null field.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentLifecycleOwner implements ProviderHolder, ViewModelStoreOwner, SavedStateRegistryOwner {
    public final Fragment fragment;
    public androidx.lifecycle.LifecycleRegistry lifecycleRegistry = null;
    public SavedStateRegistryController savedStateController = null;
    public final ViewModelStore viewModelStore;

    public FragmentLifecycleOwner(Fragment fragment, ViewModelStore viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    public void handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event event) {
        this.lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        initSavedStateController();
        return this.savedStateController.getSavedStateRegistry();
    }

    /**
     * lifecycleRegistry acts as the created-flag for both objects. It is assigned before the
     * controller is built, so a getLifecycle call made while the controller is created finds the
     * registry already set.
     */
    public void initSavedStateController() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
            this.savedStateController = SavedStateRegistryController.create(this);
        }
    }

    /**
     * Lets callers test for the lazy objects without creating them.
     */
    public boolean isLifecycleRegistryCreated() {
        return this.lifecycleRegistry != null;
    }

    public void performRestore(Bundle savedInstanceState) {
        this.savedStateController.performRestore(savedInstanceState);
    }

    public void performSave(Bundle outBundle) {
        this.savedStateController.performSave(outBundle);
    }

    public void setCurrentState(androidx.lifecycle.Lifecycle.State state) {
        this.lifecycleRegistry.setCurrentState(state);
    }

    @Override
    public CreationExtras getProvider() {
        return CreationExtrasDefaults.of(this);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        initSavedStateController();
        return this.viewModelStore;
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        initSavedStateController();
        return this.lifecycleRegistry;
    }
}
