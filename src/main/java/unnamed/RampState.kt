/*
 * Immutable ramp widget state whose defaults are an empty name, INIT status and no params, wallet
 * or network.
 */
package unnamed

data class RampState(
    val rampName: String = "",
    val widgetStatus: WidgetStatus = WidgetStatus.INIT,
    val widgetParamsModel: WidgetParamsModel? = null,
    val walletUuid: String? = null,
    val networkCode: String? = null
) {
    /**
     * Printed under the label State.
     */
    override fun toString(): String =
        "State(rampName=$rampName, widgetStatus=$widgetStatus, widgetParamsModel=$widgetParamsModel, " +
            "walletUuid=$walletUuid, networkCode=$networkCode)"
}
