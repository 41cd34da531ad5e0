package unnamed

data class State(
    val email: ModifierColors<String> = FontResolver.empty(),
    val emailPassword: ModifierColors<String> = FontResolver.empty(),
    val phone: ModifierColors<String> = FontResolver.empty(),
    val phoneCode: String = "",
    val phoneNumberLength: Int? = null,
    val phonePassword: ModifierColors<String> = FontResolver.empty(),
    val authTypePages: List<AuthVariant> = AuthVariant.defaultPages,
    val currentAuthVariant: AuthVariant = authTypePages.first(),
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
)
