// Stand-in for the crash-report SDK's Firebase registrar: it makes FirebaseApp.get return a
// CrashlyticsFacade. FirebaseApp finds it through the manifest entry
// "com.google.firebase.components:unnamed.CrashlyticsRegistrar" on ComponentDiscoveryService.
package unnamed

import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(CrashlyticsFacade::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { container -> CrashlyticsFacade(container.get(Context::class.java)) }
            .build()
    )
}
