package unnamed

import androidx.navigation.NavOptionsBuilder

/**
 * The options NotificationsSettingsPresenter opens a notification settings screen with; kind tells
 * the calling navigator apart: a screen already on top is not stacked a second time.
 */
class RouteOptionsLambda(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

/**
 * The options NotificationsSettingsPresenter opens the time zone and language settings with; kind
 * tells the calling navigator apart: a screen already on top is not stacked a second time.
 */
class RouteSetupLambda(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
