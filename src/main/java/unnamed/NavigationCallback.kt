/*
 * Disposing removes the tracked animated value from its host's animations.
 */
package unnamed

internal class NavigationCallback(
    private val host: AnimatedContentHost,
    private val value: AnimatedContentHost.AnimatedValue,
) : Disposable {
    override fun dispose() {
        this.host.animations.remove(this.value)
    }
}
