// Stub server: endpoints of the signed-in user's account (UserApi): the device key for pushes.
package stubs.server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object UserRoutes {

    fun register(routes: Routes, state: StubState) {

        // RefreshDeviceKeyRequest {device_key} -> {state, result: {device_key}}
        routes.post("v1/user/refresh-device-key", needsToken = true) { call ->
            val deviceKey = call.string("device_key")
            if (deviceKey.isNullOrBlank()) {
                Replies.error(422, "The device key field is required.", mapOf("device_key" to "The device key field is required."))
            } else {
                call.account.deviceKey = deviceKey
                Replies.ok(buildJsonObject { put("device_key", deviceKey) })
            }
        }
    }
}
