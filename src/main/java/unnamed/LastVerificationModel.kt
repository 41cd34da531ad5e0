/*
 * Holds a verification's date, type and result, all null by default.
 */
package unnamed

data class LastVerificationModel(
    val date: String? = null,
    val type: VerificationType2? = null,
    val result: Boolean? = null
)
