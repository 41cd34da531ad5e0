/*
 * Holds one immutable snapshot of the sign-up/sign-in screen: country choice and list, email and
 * phone fields with their passwords and strength scores, referral code, which auth variant page is
 * shown, and loading, success and error flags. Each text input is wrapped in ModifierColors,
 * starting from ModifierColors.empty(). Changes are made by copying with new values.
 */
package unnamed

/**
 * currentAuthVariant defaults to authTypePages.first(), so passing an empty authTypePages without
 * an explicit currentAuthVariant throws NoSuchElementException.
 */
data class AuthScreenState(
    val selectedCountry: CountryItem? = null,
    val countries: List<CountryItem> = emptyList(),
    val isNotUsCitizen: Boolean = false,
    val checkStrength: Boolean = false,
    val email: ModifierColors<String> = ModifierColors.empty(),
    val emailPassword: ModifierColors<String> = ModifierColors.empty(),
    val emailPasswordStrength: Int = 0,
    val phone: ModifierColors<String> = ModifierColors.empty(),
    val phoneCode: String = "",
    val phoneNumberLength: Int? = null,
    val phonePassword: ModifierColors<String> = ModifierColors.empty(),
    val phonePasswordStrength: Int = 0,
    val referralCode: ModifierColors<String> = ModifierColors.empty(),
    val authTypePages: List<AuthVariant> = AuthVariant.all,
    val currentAuthVariant: AuthVariant = authTypePages.first(),
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isErrorUs: Boolean = false,
    val isErrorCountry: Boolean = false
) {
    /**
     * Replaces the generated toString, printing the prefix "State" and all nineteen properties in
     * declaration order, so any new property must be added here by hand.
     */
    override fun toString(): String =
        "State(selectedCountry=$selectedCountry, countries=$countries, isNotUsCitizen=$isNotUsCitizen, " +
            "checkStrength=$checkStrength, email=$email, emailPassword=$emailPassword, " +
            "emailPasswordStrength=$emailPasswordStrength, phone=$phone, phoneCode=$phoneCode, " +
            "phoneNumberLength=$phoneNumberLength, phonePassword=$phonePassword, " +
            "phonePasswordStrength=$phonePasswordStrength, referralCode=$referralCode, " +
            "authTypePages=$authTypePages, currentAuthVariant=$currentAuthVariant, isLoading=$isLoading, " +
            "isSuccess=$isSuccess, isErrorUs=$isErrorUs, isErrorCountry=$isErrorCountry)"
}
