/*
 * Exposes an owner's annotation arguments as a descriptor. It resolves them through the context's
 * annotation resolution inside a storage-managed lazy value, which allValueArguments reads.
 */
package unnamed

class AnnotationDescriptor(owner: TypeOwner, lazyContext: LazyContext) :
    LazyTypeDescriptor(lazyContext, owner, BuiltInNames.Constants.annotationName) {

    @JvmField
    val argumentsCache: ValueHolder<Map<ArgumentName, ConstantArgument<*>>> = StorageManager.LazyValue(
        lazyContext.context.storageManager,
        {
            lazyContext.context.resolveAnnotations(
                owner
            ).arguments
        },
        0
    )

    override val allValueArguments: Map<ArgumentName, ConstantArgument<*>>
        get() = argumentsCache.invoke()
}
