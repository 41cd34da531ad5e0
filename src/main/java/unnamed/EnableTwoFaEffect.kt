package unnamed

/** What the enabling of the authenticator app asks its navigator for: to leave the screen. */
sealed interface EnableTwoFaEffect

/** The authenticator app is on: the screen closes. */
data object TwoFaConfirmedEffect : EnableTwoFaEffect

/** Back from the first step: the screen closes without enabling. */
data object TwoFaNavigateUpEffect : EnableTwoFaEffect
