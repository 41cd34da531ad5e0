/*
 * Holds the navigation controllers, the deep-link handler, the dialog controller and a
 * start-destination setter that routing uses.
 */
package unnamed

import com.belvirel.navigation.core.Graph

public data class NavRouter(
    val rootNavController: NavigationHelper,
    val currentNavController: NavigationHelper,
    val containerNavController: NavigationHelper,
    val intentHandler: DeepLinkHandler,
    val dialogHostController: DialogHandle,
    val setStartDest: (Graph) -> Unit
) {
    /**
     * Uses one controller for the root, current and container roles, and the dialog controller
     * defaults to a new DefaultDialogHostController.
     */
    public constructor(
        navController: NavigationHelper,
        intentHandler: DeepLinkHandler,
        dialogHostController: DialogHandle = DefaultDialogHostController(),
        setStartDest: (Graph) -> Unit
    ) : this(navController, navController, navController, intentHandler, dialogHostController, setStartDest)

    /**
     * Labels the output Router rather than NavRouter.
     */
    override fun toString(): String =
        "Router(rootNavController=$rootNavController, currentNavController=$currentNavController, " +
            "containerNavController=$containerNavController, intentHandler=$intentHandler, " +
            "dialogHostController=$dialogHostController, setStartDest=$setStartDest)"
}
