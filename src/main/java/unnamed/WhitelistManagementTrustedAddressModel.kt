package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

/**
 * One trusted address (an address the user's withdrawals went to): [id] (its uuid), [name] (the coin
 * and network it takes) and [info] (the address and its label). The secure wallets list shows it.
 */
@Serializable
data class WhitelistManagementTrustedAddressModel(
    val id: String,
    val name: String? = null,
    val info: Info? = null,
) {
    @Serializable
    data class Info(
        val address: String? = null,
        val label: String? = null,
    )
}

/** SearchFetchAdapter's name for a trusted address. */
typealias SearchResult = WhitelistManagementTrustedAddressModel

/** The pages of trusted addresses the secure wallets list loads. */
typealias TrustedAddressPagingSource = SearchFetchAdapter

/** Takes a trusted address off the list: CredentialCheckUseCase, as SecureWalletViewModel names it. */
typealias TrustedAddressRepository = CredentialCheckUseCase

/** The id of a trusted address, as CredentialCheckUseCase takes it. */
typealias AddressId = QueryParams

/** The states of the request that takes the trusted address [id] off the list. */
fun CredentialCheckUseCase.deleteAddress(id: AddressId, scope: CoroutineScope) = execute(id, scope)
