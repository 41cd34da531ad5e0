package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belvirel.bundle.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of MainActivity: injects its fields from the application component as soon as it has a
 * context, and hands out view models from that component. Hilt's factories (this activity's
 * default factory, and hiltViewModel() in the screens) find the component through
 * generatedComponent. A FragmentActivity, as the biometric prompts that the PIN screens show on it need.
 */
abstract class InjectedActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()!!

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponentBase).inject(this as MainActivity)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
