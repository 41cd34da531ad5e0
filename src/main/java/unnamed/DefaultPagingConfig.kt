package unnamed

class DefaultPagingConfig(
    onAlertPositiveAction: Function1<*, *>,
    onRequestUserAccountInfo: Function1<*, *>,
    onRequestUserData: Function1<*, *>,
    onRequestUserWallets: Function1<*, *>,
    onRequestWalletData: Function1<*, *>?
) : ScreenActions(
    onAlertPositiveAction,
    onRequestUserAccountInfo,
    onRequestUserData,
    onRequestUserWallets,
    onRequestWalletData
) {
    companion object {
        @JvmField
        val DEFAULT = DefaultPagingConfig(
            PositiveActionFactory(9),
            AccountInfoFactory(10),
            UserDataFactory(9),
            WalletsFactory(11),
            null
        )
    }
}
