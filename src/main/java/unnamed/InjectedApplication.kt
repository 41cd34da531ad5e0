package unnamed

import android.app.Application
import com.belvirel.bundle.BelvirelApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of BelvirelApplication: builds the application component on first use and injects the
 * application's fields before the application's own onCreate code runs.
 */
abstract class InjectedApplication : Application(), GeneratedComponentManagerHolder {
    private var injected = false

    private val componentManager = ApplicationComponentManager { AppComponent2.create(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponentBase).inject(this as BelvirelApplication)
        }
        super.onCreate()
    }
}
