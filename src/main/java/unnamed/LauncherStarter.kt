/*
 * On dispose, unregisters the owner's launcher and throws if the launcher is null.
 */
package unnamed

internal class LauncherStarter(
    private val owner: LauncherHolder
) : Disposable {
    override fun dispose() {
       owner.launcher?.unregister() ?: error("Launcher has not been initialized")
    }
}
