/*
 * Holds annotations produced by compute inside a lazy value from storageManager. Every query reads
 * that one list.
 */
package unnamed

open class LazyAnnotations(
    storageManager: LazyValueFactory,
    compute: ResultSupplier<List<ParamsProvider>>
) : AnnotationSet {
    private val annotations: List<ParamsProvider> by storageManager.createLazyValue(compute)

    /**
     * A linear scan: if several annotations share a source, the first one in list order is
     * returned. hasAnnotation relies on this returning null when nothing matches.
     */
    final override fun findAnnotation(fqName: ClassIdKey): ParamsProvider? =
        annotations.firstOrNull { a ->
            a.source() == fqName
        }

    override fun isEmpty(): Boolean = annotations.isEmpty()

    final override fun iterator(): Iterator<ParamsProvider> = annotations.iterator()

    final override fun hasAnnotation(fqName: ClassIdKey): Boolean = findAnnotation(fqName) != null
}
