package unnamed

/**
 * Descriptor of an element whose [type] is computed lazily in the storage of the given context.
 * @param context context providing the source factory and the storage
 * @param parameter element described, if any
 * @param attributeTag [ClassIdKey] returned by [getSource]
 */
open class LazyTypeDescriptor(
    context: ResolveContext,
    parameter: AnnotationElement?,
    val attributeTag: ClassIdKey,
) : Cancellable {

    /**
     * Without a parameter, the timeline is SourceInfo.NONE and firstParameter is null.
     */
    val parameterInfo: SourceInfo =
        if (parameter != null) context.components.sourceFactory.sourceOf(parameter) else SourceInfo.NONE

    /**
     * type is not computed until it is first read, and the value is held in the context's storage.
     */
    val lazyType: LazyValueSource =
        LockedStore.LazyValue(context.components.storage, LazyTypeFactory(0, context, this), 0)

    /**
     * Only the first argument is kept; an element with no arguments gives null.
     */
    val firstParameter: AnnotationArgument? =
        if (parameter != null) parameter.arguments().firstOrNull() as AnnotationArgument? else null

    val cancellable: Boolean = false

    final override val type: ResolvedType by lazyType

    final override fun isCancellable(): Boolean = cancellable

    final override fun getSource(): ClassIdKey = attributeTag

    override fun getAttributes(): Map<ClassIdName, ValueHolder<*>> = emptyMap()

    final override fun getTimeline(): SourceInfo = parameterInfo

}
