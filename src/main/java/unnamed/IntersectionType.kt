/*
 * Models an intersection of types as a type constructor whose supertypes are exactly its member
 * types. The input is copied once into an insertion-ordered set and its hash is cached, so
 * equality and hashing depend only on which types are members. toString sorts the members by their
 * text to give a stable order.
 */
package unnamed

import java.util.AbstractCollection
import java.util.LinkedHashSet

class IntersectionType(types: AbstractCollection<TypeModel>) : TypeConstructorInfo, MarkerInterface {
	val types: LinkedHashSet<TypeModel>
	private val hash: Int
	private var lastType: TypeModel? = null

	init {
		// At least one type is required, because getSource reads the first member.
		assert(!types.isEmpty())
		this.types = LinkedHashSet<TypeModel>(types)
		// The hash is cached here, so the set must stay unchanged afterwards or equals and
		// hashCode would disagree.
		this.hash = this.types.hashCode()
	}

	override val supertypes: Collection<TypeModel>
		get() = this.types

	override fun getParameters(): List<TypeParameter> {
		return emptyList()
	}

	fun createMemberScope(): FunctionType {
		return KotlinTypeFactory.simpleType(
			KeyIndexedMap.EMPTY,
			this,
			emptyList(),
			false,
			IntersectionMemberScope.create("member scope for intersection type", this.types),
			{ this.lastType?.let { it as FunctionType } ?: this.createMemberScope() }
		)
	}

	override fun equals(other: Any?): Boolean {
		return if (this === other) true
		else if (other !is IntersectionType) false
		else types == other.types
	}

	override fun hashCode(): Int {
		return this.hash
	}

	override fun getClassDescriptor(): Classifier? {
		return null
	}

	override fun isInline(): Boolean {
		return false
	}

	override fun getSource(): TypeSource {
		return this.types.first().constructor.getSource()
	}

	override fun toString(): String {
		return this.joinTypes { it.toString() }
	}

	fun joinTypes(getString: (TypeModel) -> Any): String {
        // Sorting by the supplied string makes {A & B} and {B & A} print the same way.
        return types.sortedWith(object : Comparator<TypeModel> {
            override fun compare(o1: TypeModel, o2: TypeModel): Int {
                return getString(o1).toString().compareTo(getString(o2).toString())
            }
        }).joinToString(" & ", prefix = "{", postfix = "}") { getString(it).toString() }
    }
}
