package unnamed

/** Qualified name of the `kotlin.jvm.JvmInline` annotation. */
private val JVM_INLINE_ANNOTATION_NAME = QualifiedName("kotlin.jvm.JvmInline")

/**
 * True only for an accessor whose property has no receiver and whose name is a property of the
 * containing class's value class representation. Any other declaration returns false.
 */
fun IntrinsicWrap.isNamedFunctionMarker(): Boolean {
    if (this !is AccessorDescriptor) return false
    val property = correspondingProperty()
    return property.receiverParameter() == null &&
            (property.containingDeclaration() as? ClassDescriptor)?.valueClassRepresentation()
                ?.hasProperty(property.name) == true
}

/**
 * @return true if the declaration is a [ClassDescriptor] backed by [InlineRepresentation]
 */
internal fun DeclarationNode.isInlineRepresentationBacked(): Boolean =
    this is ClassDescriptor && valueClassRepresentation() is InlineRepresentation

/**
 * @return true if the declaration is a [ClassDescriptor] backed by [MultiFieldRepresentation]
 */
internal fun DeclarationNode.isMultiFieldBacked(): Boolean =
    this is ClassDescriptor && valueClassRepresentation() is MultiFieldRepresentation

/**
 * @return true if this has no receiver and its name is the underlying property name of the
 * containing class's [InlineRepresentation]
 */
internal fun Filter.hasBackingFieldNamed(): Boolean =
    receiverParameter() == null && (containingDeclaration() as? ClassDescriptor)?.valueClassRepresentation()
        .let { it as? InlineRepresentation }?.underlyingPropertyName == name

/**
 * @return true if the declaration is backed by [InlineRepresentation] or [MultiFieldRepresentation]
 */
internal fun DeclarationNode.isBackedByKnownMarker(): Boolean =
    isInlineRepresentationBacked() || isMultiFieldBacked()

/**
 * @return true if the classifier is backed by [MultiFieldRepresentation] and the type is not nullable
 */
val SimpleTypeRefinement.isPlainClassifierType: Boolean
    get() {
        val declaration = classifierInfo().classifier()
        // A nullable type is excluded even when its classifier is backed by
        // MultiFieldRepresentation.
        return declaration != null && declaration.isMultiFieldBacked() && !TypeUtils.isNullableType(this)
    }

/**
 * @return the underlying type if the classifier is backed by [InlineRepresentation].
 */
val SimpleTypeRefinement.backingType: TypeConstructor? get() =
    ((classifierInfo().classifier() as? ClassDescriptor)?.valueClassRepresentation() as? InlineRepresentation)
        ?.underlyingType as TypeConstructor?
