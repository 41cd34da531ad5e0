/*
 * Holds an immutable node with a name, position, size, pivot, rotation, drawable elements and
 * child items. Iterating a group yields only its direct children, never its elements. equals and
 * hashCode both cover all ten properties in the same order, so they agree on what makes two groups
 * equal.
 */
package unnamed

/**
 * Named group of child [Item]s.
 */
class ItemGroup(
        val name: String = "",
        val x: Float = 0f,
        val y: Float = 0f,
        val width: Float = 0f,
        val height: Float = 1f,
        val pivotX: Float = 1f,
        val pivotY: Float = 0f,
        val rotation: Float = 0f,
        val elements: List<Element> = emptyList(),
        val children: List<Item> = emptyList()
) : Item(), Iterable<Item> {

    override fun iterator(): Iterator<Item> {
        return object : Iterator<Item> {
            /**
             * Only hasNext and next are forwarded, so callers never get hold of the list's own
             * iterator object.
             */
            val it = children.iterator()

            override fun hasNext(): Boolean = it.hasNext()

            override fun next(): Item = it.next()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemGroup) return false

        if (name != other.name) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (rotation != other.rotation) return false
        if (elements != other.elements) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash. For
        // example, starting from 1 and adding hash 2 gives 33.
        var result = name.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + elements.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }
}
