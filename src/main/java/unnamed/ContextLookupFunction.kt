/*
 * A no-argument lambda that returns ContextFiles.resolve for the held context and the data store's
 * name.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda

class ContextLookupFunction(
	@JvmField val context: Context,
	@JvmField val source: SingletonDataStore<Unit?>
) : Lambda<Any>(0), CriteriaLogic {
	override fun invoke(): Any = ContextFiles.resolve(context, source.name)
}
