package unnamed

/**
 * The analytics events the screens report through ScreenRouter, grouped by screen.
 */
sealed interface ScreenEvent {

    sealed interface Overview : ScreenEvent {
        /** The overview tab was shown. */
        data object OnViewEntered : Overview
    }
}
