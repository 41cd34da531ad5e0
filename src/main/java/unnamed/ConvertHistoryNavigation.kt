package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigable view for Screen.ConvertHistory: back, an order's details, and the history's one-off
 * effects.
 */
interface ConvertHistoryNavigation : NavigableView<Screen.ConvertHistory> {

    /** Opens the details of one order. */
    fun navigate(details: Screen.ConvertDetails)

    /** Carries out one of ConvertHistoryViewModel's effects: the filter dialog. */
    fun navigate(effect: HistoryEffect) {
        when (effect) {
            is HistoryEffect.OpenFilters -> handleEffect(effect.config)
        }
    }
}
