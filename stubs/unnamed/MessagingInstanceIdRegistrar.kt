// Registers MessagingInstanceId (the stand-in that hands FirebaseMessaging its token) with
// FirebaseApp, through the manifest entry
// "com.google.firebase.components:unnamed.MessagingInstanceIdRegistrar" on ComponentDiscoveryService.
package unnamed

import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal

class MessagingInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { container -> MessagingInstanceId(container.get(Context::class.java)) }
            .build()
    )
}
