package unnamed

/** Carries out what the withdrawal form asked for: the summary, or the wallet picker. */
fun WithdrawalScreenNavigator.handleEvent(effect: WithdrawalEffect) {
    when (effect) {
        is WithdrawalEffect.ShowSummary -> openWithdrawalSummary(effect.screen)
        is WithdrawalEffect.ShowWallets -> handleEffect(effect.selection)
    }
}

/**
 * No destination of this version scans a QR code into an address (the only scanner reads login
 * codes), so the scan action leaves the address as typed.
 */
@Suppress("UNUSED_PARAMETER")
fun WithdrawalScreenNavigator.openQrScanner(onScanned: (String) -> Unit) = Unit
