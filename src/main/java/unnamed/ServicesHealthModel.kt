package unnamed

/**
 * Health flags of the individual services.
 *
 * @property transfer Health flag of the transfer service.
 * @property withdraw Health flag of the withdraw service.
 * @property convert Health flag of the convert service.
 * @property staking Health flag of the staking service.
 * @property payment Health flag of the payment service.
 */
data class ServicesHealthModel(
    val transfer: Boolean? = null,
    val withdraw: Boolean? = null,
    val convert: Boolean? = null,
    val staking: Boolean? = null,
    val payment: Boolean? = null
)
