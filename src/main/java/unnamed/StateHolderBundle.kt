/*
 * Groups a PermissionLauncher built from the host with references to permission objects for
 * gallery, camera, contacts, notifications, storage, location and microphone. request forwards
 * straight to the launcher.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class StateHolderBundle(host: PermissionHost) {
    val launcher = PermissionLauncher(host)
    val gallery = GalleryPermission
    val camera = CameraPermission
    val contacts = ContactsPermission
    val notifications = NotificationsPermission
    val storage = StoragePermission
    val location = LocationPermission
    val microphone = MicrophonePermission

    fun <T : AppPermission> request(param: T, action: Function1<in T, Unit>, onComplete: Function0<Unit>) {
        launcher.request(param, action, onComplete)
    }
}
