/*
 * Each companion constant wraps one fixed index; index 3 casts its argument to View, so anything
 * else, null included, throws, and a View that is not a ViewGroup gives null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/** Several small lambdas sharing one class; [index] selects the body. */
internal class MappingFunction3(
	private val index: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return when (index) {
			0 -> true
			1 -> Unit
			2 -> SK0.b
			else -> ((p1 as View) as? ViewGroup)?.let { YD2(it, 1) }
		}
	}

	companion object {
		val CONSTANT_TRUE = MappingFunction3(0)
		val UNIT_RESULT = MappingFunction3(1)
		val EXTRACT_VALUE = MappingFunction3(2)
		val FIND_VIEW_GROUP = MappingFunction3(3)
	}
}
