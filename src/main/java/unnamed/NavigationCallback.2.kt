/*
 * When a() is called, tells the view model that the tickets screen was disposed.
 */
package unnamed

class NavigationCallback(
    ej: Ej1,
    @JvmField val viewModel: SupportTicketsViewModel
) : Bj1 {

    override fun a() {
        viewModel.onEvent(SupportTicketsEvent.ScreenDisposed)
    }
}
