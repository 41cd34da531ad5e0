package unnamed

/** Maps a wallet of the server's wallet list to a row of the assets list. */
object WalletItemMapper {
    fun map(wallet: WalletDto2): AssetItem = AssetItem(
        uuid = wallet.uuid,
        currency = wallet.currency,
        currencyName = wallet.currencyName,
        balance = wallet.balance,
        balanceEquivalent = wallet.balanceEquivalent,
        equivalentCurrencySymbol = wallet.equivalentCurrencySymbol,
    )
}
