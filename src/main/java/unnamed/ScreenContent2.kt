/*
 * Composable body that shows the first screen when variant is 0 and the second screen for any
 * other value. Each branch looks up a navigator factory by class in NavigatorBindings.bindings and
 * calls it with the host's context. It keeps the result in the composer's remembered slot, so the
 * lookup runs only while nothing is remembered yet. The navigator is then handed to that screen's
 * Content, and the host context's effects are collected afterwards.
 */
package unnamed

import androidx.compose.runtime.Composer

class ScreenContent2(
    @JvmField val host: ScreenHost,
    @JvmField val variant: Int,
) : Function4<Th, dF1, Composer, Int, Unit> {

    override fun invoke(scope: Th, entry: dF1, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                var remembered = ComposerGroups.startAndRemembered(changed, composer, -1207486938)
                if (remembered === Composer.Empty) {
                    val context = host.context
                    // A missing binding leaves the factory null, and a factory returning another
                    // type fails the safe cast. Both cases end in the IllegalStateException naming
                    // the expected navigator class.
                    val factory = (NavigatorBindings.bindings as Map<*, *>)[FirstScreenNavigator::class] as Function1<Any?, Any?>?
                    val navigator = if (factory != null) factory.invoke(context) as ScreenNavigator? else null
                    remembered = navigator as? FirstScreenNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + FirstScreenNavigator::class.qualifiedName
                        )
                    composer.updateRememberedValue(remembered)
                }
                composer.D()
                composer.L(1437767786)
                FirstScreen.Content(remembered as FirstScreenNavigator, composer, 0)
                composer.D()
                ScreenEffects.Collect(host.context.effects, composer, 0)
            }

            else -> {
                // Uses the same group key as variant 0; the branches differ only in navigator
                // type, inner group key and screen.
                var remembered = ComposerGroups.startAndRemembered(changed, composer, -1207486938)
                if (remembered === Composer.Empty) {
                    val context = host.context
                    val factory = (NavigatorBindings.bindings as Map<*, *>)[SecondScreenNavigator::class] as Function1<Any?, Any?>?
                    val navigator = if (factory != null) factory.invoke(context) as ScreenNavigator? else null
                    remembered = navigator as? SecondScreenNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SecondScreenNavigator::class.qualifiedName
                        )
                    composer.updateRememberedValue(remembered)
                }
                composer.D()
                composer.L(315824350)
                SecondScreen.Content(remembered as SecondScreenNavigator, composer, 0)
                composer.D()
                ScreenEffects.Collect(host.context.effects, composer, 0)
            }
        }
    }
}
