package unnamed

import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.core.Graph

/**
 * The site addresses the app opens in its own graphs. [pattern] is the prefix of the link with its
 * language segment left out (for example ".../ru/wallet/send" is matched as ".../wallet/send").
 */
enum class DeepLinkRoute(val pattern: String) {
    WALLET_SEND("https://exchange.example/wallet/send") {
        override fun toGraph(): Graph = RootGraphs.SendGraph.DEFAULT
    };

    abstract fun toGraph(): Graph

    companion object {
        /** The routes in matching order: the first whose pattern prefixes the link wins. */
        val all: List<DeepLinkRoute> = entries
    }
}
