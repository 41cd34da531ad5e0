// Stub server: the hub tab's page (`v1/hub/content`, the path the app's HubPageContentApi gives; the
// first commit names none). The page lists StubState.hubServices and StubState.hubEarnMoney in their
// order, each entry with its link and badge (no icons: the stub serves no images); its state comes as a string, as HubInfoResponse
// reads it.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** An entry of the hub page: its texts, the link it opens and its badge (text and colour), if any. */
data class HubEntry(
    val title: String,
    val subtitle: String,
    val link: String,
    val badge: String? = null,
    val badgeColor: String? = null,
)

object HubRoutes {

    fun register(routes: Routes, state: StubState) {

        // -> HubInfoResponse {state, result: {services, earn_money: [{order, icon, action_url, title, subtitle, batch}]}}
        routes.post("v1/hub/content", needsToken = true) { _ ->
            Replies.reply(200, buildJsonObject {
                put("state", "1")
                put("result", buildJsonObject {
                    put("services", entries(state.hubServices))
                    put("earn_money", entries(state.hubEarnMoney))
                })
            })
        }
    }

    private fun entries(list: List<HubEntry>) = JsonArray(list.mapIndexed { index, entry ->
        buildJsonObject {
            put("order", index)
            put("icon", null as String?)
            put("action_url", entry.link)
            put("title", entry.title)
            put("subtitle", entry.subtitle)
            if (entry.badge != null) {
                put("batch", buildJsonObject {
                    put("text", entry.badge)
                    put("color", entry.badgeColor)
                })
            }
        }
    })
}
