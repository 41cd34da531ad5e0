/*
 * Value array whose supplier always returns the transform given at construction.
 */
package unnamed

class TypedDataList internal constructor(
    list: List<ValueHolder<*>>,
    val transform: TypeModel
) : ValueArray(
    list,
    { transform }
)
