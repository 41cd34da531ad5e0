package unnamed

import com.belvirel.corenavigation.Screen

/** One-off events of the transfer form, carried out by its [TransferNavigator]. */
sealed interface TransferEffect

/** The transfer went through: the success screen (null when no wallet of the answer matched). */
data class OpenTransferSuccess(val screen: Screen.TransferSuccess?) : TransferEffect

/** Opens the coin selection dialog. */
data class SelectTransferCoin(val config: DialogAction.WalletSelection) : TransferEffect
