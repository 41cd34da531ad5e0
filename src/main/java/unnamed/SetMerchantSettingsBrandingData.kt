package unnamed

/**
 * What saving a merchant's branding sends: the store [name], the one logo [iconDefault] or the
 * [iconDark] and [iconLight] pair, the merchant [uuId]; with [isUrl] the logos are links to images
 * already uploaded, otherwise files to upload.
 */
data class SetMerchantSettingsBrandingData(
    val name: String?,
    val iconDefault: String?,
    val iconDark: String?,
    val iconLight: String?,
    val uuId: String,
    val isUrl: Boolean,
)
