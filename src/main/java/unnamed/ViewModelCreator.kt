/*
 * Acts as a ViewModelProvider.Factory that builds every requested view model through
 * ResolutionAnchorProvider.createInstance from its Java class and ignores the creation extras.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelCreator : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return (ResolutionAnchorProvider.createInstance(modelClass.java) as T)
    }
}
