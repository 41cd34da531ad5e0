/*
 * Holds an optional uuid and network; toString labels it Params.
 */
package unnamed

data class UuidNetworkParams(
    val uuid: String? = null,
    val network: String? = null,
) {
    override fun toString(): String = "Params(uuid=$uuid, network=$network)"
}
