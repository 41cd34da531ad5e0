/*
 * Serializable result holding an optional type string and a nested optional payload form.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CheckCodeConfirmationResult(
    val forms: Forms? = null,
    val type: String? = null
) {
    @Serializable
    data class Forms(
        val payload: String? = null
    )
}
