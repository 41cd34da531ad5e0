package unnamed

import androidx.navigation.NavOptionsBuilder

/**
 * The options a navigator opens the Transfer graph with; kind tells the calling navigator apart and
 * every caller gets the same options: a graph already on top is not stacked a second time.
 */
class TransferNavOptions(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
