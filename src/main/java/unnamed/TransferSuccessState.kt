/*
 * Success transfer state holding a nullable config; toString labels it TransferSuccess.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class TransferSuccessState(
    val config: Screen.TransferSuccess?,
) : TransferState {
    override fun toString(): String = "TransferSuccess(config=$config)"
}
