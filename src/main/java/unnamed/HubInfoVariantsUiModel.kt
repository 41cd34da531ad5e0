/*
 * Holds optional services and earn-money hub info lists, null by default.
 */
package unnamed

data class HubInfoVariantsUiModel(
    val services: List<HubInfoModel>? = null,
    val earnMoney: List<HubInfoModel>? = null,
)
