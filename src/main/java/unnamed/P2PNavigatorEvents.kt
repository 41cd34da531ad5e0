package unnamed

/** Opens what the P2P hub's view model asked for. */
fun NavigationCallbacks.onEvent(effect: P2PEffect) {
    when (effect) {
        is P2PEffect.Send -> openWithdrawal(effect.screen)
        P2PEffect.Transfer -> onDone()
        is P2PEffect.OpenWebView -> openWebView(effect.screen)
    }
}
