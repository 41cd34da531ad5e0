package unnamed

import android.net.Uri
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

        /**
         * The route of a link from outside the app, matched as the screen holders match theirs:
         * a leading two-letter language segment is left out of the path (".../en/wallet/send"
         * matches ".../wallet/send"); the first route whose pattern prefixes the rest wins.
         */
        fun find(link: String): DeepLinkRoute? {
            val uri = Uri.parse(link)
            val segments = uri.pathSegments
            val path = if (segments.firstOrNull()?.length == 2) segments.drop(1) else segments
            val cleanUrl = uri.buildUpon().path(path.joinToString("/")).build().toString().trimEnd('/')
            return all.firstOrNull { cleanUrl.startsWith(it.pattern) }
        }
    }
}
