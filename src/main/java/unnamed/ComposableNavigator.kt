/*
 * A back-stack navigator whose destinations carry composable content and optional transition
 * lambdas. Pushing marks both the new entry and the entry below it as transitioning in the
 * navigator state, then clears transitionInProgress. Popping sets transitionInProgress to true.
 * The flag is Compose state, so composables that read it recompose when it changes.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

@BackStackNavigator.RouteName("composable")
internal class ComposableNavigator : BackStackNavigator(0) {

    val transitionInProgress = mutableStateOf(false)
    override fun createState(): ResultBase {
        return ComposableDestination(this, NavigatorContentDefaults.empty)
    }

    override fun addAllToBackStack(list: List<NavigationRequest>, navOptions: NavigationOptions, extras: BackStackNavigator.NavigatorExtras?) {
        for (entry in list) {
            val navigatorState = requireNavigator()
            val transitions = navigatorState.transitions
            val backStack = navigatorState.backStack
            // An entry that is transitioning and already on the back stack is left as it is
            if (transitions.value.any { it === entry } && backStack.value.any { it === entry }) {
                continue
            }
            // The current top entry is also added to transitions, because the new entry is about
            // to cover it.
            val previous = backStack.value.lastOrNull()
            if (previous != null) {
                transitions.value = transitions.value + previous
            }
            transitions.value = transitions.value + entry
            navigatorState.push(entry)
        }
        // The flag is cleared only once, after the whole list has been pushed, not after each
        // entry.
        transitionInProgress.value = false
    }

    override fun popBackStack(entry: NavigationRequest, saveState: Boolean) {
        requireNavigator().pop(entry, saveState)
        transitionInProgress.value = true
    }

    /**
     * createState builds this with empty content. Each transition lambda stays null until it is
     * assigned.
     */
    class ComposableDestination(navigator: ComposableNavigator, val content: DestinationContent
    ) : ResultBase(navigator) {
        var enterState: (TransitionScope<NavigationRequest>.() -> ScreenState)? = null
        var exitState: (TransitionScope<NavigationRequest>.() -> ParentScreenState)? = null
        var popEnterState: (TransitionScope<NavigationRequest>.() -> ScreenState)? = null
        var popExitState: (TransitionScope<NavigationRequest>.() -> ParentScreenState)? = null
        var sizeAnimation: (TransitionScope<NavigationRequest>.() -> SizeAnimation)? = null
    }
}
