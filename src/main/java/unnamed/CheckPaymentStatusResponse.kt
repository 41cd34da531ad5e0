/*
 * Serializable payment status reply whose state, message and result each default to null when
 * absent from the input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.basecryptoramp.data.model.CheckPaymentStatusResponse")
data class CheckPaymentStatusResponse(
    val state: String? = null,
    val message: String? = null,
    val result: PaymentStatusResult? = null
)
