/*
 * Immutable UI state for the receive screen. Every field has a default, so a no-argument instance
 * serves as the starting state, and updates are made with copy.
 */
package unnamed

/**
 * By default typesOfReceive lists every TypeOfReceive entry in declaration order, with only CRYPTO
 * selected and none of them selectable.
 */
data class ReceiveScreenState(
    val isKycVerified: Boolean = false,
    val kycStatusKey: String? = null,
    val selectedWallet: SelectedWallet? = null,
    val selectedNetwork: PriceItem? = null,
    val networks: List<PriceItem>? = null,
    val walletAddress: ReceiveWalletInfoModel? = null,
    val cryptoRamps: List<String>? = null,
    val typesOfReceive: List<SelectableTypeOfReceive> = TypeOfReceive.entries.map { type ->
        SelectableTypeOfReceive(
            type = type,
            isSelected = type == TypeOfReceive.CRYPTO,
            isSelectable = false
        )
    },
    val fiatDisabledMessageType: FiatDisabledMessageType? = null,
    val currentTypeOfReceive: TypeOfReceive? = null,
    val recreateWalletAddressModel: RecreateWalletAddressModel? = null,
    val showNetworksProgress: Boolean = false,
    val showTypesOfReceiveProgress: Boolean = false,
    val isLoading: Boolean = false,
) {

    // Prints all 14 properties under the label State rather than the class name, and a new
    // property appears here only if it is added by hand.
    override fun toString(): String =
        "State(isKycVerified=$isKycVerified, kycStatusKey=$kycStatusKey, selectedWallet=$selectedWallet, " +
            "selectedNetwork=$selectedNetwork, networks=$networks, walletAddress=$walletAddress, " +
            "cryptoRamps=$cryptoRamps, typesOfReceive=$typesOfReceive, " +
            "fiatDisabledMessageType=$fiatDisabledMessageType, currentTypeOfReceive=$currentTypeOfReceive, " +
            "recreateWalletAddressModel=$recreateWalletAddressModel, " +
            "showNetworksProgress=$showNetworksProgress, showTypesOfReceiveProgress=$showTypesOfReceiveProgress, isLoading=$isLoading)"
}
