/*
 * Describes a class-kind structure whose elements are filled in one at a time. addElement writes
 * the name and optional flag at the next position, and addElementAnnotation attaches to the
 * element added last. Once the final element is added, a name-to-index map is built, which
 * elementNames and getElementIndex read. Element and type-parameter descriptors come lazily from
 * generatedSerializer, and equals and hashCode use them.
 */
package unnamed

import java.util.Arrays

public open class GeneratedSerialDescriptor public constructor(
    override val serialName: String,
    @JvmField val generatedSerializer: GeneratingSerializer<*>?,
    elementsCount: Int,
) : TypeDescriptor, CachedDescriptor {

    override val elementNames: Set<String>
        get() = indexMap.keys

    @JvmField val elementsCount: Int = elementsCount

    @JvmField var classAnnotations: ArrayList<Annotation>? = null
    /**
     * Starts at -1 so the first addElement writes index 0.
     */
    @JvmField var position: Int = -1
    @JvmField val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }
    @JvmField val elementAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementsCount)

    @JvmField val elementOptional: BooleanArray = BooleanArray(elementsCount)

    /**
     * Stays empty until the last element is added, so before then elementNames is empty and
     * getElementIndex gives -3 for every name.
     */
    @JvmField var indexMap: Map<String, Int> = emptyMap()

    /**
     * Without generatedSerializer this is empty, and getElementDescriptor throws for any index.
     */
    private val childSerializers: Array<ElementSerializer<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.childSerializers() ?: emptyArray()
    }

    private val typeParameterDescriptors: Array<TypeDescriptor> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()
    }

    /**
     * Computed once on first use, so elements or annotations added later do not change the cached
     * value.
     */
    private val _hashCode: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        hashCodeImpl(typeParameterDescriptors)
    }

    override fun isNullable(): Boolean = false

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int =
        indexMap[name] ?: -3

    override fun getElementsCount(): Int = elementsCount

    /**
     * Two descriptors match when their serial name, type-parameter descriptors, element count, and
     * each element descriptor's serial name and kind agree. Element names, optional flags and
     * annotations are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false

        if (serialName != other.serialName) return false
        if (!Arrays.equals(typeParameterDescriptors, other.typeParameterDescriptors)) return false
        if (elementsCount != other.getElementsCount()) return false
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).getKind() != other.getElementDescriptor(index).getKind()) return false
        }

        return true
    }

    override fun getElementName(index: Int): String =
        names[index]

    override fun getKind(): DescriptorKind =
        StructureKindType.Class

    override fun getAnnotations(): List<Annotation> =
        classAnnotations ?: emptyList()

    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index] ?: emptyList()

    override fun hashCode(): Int =
        _hashCode.value

    override fun getElementDescriptor(index: Int): TypeDescriptor =
        childSerializers[index].descriptor

    override fun isInline(): Boolean = false

    override fun isElementOptional(index: Int): Boolean =
        elementOptional[index]

    /**
     * For elementsCount 2, adding "a" then "b" fills positions 0 and 1, and the second call builds
     * {a=0, b=1}. A duplicate name maps to its later index, and a call past the last position
     * throws.
     */
    public fun addElement(name: String, isOptional: Boolean) {
        val index = ++position
        names[index] = name
        elementOptional[index] = isOptional
        elementAnnotations[index] = null
        if (index == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (i in names.indices) {
                map[names[i]] = i
            }
            indexMap = map
        }
    }

    /**
     * Before any addElement, position is -1, so this throws.
     */
    public fun addElementAnnotation(annotation: Annotation) {
        val curAnnotations = elementAnnotations[position]
            ?: ArrayList<Annotation>(1).also { elementAnnotations[position] = it }

        curAnnotations.add(annotation)
    }

    public fun addClassAnnotation(annotation: Annotation) {
        if (classAnnotations == null) classAnnotations = ArrayList(1)
        classAnnotations!!.add(annotation)
    }

    /**
     * With serial name "User" and elements id and name this gives "User(id, name)"; slots not yet
     * filled show the placeholder text.
     */
    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")") { i ->
            getElementName(i)
        }
}
