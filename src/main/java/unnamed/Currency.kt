/*
 * Serializable wrapper for one currency code, whose serial name is fixed explicitly rather than
 * taken from the class.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.belvirel.bundle.data.network.model.settings.referralProgram.Currency")
@Serializable data class Currency(
    val code: String,
) {
    companion object
}
