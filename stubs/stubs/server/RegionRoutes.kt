// Stub server: the country / region of residence. The regions offered (`v1/user/regions-list`, the
// ISO 3166 countries by English name, searched by name or code, in pages by cursor) and setting the
// account's region (`v1/user/set-region`), which the settings (`v2/user/settings`) give by name.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Locale

object RegionRoutes {
    private const val PAGE = 30

    /** The regions as code -> name, sorted by name. */
    val regions: Map<String, String> = Locale.getISOCountries()
        .associateWith { Locale("", it).getDisplayCountry(Locale.ENGLISH) }
        .entries.sortedBy { it.value }.associate { it.key to it.value }

    /** The name of the account's region, or null before one is set. */
    fun countryOf(account: Account): String? = account.region?.let { regions[it] }

    fun register(routes: Routes, state: StubState) {
        // ?search&cursor -> {state, regions: [{code, name}], paginate: {next_cursor}}
        routes.get("v1/user/regions-list", needsToken = true) { call ->
            val text = call.query("search")?.trim().orEmpty()
            val found = regions.filter { (code, name) ->
                text.isEmpty() || name.contains(text, ignoreCase = true) || code.equals(text, ignoreCase = true)
            }.toList()
            val from = call.query("cursor")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            val next = (from + PAGE).takeIf { it < found.size }
            Replies.reply(200, buildJsonObject {
                put("state", 1)
                put("regions", JsonArray(found.drop(from).take(PAGE).map { (code, name) ->
                    buildJsonObject {
                        put("code", code)
                        put("name", name)
                    }
                }))
                put("paginate", buildJsonObject {
                    put("per_page", PAGE)
                    put("has_more_pages", next != null)
                    put("next_cursor", next?.let { JsonPrimitive(it.toString()) } ?: JsonNull)
                })
            })
        }

        // SetRegionRequest {code} sets the account's region, one of those offered
        routes.post("v1/user/set-region", needsToken = true) { call ->
            val code = call.string("code")
            if (code == null || code !in regions) {
                Replies.error(422, "The selected region is invalid.", mapOf("code" to "The selected region is invalid."))
            } else {
                synchronized(state) { call.account.region = code }
                Replies.ok()
            }
        }
    }
}
