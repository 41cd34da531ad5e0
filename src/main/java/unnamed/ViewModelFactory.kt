/*
 * Creates view models by finding the first ComposableSpec whose kClass equals the requested class
 * and calling its initializer with the creation extras. If nothing matches, it throws
 * IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    private vararg val initializers: ComposableSpec<*>,
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(
        modelClass: Class<VM>,
        extras: CreationExtras,
    ): VM {
        val clazz = modelClass.kotlin
        return initializers.firstOrNull { it.kClass == clazz }
            ?.initializer
            ?.invoke(extras) as VM?
            ?: throw IllegalArgumentException("No initializer set for given class ${clazz.qualifiedName}")
    }
}
