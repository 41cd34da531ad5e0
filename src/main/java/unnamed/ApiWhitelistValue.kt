package unnamed

/** What the API whitelist screen tells its view model besides its taps. */
sealed interface ApiWhitelistValue {
    /** The screen is left while the whitelist is on. */
    data object OnNavigateBack : ApiWhitelistValue
}
