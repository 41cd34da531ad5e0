package unnamed

import android.content.Context

class ContextLookupFunction(
	@JvmField val context: Context,
	@JvmField val source: SingletonDataStore<Unit?>
) : LambdaBase<Any>(0), CriteriaLogic {
	/**
	 * Resolves the store's file by name on every call, with nothing cached here.
	 */
	override fun invoke(): Any = ContextFiles.resolve(context, source.name)
}
