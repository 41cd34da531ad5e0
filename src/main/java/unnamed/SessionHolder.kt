/*
 * Session host holding its dependencies plus a router and an interactor, both null until assigned.
 */
package unnamed

class SessionHolder(val dependencies: ConfirmationListener) : SessionHost {

    var router: SwipeActionCallbacks? = null

    var interactor: SelectionFlags? = null
}
