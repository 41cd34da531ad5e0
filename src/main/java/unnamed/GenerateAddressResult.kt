package unnamed

/**
 * Where the generate-address screen goes once it is done.
 */
sealed interface GenerateAddressResult
