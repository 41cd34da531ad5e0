// Stub server: endpoints about the app itself (HealthApi): the version check and the services' health.
package stubs.server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object AppRoutes {

    fun register(routes: Routes, state: StubState) {

        // {version} -> AppUpdateCheckResponse {state, result: {is_update, is_required, link}}
        routes.post("v1/check-version", needsToken = false) { call ->
            val version = call.string("version")
            if (version.isNullOrBlank()) {
                Replies.error(422, "The version field is required.", mapOf("version" to "The version field is required."))
            } else {
                Replies.ok(buildJsonObject {
                    put("is_update", compareVersions(version, state.latestVersion) < 0)
                    put("is_required", compareVersions(version, state.minimumVersion) < 0)
                    put("link", state.updateLink)
                })
            }
        }

        // -> ServicesHealthDto {state, result: {transfer, withdraw, convert, staking, payment}}
        routes.get("v2/health/service/list", needsToken = false) { _ ->
            Replies.ok(buildJsonObject { state.services.forEach { (name, up) -> put(name, up) } })
        }
    }

    /** Compares dotted versions part by part as numbers ("2.10.0" > "2.9.1"). */
    fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
