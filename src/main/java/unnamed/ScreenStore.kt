/*
 * A store that exposes screen state and effects and dispatches a trade pair with a ticker.
 */
package unnamed

interface ScreenStore :
    Store {
    fun getState(): ScreenState
    fun getEffects(): ScreenEffects

    suspend fun dispatch(param: TradePairParams, param2: TickerModel)
}
