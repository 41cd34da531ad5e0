package unnamed

/**
 * Model of the settings notification item.
 */
data class SettingsNotificationItemModel(

    // Key of the setting item.
    val key: String? = null,

    // Title of the setting item.
    val title: String? = null,

    // Subtitle of the setting item.
    val subtitle: String? = null,

    // Description of the setting item.
    val description: String? = null,

    // List of the transports.
    val transports: List<FieldRecord>? = null,

    ) {

    /**
     * The string uses the name SettingsNotificationSettingItemModel, not the class name, so logs
     * show that name.
     */
    override fun toString(): String =
        "SettingsNotificationSettingItemModel(key=$key, title=$title, subtitle=$subtitle, description=$description, transports=$transports)"
}
