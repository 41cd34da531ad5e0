/*
 * Base activity that ties a dependency component holder, a view-model factory and retained saved
 * state to the activity lifecycle. The constructor registers a listener that runs once a context
 * is available, and the holder is created lazily on first use. onCreate fetches a retained view
 * model's SavedStateHolder, and onDestroy detaches its extras again.
 * getDefaultViewModelProviderFactory wraps the inherited default factory with one built from
 * entry-point dependencies.
 */
package unnamed;

import android.os.Bundle;

public abstract class InjectableFragmentActivity extends androidx.fragment.app.g implements ComponentOwner {
    public SavedStateHolder savedStateHolder;
    /**
     * Volatile so the double-checked creation below publishes a fully built holder to other
     * threads.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableFragmentActivity() {
        addOnContextAvailableListener(new InjectOnContextAvailable(this));
    }

    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock, so two threads racing here still create only one
                // holder.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ModelProviders.Factory getDefaultViewModelProviderFactory() {
        ModelProviders.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        FactoryDependencies dependencies = ((FactoryEntryPoint) EntryPointLookup.get(FactoryEntryPoint.class, this)).factoryDependencies();
        // getClass() throws NullPointerException if super returned null, failing here rather than
        // inside the wrapper.
        defaultViewModelProviderFactory.getClass();
        ModelComponentBuilder componentBuilder = dependencies.componentBuilder;
        ModelKeySet keySet = dependencies.keySet;
        return new InjectingModelFactory(keySet, defaultViewModelProviderFactory, componentBuilder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a ComponentOwner. savedStateHolder then stays null,
        // and onDestroy does nothing.
        if (getApplication() instanceof ComponentOwner) {
            RetainedComponentManager retained = getComponentManager().retainedManager;
            ViewModelStoreSource storeOwner = retained.storeOwner;
            RetainedViewModelFactory factory = new RetainedViewModelFactory(retained.factoryOwner);
            ModelStore viewModelStore = storeOwner.getViewModelStore();
            ModelCreationExtras defaultViewModelCreationExtras = storeOwner.getDefaultViewModelCreationExtras();
            ModelProvider provider = new ModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
            ClassRef modelClass = ClassRefs.factory.classRefOf(RetainedComponentManager.RetainedViewModel.class);
            String qualifiedName = modelClass.qualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key follows the ViewModelProvider default key format, so repeated onCreate calls
            // against the same store get the same retained view model.
            SavedStateHolder holder = ((RetainedComponentManager.RetainedViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).stateHolder;
            this.savedStateHolder = holder;
            if (holder.extras == null) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
