/*
 * Serializable confirmation response wrapping a nullable transfer code-check result.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TransferCheckCodeResponse(
    val result: TransferCheckCodeResult?
) : ConfirmationResponse
