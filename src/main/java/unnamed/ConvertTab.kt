package unnamed

import com.belvirel.bundle.R

/** The convert screen's tabs: an instant (market) convert or a limit order; [title] is the tab's label. */
enum class ConvertTab(val title: Int) {
    MARKET(R.string.components_manual_convert_tab_market),
    LIMIT(R.string.components_manual_convert_tab_limit),
}
