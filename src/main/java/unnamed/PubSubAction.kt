/*
 * Three pub/sub actions, each paired with a lowercase wireName string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
enum class PubSubAction(val wireName: String) {
    PING("ping"),
    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe")
}
