/*
 * Holds the nine security-settings rows and sorts them into three display lists, each built once
 * when the state is created. Each list keeps its items in a fixed order and drops those whose
 * isVisible is false, so a hidden row leaves no gap and a group can end up empty. pinCodeItem goes
 * into secondaryItems, apart from the email, phone and password rows.
 */
package unnamed

data class SecuritySettingsState(
    val emailItem: SecurityEmailItem,
    val phoneNumber: SecurityPhoneItem,
    val passwordItem: SecurityPasswordItem,
    val pinCodeItem: SecurityPinCodeItem,
    val twoFactorAuthenticationItem: SecurityTwoFactorAuthenticationItem,
    val authorizationItem: SecurityAuthorizationItem,
    val addresseesWhitelistItem: SecurityAddresseesItem,
    val secureWalletsItem: SecuritySecureWalletsItem,
    val notificationsItem: SecurityNotificationsItem
) {
    /**
     * If only phoneNumber is hidden, this list holds email, password and two-factor, in that
     * order.
     */
    val primaryItems: List<SecurityListItem> = listOf(
        emailItem, phoneNumber, passwordItem, twoFactorAuthenticationItem
    ).mapNotNull { item ->
        if (item.isVisible) {
            item
        } else {
            null
        }
    }
    val secondaryItems: List<SecurityListItem> = listOf(
        pinCodeItem, notificationsItem, authorizationItem
    ).mapNotNull { item ->
        if (item.isVisible) {
            item
        } else {
            null
        }
    }
    val tertiaryItems: List<SecurityListItem> = listOf(
        addresseesWhitelistItem, secureWalletsItem
    ).mapNotNull { item ->
        if (item.isVisible) {
            item
        } else {
            null
        }
    }

    /**
     * Prints only the constructor properties, under the name State, and leaves out the three
     * derived lists.
     */
    override fun toString(): String =
        "State(emailItem=$emailItem, phoneNumber=$phoneNumber, passwordItem=$passwordItem, pinCodeItem=$pinCodeItem" +
            ", twoFactorAuthenticationItem=$twoFactorAuthenticationItem, authorizationItem=$authorizationItem" +
            ", addresseesWhitelistItem=$addresseesWhitelistItem, secureWalletsItem=$secureWalletsItem" +
            ", notificationsItem=$notificationsItem)"
}
