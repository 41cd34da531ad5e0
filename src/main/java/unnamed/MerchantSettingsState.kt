package unnamed

/**
 * The brand changing form: the store [name], the logos ([darkIcon] and [lightIcon], or the one
 * [defaultIcon] while [useDefaultIcon]), whether the form can be applied ([isValid]) and the
 * merchant's [uuId].
 */
data class MerchantSettingsState(
    val name: FieldState = FieldState("", true, null),
    val darkIcon: IconData = IconData(),
    val lightIcon: IconData = IconData(),
    val defaultIcon: IconData = IconData(),
    val useDefaultIcon: Boolean = true,
    val isValid: Boolean = false,
    val uuId: String = "",
)
