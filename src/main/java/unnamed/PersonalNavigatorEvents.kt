/*
 * Maps each personal-screen effect to one navigator call. Send and TransactionDetails pass their
 * target screen along.
 */
package unnamed

/** Opens what the personal account's view model asked for. */
fun PersonalNavigator.onEvent(effect: PersonalEffect) {
    // The when covers the sealed effects exhaustively, so a new effect must be handled here to
    // compile.
    when (effect) {
        PersonalEffect.Staking -> openStaking()
        PersonalEffect.Receive -> openReceive()
        is PersonalEffect.Send -> openWithdrawal(effect.screen)
        PersonalEffect.Convert -> openConvert()
        PersonalEffect.Transfer -> openTransfer()
        is PersonalEffect.TransactionDetails -> openTransactionDetails(effect.screen)
    }
}
