/*
 * Serializes ArrayLists, using one ArrayList as both builder and finished result for the base
 * class's hooks.
 */
package unnamed

/** Serializer for [ArrayList] values whose elements use the given element serializer. */
class Ko<E>(elementSerializer: ValueSource<E>) :
  VV<E, ArrayList<E>, ArrayList<E>>(elementSerializer) {
  override val descriptor: Rt2 = ArrayListTypeInfo(elementSerializer.descriptor)

  override fun a(): ArrayList<E> = ArrayList()

  override fun b(builder: ArrayList<E>): Int = builder.size

  override fun g(collection: ArrayList<E>): ArrayList<E> = ArrayList(collection)

  /**
   * The index must lie in 0..size, otherwise ArrayList throws IndexOutOfBoundsException.
   */
  override fun i(index: Int, builder: ArrayList<E>, element: E) {
    builder.add(index, element)
  }

  override fun h(builder: ArrayList<E>): ArrayList<E> = builder
}
