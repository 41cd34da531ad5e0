/*
 * Releases an overlay view, clears its tree owners, then removes it from its window.
 */
package unnamed

class WindowViewDisposer(private val view: OverlayWindowView) : Disposable {
  override fun dispose() {
    view.release()
    ViewTreeOwners.set(view, null)
    view.windowManager.removeViewImmediate(view)
  }
}
