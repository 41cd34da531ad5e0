/*
 * Defines the serializable trade commands: subscribe with trade parameters, unsubscribe and two
 * kinds of ping. Each subtype fills its action name by default from PubSubAction, and its
 * SerialName fixes the type tag used in polymorphic encoding.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class TradeCommand {
    @Serializable
    @SerialName("com.belvirel.bundle.data.network.model.websocket.TradeCommand.Subscribe")
    data class Subscribe(
        val command: String = PubSubAction.SUBSCRIBE.wireName,
        val params: TradeParams
    ) : TradeCommand()

    @Serializable
    @SerialName("com.belvirel.bundle.data.network.model.websocket.TradeCommand.UnSubscribe")
    data class UnSubscribe(val command: String = PubSubAction.UNSUBSCRIBE.wireName) : TradeCommand()

    /**
     * TradePrivatePing puts the ping action under a method key, while Ping uses command.
     */
    @Serializable
    @SerialName("com.belvirel.bundle.data.network.model.websocket.TradeCommand.TradePrivatePing")
    data class TradePrivatePing(val method: String = PubSubAction.PING.wireName) : TradeCommand()

    @Serializable
    @SerialName("com.belvirel.bundle.data.network.model.websocket.TradeCommand.Ping")
    data class Ping(val command: String = PubSubAction.PING.wireName) : TradeCommand()

}
