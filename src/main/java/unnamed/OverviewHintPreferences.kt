package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Which overview hints the user has hidden, kept in the app's preferences so a hidden hint stays
 * hidden.
 */
class OverviewHintPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("overview_hints", Context.MODE_PRIVATE)

    private val hiddenHints = MutableStateFlow(read())

    /** The hidden hints, now and as they change. */
    val hidden: StateFlow<Set<OverviewHint>> = hiddenHints.asStateFlow()

    suspend fun setTwoFaHidden(hidden: Boolean) = set(OverviewHint.TWO_STEP_AUTH, hidden)

    suspend fun setKycHidden(hidden: Boolean) = set(OverviewHint.KYC_VERIFICATION, hidden)

    private fun set(hint: OverviewHint, hidden: Boolean) {
        preferences.edit().putBoolean(hint.name, hidden).apply()
        hiddenHints.value = read()
    }

    private fun read(): Set<OverviewHint> =
        OverviewHint.entries.filterTo(HashSet()) { preferences.getBoolean(it.name, false) }
}
