/*
 * Holds one nullable value. setValue runs the overridable beforeChange hook first, then stores the
 * value with an unchecked cast.
 */
package unnamed

import kotlin.reflect.KProperty

public abstract class ObservableProperty<V> {
    public var value: V? = null

    /**
     * Always throws, so subclasses must call the Int constructor.
     */
    public constructor() {
        throw NullPointerException()
    }

    public constructor(marker: Int)

    public open fun beforeChange() {
    }

    @Suppress("UNCHECKED_CAST")
    public fun setValue(newValue: Any?, property: KProperty<*>) {
        beforeChange()
        value = newValue as V?
    }

    final override fun toString(): String = "ObservableProperty(value=$value)"
}
