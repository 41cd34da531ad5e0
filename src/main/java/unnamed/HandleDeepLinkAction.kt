/*
 * Wraps an optional deep link as both a UI and an awards task action.
 */
package unnamed

data class HandleDeepLinkAction(val deepLink: String?) : UiAction, AwardsTaskAction {
    override fun toString(): String = "HandleDeepLink(deepLink=DeepLink(value=$deepLink))"
}
