/*
 * Builds a composable that ignores both of its arguments. Index 0 shows SettingsAccountRoute, and
 * any other index, for example 2, shows PersonalRoute. Each branch then draws ScreenBackground
 * with the owner's navGraphRegistry.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun ScreenNavigatorBinder(
    index: Int,
    owner: ScreenEntryPoint,
): @Composable (NavigationEvent, NavigationRequest) -> Unit = { _, _ ->
    if (index != 0) {
        // The binding for the class is looked up once and kept in remember. It is invoked with the
        // owner's navigationContext. A missing binding or a result of another type throws
        // IllegalStateException.
        val nav = remember {
            val binding = ScreenNavigatorBindings.bindings[PersonalNavigator::class]
            val created = binding?.invoke(owner.navigationContext)
            created as? PersonalNavigator
                ?: throw IllegalStateException(
                    "No ScreenNavigator binding found for class: " + PersonalNavigator::class.simpleName
                )
        }
        PersonalRoute(nav)
        ScreenBackground(owner.navigationContext.navGraphRegistry)
    } else {
        // Works like the other branch, but for SettingsAccountView.
        val nav = remember {
            val binding = ScreenNavigatorBindings.bindings[SettingsAccountView::class]
            val created = binding?.invoke(owner.navigationContext)
            created as? SettingsAccountView
                ?: throw IllegalStateException(
                    "No ScreenNavigator binding found for class: " + SettingsAccountView::class.simpleName
                )
        }
        SettingsAccountRoute(nav)
        ScreenBackground(owner.navigationContext.navGraphRegistry)
    }
}
