package unnamed

/**
 * A merchant's payment form branding as the settings hub shows it: [brandTitle] is the store name
 * (null while branding is off), [branding] the one logo for both themes, [network] and
 * [brandedValue] the logos for the dark and the light theme; [isLoading] is set while a change is
 * being saved.
 */
data class MerchantBrand(
    val brandTitle: String?,
    val uuid: String?,
    val branding: String?,
    val network: String?,
    val brandedValue: String?,
    val isLoading: Boolean,
) {
    /** Branding is on while a store name is set; switching it off clears the name. */
    val isEnabled: Boolean get() = brandTitle != null
}
