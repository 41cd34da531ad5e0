package unnamed

import android.net.Uri
import android.util.Patterns

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass
import timber.log.Timber
import com.belvirel.navigation.RootGraphs

/**
 * Base class for screen holders.
 * It handles navigation events, deep links and saved screen arguments.
 */
abstract class BaseScreenHolder2<T : Screen>(
    val context: NavRouter,
    val argsProvider: KClass<T>?,
    val clearArgsOnRead: Boolean
) : NavigableView<T> {

    /**
     * Deep links use the root controller; back steps use the current one, and a graph's first
     * screen goes back on the controller that holds the graph (navigateBack).
     */
    val stack: NavigationHelper = context.currentNavController
    val navigator: NavigationHelper = context.rootNavController

    open fun handleEvent(event: DialogAction.TransactionsFilterDialog) {
        handleEffect(event)
    }

    /** Stores [screen] as arguments under its name and then goes back. */
    fun saveArguments(screen: Screen) {
        Timber.tag("ArgumentSaver").d("Saving args: $screen")
        val arguments = ArgumentStore.arguments
        // The shared map is locked the same way in getConfig, so a save and a read never
        // interleave.
        synchronized(arguments) {
            // The key is the screen name, so a later save under the same name replaces the earlier
            // one.
            arguments[screen.name] = screen
        }
        navigateBack()
    }

    open fun openDeepLink(deepLink: DeepLink?) {
        renderState(deepLink)
    }

    final override fun handleEffect(effect: DialogAction) {
        context.dialogHostController.setCallback(effect)
    }

    open fun navigateToReceive(receive: Screen.Receive) {
        saveArguments(receive)
    }

    final override fun renderState(deepLink: DeepLink?) {
        // A null link or a link without a value does nothing.
        val url = deepLink?.value ?: return
        val uri = Uri.parse(url)
        // The first route whose pattern prefixes the URL, less a leading two-letter language segment,
        // wins (DeepLinkRoute.find), so the order of the routes matters.
        val route = DeepLinkRoute.find(url)
        if (route != null) {
            val queryParameters = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
            // A link opened again does not stack a second copy of its graph.
            navigator.navigate(route.toGraph()) { launchSingleTop = true }
            return
        }
        // An unmatched link opens in the web view only when the whole original URL is a web URL;
        // otherwise it is ignored.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            navigator.navigate(RootGraphs.WebViewGraph(Screen.WebView(url))) { launchSingleTop = true }
        }
    }

    final override val config: T?
        get() {
            var screen: Screen? = null
            // Without a provider no lookup happens and the result is null.
            argsProvider?.let { argsClass ->
                val key = argsClass.qualifiedName.toString()
                val arguments = ArgumentStore.arguments
                synchronized(arguments) {
                    val saved = arguments[key]
                    // A saved value that is not a Screen is never returned, but clearArgsOnRead still
                    // removes it.
                    if (saved is Screen) {
                        screen = saved
                    }
                    if (clearArgsOnRead) {
                        arguments.remove(key)
                    }
                }
                Timber.tag("ArgumentSaver").d("Retrieved args: $screen")
            }
            // The cast is unchecked, so a saved screen of another type fails only where the caller
            // uses it.
            @Suppress("UNCHECKED_CAST")
            return screen as T?
        }

    open fun saveMerchantSettings(settings: Screen.MerchantSettings) = saveArguments(settings)

    override fun navigateBack() {
        // The current controller pops only while it holds an entry below this one; a graph's first
        // screen is popped with its graph off the controller that holds it (the root's for a root
        // graph, the tab's for a shared graph), never leaving an empty graph behind.
        if (context.currentNavController.peekEntry() != null) {
            context.currentNavController.popBackStack()
        } else {
            context.containerNavController.popBackStack()
        }
    }
}
