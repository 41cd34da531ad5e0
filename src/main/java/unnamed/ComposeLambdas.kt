/*
 * Shared lambdas: refresh a node, read a value by invoking a holder's factory, and enable then
 * refresh.
 */
package unnamed

object ComposeLambdas {
    val refresh: (RefreshableNode) -> Unit = { it.refresh() }

    val valueGetter =
        object : ValueReader() {
            override fun read(
                holder: ItemHolder
            ): Any? =
                (holder.factory
                        as Callback)
                    .invoke()
        }

    /**
     * Enabling comes first, before refreshIfEnabled receives the node.
     */
    val enableAndUpdate: (RefreshableNode) -> Unit = {
        it.enabled = true
        ViewRefresher.refreshIfEnabled(it)
    }
}
