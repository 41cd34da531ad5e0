/*
 * Returns the ViewModel stored under a key in a ViewModelStore, creating it with the factory when
 * the entry is missing or of another class. Calls on one resolver run one at a time, since each
 * holds the same lock object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

@PublishedApi
internal class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val savedStateOwner: CreationExtras,
) {
    private val lock = NavigationUtils(12)

    @PublishedApi
    fun <T : ViewModel> getOrCreateViewModel(
        modelClass: KClass<T>,
        key: String,
    ): T {
        return synchronized(lock) {
            var viewModel = store.map[key]
            // isInstance is false for null, so a missing entry, like a differently typed one,
            // leads to creation.
            if (modelClass.isInstance(viewModel)) {
                (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            } else {
                // The key is added under VIEW_MODEL_KEY on top of the given extras.
                val newExtras = MutableCreationExtras(savedStateOwner).apply {
                    set(ViewModelProvider.VIEW_MODEL_KEY, key)
                }
                // Falls back to the Class overloads only on AbstractMethodError; other exceptions
                // propagate.
                viewModel = try {
                    factory.create(modelClass, newExtras)
                } catch (e: AbstractMethodError) {
                    // Older factories may only implement the Class based overloads
                    try {
                        factory.create(modelClass.java, newExtras)
                    } catch (e: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // put returns any replaced entry, which is then cleared, e.g. a Foo under key k
                // when Bar is requested.
                store.map.put(key, viewModel)?.clear()
            }
            @Suppress("UNCHECKED_CAST")
            viewModel as T
        }
    }
}
