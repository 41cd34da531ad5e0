package unnamed

/**
 * Merchant data keyed by a required uuid; every other field may be null.
 */
data class MerchantModel(
    val uuid: String,
    val id: Int?,
    val name: String?,
    val status: String?,
    val projectStatus: ProjectStatus?,
    val turnover: MerchantTurnoverModel?,
    val percentageDifference: PercentageDifference?
)
