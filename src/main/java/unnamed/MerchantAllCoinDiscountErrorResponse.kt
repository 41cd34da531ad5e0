/*
 * A serializable pair of a state number and an errors model, with an explicit serial name fixing
 * its descriptor name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantAllCoinDiscountErrorResponse")
data class MerchantAllCoinDiscountErrorResponse(
    val state: Int,
    val errors: ErrorsModel,
)
