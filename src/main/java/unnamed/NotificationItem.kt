package unnamed

/**
 * One transport (delivery channel) of the notification setting the switch screen is open for:
 * [requestKey] names it (e-mail, SMS, authenticator, Telegram), [enabled] is whether it is on.
 * The switch can be used only while the flag of the screen's section is false: [pushEnabled] on the
 * notifications screen, [secondaryEnabled] on the security one (true while the server locks the
 * transport or a change of it is being saved). [subtitle] is shown under the title.
 */
data class NotificationItem(
    override val composeKey: String,
    val pushEnabled: Boolean?,
    val secondaryEnabled: Boolean?,
    val requestKey: RequestKey?,
    val enabled: Boolean,
    val bot: String?,
    val subtitle: UiText?,
) : ListItem
