package unnamed

class RouteState(val coin: Closeable2?, val filter: TypeConstraint?) {
    companion object {
        val EMPTY = RouteState(null, null)

        // Set bits of [mask] keep the value already held by [state].
        fun copy(state: RouteState, coin: LayoutHost?, filter: TypeConstraint?, mask: Int): RouteState {
            val newCoin = if ((mask and 1) != 0) state.coin else coin
            val newFilter = if ((mask and 2) != 0) state.filter else filter

            return RouteState(coin = newCoin, filter = newFilter)
        }
    }
}
