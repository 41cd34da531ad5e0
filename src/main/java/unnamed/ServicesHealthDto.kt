package unnamed

import kotlinx.serialization.Serializable

/**
 * Body of v2/health/service/list: the health flag of each service under result. Every field
 * defaults to null, so absent keys decode without failing.
 */
@Serializable
data class ServicesHealthDto(val state: Int? = null, val result: Result? = null) {

    @Serializable
    data class Result(
        val transfer: Boolean? = null,
        val withdraw: Boolean? = null,
        val convert: Boolean? = null,
        val staking: Boolean? = null,
        val payment: Boolean? = null,
    )

    fun toModel() = ServicesHealthModel(
        transfer = result?.transfer,
        withdraw = result?.withdraw,
        convert = result?.convert,
        staking = result?.staking,
        payment = result?.payment,
    )
}
