/*
 * Builds the security settings list, giving each entry a navigation action, then fills in account
 * details from the withdrawal interactor. Each action sends a SecurityNavigationEffect naming its
 * destination screen through sendEffect, but only when invoked, not when the state is built. The
 * list lives in uiState, and the init block merges every successful interactor result into it with
 * update, while state exposes the same data read-only. Entries that depend on the response start
 * out empty, visible or inert until the first success. These are the email, phone, password
 * visibility and two-factor destination.
 */
package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Security settings screen state. The secure-wallets item starts with a navigate lambda that does
 * nothing.
 */
internal class SecurityViewModel(
    stateHandle: WithdrawalInteractor,
) : BaseEffectViewModel<SecuritySettingsState, Any, SecurityEffect>() {
    /**
     * The email, phone, password and two-factor items each get their own generateComposeKey call;
     * the other five items are given only a navigate lambda. The two-factor item starts with an
     * empty navigate, so tapping it does nothing until a success replaces the lambda. The password
     * item starts visible, so a success whose hasPassword is not true hides it afterwards. The
     * notifications entry passes the enum constant's name as a string rather than the constant
     * itself. The email and phone texts start as null.
     */
    val uiState = MutableStateFlow(
        SecuritySettingsState(
            emailItem = SecurityEmailItem(
                navigate = { sendEffect(SecurityNavigationEffect(Screen.EmailPhone(Screen.EmailPhone.Kind.EMAIL))) },
                title = UiText.resource(R.string.settings_security_email),
                email = null,
                visible = true,
                iconResId = R.drawable.ic_email,
                composeKey = generateComposeKey(),
            ),
            phoneNumber = SecurityPhoneItem(
                navigate = { sendEffect(SecurityNavigationEffect(Screen.EmailPhone(Screen.EmailPhone.Kind.PHONE))) },
                title = UiText.resource(R.string.settings_security_phone_number),
                subtitle = null,
                isVisible = true,
                iconResId = R.drawable.ic_smartphone,
                composeKey = generateComposeKey(),
            ),
            passwordItem = SecurityPasswordItem(
                navigate = { sendEffect(SecurityNavigationEffect(Screen.SecurityPassword)) },
                title = UiText.resource(R.string.settings_personal_security_password),
                subtitle = null,
                composeKey = generateComposeKey(),
                visible = true,
                iconResId = R.drawable.ic_shield_2,
            ),
            pinCodeItem = SecurityPinCodeItem(
                navigate = { sendEffect(SecurityNavigationEffect(Screen.PinCodeEnter(Screen.PinCodeEnter.Mode.CHANGE))) },
            ),
            twoFactorAuthenticationItem = SecurityTwoFactorAuthenticationItem(
                navigate = {},
                title = UiText.resource(R.string.settings_security_two_factor_authentication),
                subtitle = null,
                composeKey = generateComposeKey(),
                isVisible = true,
                iconResId = R.drawable.ic_locked,
            ),
            authorizationItem = SecurityAuthorizationItem(
                navigate = { sendEffect(SecurityNavigationEffect(Screen.Authorization)) },
            ),
            secureWalletsItem = SecuritySecureWalletsItem(
                navigate = { sendEffect(SecurityNavigationEffect(Screen.SecureWallets)) },
            ),
            addresseesWhitelistItem = SecurityAddresseesItem(
                navigate = { sendEffect(SecurityNavigationEffect(Screen.AddressWhitelist)) },
            ),
            notificationsItem = SecurityNotificationsItem(
                navigate = {
                    sendEffect(
                        SecurityNavigationEffect(
                            Screen.SettingsNotifications(Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS.name),
                        )
                    )
                },
            ),
        )
    )
    /**
     * A read-only view of uiState. All writes go through uiState.update, which applies each change
     * atomically to the latest value, so concurrent successes do not overwrite each other's copy.
     */
    val state: StateFlow<SecuritySettingsState> = uiState.asStateFlow()

    /**
     * This block comes after uiState because Kotlin runs property initializers and init blocks in
     * declaration order. A success delivered while the constructor is still running would
     * otherwise reach an unset uiState.
     */
    init {
        // Each instance takes a new id from the shared counter and collects under it.
        val id = IdGenerator.counter.getAndIncrement()
        // Each success rewrites only email, phone, password visibility and the two-factor
        // navigation. The other items keep the navigate they were built with. The password item hides unless
        // hasPassword is exactly true, so null also hides it. The two-factor lambda captures
        // google2fa from that same response.
        stateHandle.observe(Unit, FetchMode.CacheOrRefresh, null)
                .onSuccess { data ->
                    uiState.update { current ->
                        current.copy(
                            emailItem = current.emailItem.copy(
                                email = data.email?.let { UiText.Str(it) },
                            ),
                            phoneNumber = current.phoneNumber.copy(
                                subtitle = data.phone?.let { UiText.Str(it) },
                            ),
                            passwordItem = current.passwordItem.copy(
                                visible = data.hasPassword == true,
                            ),
                            twoFactorAuthenticationItem = current.twoFactorAuthenticationItem.copy(
                                navigate = {
                                    sendEffect(
                                        SecurityNavigationEffect(
                                            Screen.SecurityTwoFa(data.twoFactor?.google2fa),
                                        )
                                    )
                                },
                            ),
                        )
                    }
                }.collectFlowWithDelay(id)
    }
}
