/*
 * A Disposable whose refresh releases the LazyActionWrapper owner.
 */
package unnamed

class LazyActionRefresher(val owner: LazyActionWrapper) : Disposable {
	override fun refresh() {
		owner.release()
	}
}
