/*
 * Decides whether a value can be saved. State holders are checked recursively, and any other value
 * is checked against a fixed list of classes.
 */
package unnamed

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

internal object SaveableTypes {
    private val savableClasses =
        arrayOf<Class<*>>(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java
        )

    /**
     * Example: a StateHolder with StructuralPolicy that holds a String passes, because String is
     * in the list; a holder with any other policy fails whatever it holds.
     */
    fun Any?.isSaveable(): Boolean =
        if (this is StateHolder) {
            if (this.policy == NeverEqualStatePolicy ||
                this.policy == StructuralPolicy ||
                this.policy == ReferentialStatePolicy
            ) {
                // A state holding null can always be saved
                this.value?.isSaveable() ?: true
            } else {
                false
            }
        } else if (this is Function<*> && this is Serializable) {
            false
        } else {
            savableClasses.any { it.isInstance(this) }
        }
}
