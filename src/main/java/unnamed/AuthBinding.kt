package unnamed

/**
 * An external sign-in account the user's account can be bound to, as the linked-accounts screen
 * lists it; [isBound] tells whether it is bound now.
 */
sealed class AuthBinding {
    abstract val isBound: Boolean

    data class Google(override val isBound: Boolean) : AuthBinding()
}
