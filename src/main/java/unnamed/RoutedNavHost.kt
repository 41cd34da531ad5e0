package unnamed

import androidx.compose.runtime.Composer

fun RoutedNavHost(
    startRoute: NavDestination2?,
    navController: HostController,
    router: Router,
    dialogHandle: DialogHandle,
    deepLinkHandler: DeepLinkHandler,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.p(-945980154)
    // Each parameter has its own 3-bit group in changed: 6, 48, 384, 3072, 24576. A group that is
    // already set is kept; otherwise 4 or 2 (shifted per group) is written.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.k(startRoute)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (restartComposer.k(navController)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        // Within a group, the bit above the two flag bits (512, 4096) chooses which of the two
        // checks is used.
        dirty = dirty or (if (if ((changed and 512) == 0) restartComposer.K(router) else restartComposer.k(router)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (if ((changed and 4096) == 0) restartComposer.K(dialogHandle) else restartComposer.k(dialogHandle)) 2048 else 1024)
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or (if (restartComposer.k(deepLinkHandler)) 16384 else 8192)
    }
    // 9363 covers bit 1 and the low flag of every group; 9362 means bit 1 is clear and each group
    // holds 2, 16, 128, 1024 or 8192.
    if ((dirty and 9363) == 9362 && restartComposer.t()) {
        restartComposer.y()
    } else {
        restartComposer.L(-800890404)
        val invalid = restartComposer.K(startRoute)
        var rebuild = restartComposer.f()
        // The graph is built again only when the start route changes
        if (invalid || rebuild === Composer.a.a) {
            val startDestination = startRoute?.name
                ?: throw IllegalStateException("start route must be set before calling RoutedNavHost")
            val builder = GraphBuilder(navController.impl.navigators, startDestination, "root")
            router.registerGraph(
                builder,
                GraphRegistration(
                    NavControllerAction(navController, 0),
                    deepLinkHandler,
                    dialogHandle,
                    router::setStartDest,
                    6
                )
            )
            rebuild = builder.build()
            restartComposer.E(rebuild)
        }
        // rebuild holds either the stored graph or the one just built.
        val graph = rebuild as RouteGraph
        restartComposer.V(false)
        val modifier = androidx.compose.foundation.layout.i.c(androidx.compose.ui.e.a.a, 1.0f)
        val transitions = NavTransitions.defaultSet
        val popExitTransition = transitions.popExitTransition
        RouteHost.render(
            navController,
            graph,
            modifier,
            null,
            null,
            transitions.exitTransition,
            null,
            popExitTransition,
            null,
            restartComposer,
            (dirty shr 3) and 14 or 384,
            344
        )
    }
    val scope = restartComposer.X()
    if (scope != null) {
        // The restart block keeps the caller's original changed, not dirty.
        scope.restartBlock = RoutedNavHostRestart(startRoute, navController, router, dialogHandle, deepLinkHandler, changed)
    }
}
