/*
 * On b, takes the value from action, invokes it as an oN0, and passes the flag to iM1.
 */
package unnamed

class LazyActionWrapper(executeInMainThread: Boolean, private val action: lE1) :
    iM1(executeInMainThread) {
    override fun b() {
        (action.getValue() as oN0).invoke()
    }
}
