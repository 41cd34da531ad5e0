/*
 * Shows a medium-size sign-up toolbar with a left-arrow back icon and a solid border in the
 * current textPrimary colour.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

@Composable
fun SignUpAppBarContent(
    onBackClick: Callback,
    contentSlot: ExitUntilCollapsedScrollBehavior,
    appBarColors: AppBarColors
) {
    // onBackClick is passed as analyticsEvent and contentSlot as actionsSlot, as the Toolbar
    // parameters name them.
    Toolbar(
        title = UiText.resource(R.string.ui_buttons_sign_up),
        actionsSlot = contentSlot,
        backIconRes = R.drawable.ic_left_arrow,
        analyticsEvent = onBackClick,
        borderColor = ColorState.Solid(
            currentSystemBarsStyle().textPrimary
        ),
        size = ButtonSize.MEDIUM
    )
}
