/*
 * Immutable data; address, icon URL, name and periods default to null.
 */
package unnamed

data class ConfigModel(
    val address: String? = null,
    val iconUrl: String? = null,
    val name: String? = null,
    val periods: List<PeriodModel>? = null,
)
