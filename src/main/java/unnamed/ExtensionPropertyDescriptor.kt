/*
 * Builds a property descriptor from a getter, an optional setter and a source property. Modality,
 * visibility and kind come from the getter and the name from the source property. Annotations are
 * empty, whether a setter exists is passed on, and all three inputs are kept in fields.
 */
package unnamed

class ExtensionPropertyDescriptor(
    containingDeclaration: ClassDescriptor?,
    getter: PropertyAccessor,
    setter: PropertyAccessor?,
    originalProperty: PropertyDescriptor
) : PropertyDescriptorBase(
    containingDeclaration, AnnotationSet.Companion.EMPTY, getter.getModality(), getter.getVisibility(),
    setter != null, originalProperty.name, getter.kind, null as PropertyDescriptor?,
    EventListener.Kind.DECLARATION, false as Boolean, null as PropertyDescriptor?
) {
	@JvmField
	val getterDescriptor: PropertyAccessor = getter

	@JvmField
	val setterDescriptor: PropertyAccessor? = setter

	@JvmField
	val property: PropertyDescriptor = originalProperty
}
