package unnamed

/** The wallet picked on the receive screen: its uuid, name, currency code and icon. */
data class SelectedWallet(
    val uuid: String?,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
)
