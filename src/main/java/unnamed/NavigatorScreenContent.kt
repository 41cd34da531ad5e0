package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class NavigatorScreenContent(
    private val kind: Int,
    private val host: ContentHost
) {
    @Composable
    fun render(scope: ContentScope, entry: RouteEntry) {
        // Resolved once and kept across recompositions; kind is fixed per instance, so the casts
        // below match the type chosen here.
        val navigator = remember {
            when (kind) {
                0 -> resolveNavigator<ScreenNavigator>(host.navContext)
                else -> resolveNavigator<SourceOfRatesNavigator>(host.navContext)
            }
        }
        when (kind) {
            0 -> EdgeToEdgeContent(navigator as ScreenNavigator)
            else -> SourceOfRateScreen(navigator as SourceOfRatesNavigator)
        }
        NavEffects(host.navContext.effects)
    }
}

// Builds the navigator with the factory registered for its class
private inline fun <reified T : Any> resolveNavigator(context: NavContext): T {
    // Factories are keyed by KClass; a missing factory, a null result or a navigator of another
    // type all end in the exception below.
    val factory = (navigatorFactories as Map<*, *>)[T::class] as ((NavContext) -> Any?)?
    val navigator = if (factory != null) factory(context) as BaseNavigator? else null
    return navigator as? T
        ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + T::class.qualifiedName)
}
