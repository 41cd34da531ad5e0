/*
 * Pairs optional confirmation results with optional two-factor info, both null by default.
 */
package unnamed

data class Google2FaModel(
    val confirmation: List<ConfirmResult>? = null,
    val google2Fa: Google2FaInfoModel? = null
)
