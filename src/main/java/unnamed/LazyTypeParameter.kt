/*
 * Builds a type parameter from a proto. Name, variance, reification and index are fixed when it is
 * constructed, while bounds and annotations are resolved through resolver only when read.
 * upperBounds is computed again on every access. annotations is wrapped in LazyAnnotations over
 * the annotation loader.
 */
package unnamed

class LazyTypeParameter(
    val resolver: ResolverContext,
    val proto: TypeParameterProto,
    i: Int,
) : AbstractType(
    storageManager = resolver.components.storageManager,
    container = resolver.containingDeclaration,
    annotations = AnnotationSet.EMPTY,
    name = ClassIdName.create(resolver.nameResolver, proto.id),
    variance = when (proto.variance) {
        /**
         * The when covers all three proto variances, so each maps directly to one compiler
         * Variance.
         */
        TypeParameterProto.Variance.IN -> Variance.IN_VARIANCE
        TypeParameterProto.Variance.OUT -> Variance.OUT_VARIANCE
        TypeParameterProto.Variance.INV -> Variance.INVARIANT
    },
    reified = proto.reified,
    index = i,
    source = SourceElement.NO_SOURCE,
) {

    override val upperBounds: List<KotlinType>
        get() {
            // Inline bound types take precedence, and the id list is looked up in the type table
            // only when there are none.
            val bounds = proto.upperBoundList.takeIf(MutableList<*>::isNotEmpty)
                ?: proto.upperBoundIdList.map(resolver.typeTable::get)

            // With no bounds in either form, the result is a single default upper bound from the
            // type factory.
            if (bounds.isEmpty()) {
                return listOf(ConstantsHolder.typeFactory(this).defaultUpperBound())
            }
            return bounds.map(resolver.typeDeserializer::type)
        }

    override val annotations: AnnotationSet =
        LazyAnnotations(resolver.components.storageManager) {
            resolver.components.annotationAndConstantLoader.loadTypeParameterAnnotations(proto, resolver.nameResolver)
                .toList()
        }
}
