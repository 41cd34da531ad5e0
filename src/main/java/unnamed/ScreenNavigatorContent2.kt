/*
 * Composable body for a navigation destination that picks one of two screen setups by switchIndex:
 * 0 shows the primary navigator's screen, and any other value shows the secondary's. Each branch
 * gets a navigator through startGroupRemembered. When that yields Composer.Empty, it builds one
 * from screenNavigatorBindings using the host's parent navigator view. It then renders the
 * matching screen, followed by a DialogHost fed by that view's dialogHostController.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Resolves the screen navigator from the bindings and renders its screen and dialog host. */
class ScreenNavigatorContent2(
    val host: NavigatorHost,
    val switchIndex: Int,
) : (AnimatedScope, BackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedScope, entry: BackStackEntry, composer: Composer, changed: Int) {
        when (switchIndex) {
            0 -> {
                var navigator = startGroupRemembered(changed, composer, -1207486938)
                if (navigator === Composer.Empty) {
                    val view = host.parentNavigatorView
                    val factory = screenNavigatorBindings[PrimaryNavigator::class]
                    // Throws when no binding exists for the class or when the factory's result is
                    // not a PrimaryNavigator. The secondary branch does the same for
                    // SecondaryNavigator.
                    navigator = factory?.invoke(view) as? PrimaryNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + PrimaryNavigator::class.simpleName
                        )
                    composer.E(navigator)
                }
                composer.D()
                composer.L(-355601434)
                PrimaryScreen(navigator as PrimaryNavigator, composer, 0)
                composer.D()
                DialogHost(host.parentNavigatorView.dialogHostController, composer, 0)
            }
            else -> {
                var navigator = startGroupRemembered(changed, composer, -1207486938)
                if (navigator === Composer.Empty) {
                    val view = host.parentNavigatorView
                    val factory = screenNavigatorBindings[SecondaryNavigator::class]
                    navigator = factory?.invoke(view) as? SecondaryNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SecondaryNavigator::class.simpleName
                        )
                    composer.E(navigator)
                }
                composer.D()
                composer.L(-835602088)
                SecondaryScreen(navigator as SecondaryNavigator, composer, 0)
                composer.D()
                DialogHost(host.parentNavigatorView.dialogHostController, composer, 0)
            }
        }
    }
}
