package unnamed;

import androidx.lifecycle.SavedStateHandle;

import com.belvirel.bundle.BelvirelApplication;
import com.belvirel.bundle.MainActivity;
import com.belvirel.bundle.pushservice.PushNotificationService;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * What the injected application and activity ask of the application component. Hilt's view model
 * factories reach it through the activity: they take the view model classes it knows and a
 * builder for the view model component, whose map holds one provider per view model class.
 */
public abstract class AppComponentBase implements GeneratedComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
    private volatile Map<Class<?>, Boolean> viewModelKeys;

    public abstract IndexedFactory newComponentHandle();

    public abstract ChildComponentBuilder newChildBuilder();

    public abstract void inject(BelvirelApplication application);

    public abstract void inject(MainActivity activity);

    public abstract void inject(PushNotificationService service);

    /**
     * A new view model component per call, so each view model gets its own saved state.
     */
    public abstract BaseModule newViewModelComponent(ModuleArgs args);

    /**
     * The classes in the view model component's map; Hilt's factory builds only these and leaves
     * any other class to the default factory.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        Map<Class<?>, Boolean> keys = viewModelKeys;
        if (keys == null) {
            keys = new HashMap<>();
            for (Class<?> viewModelClass : newViewModelComponent(new ModuleArgs(null, null)).buildBindingMap().keySet()) {
                keys.put(viewModelClass, Boolean.TRUE);
            }
            viewModelKeys = keys;
        }
        return keys;
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                viewModelLifecycle = lifecycle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return newViewModelComponent(new ModuleArgs(savedStateHandle, viewModelLifecycle));
            }
        };
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }
}
