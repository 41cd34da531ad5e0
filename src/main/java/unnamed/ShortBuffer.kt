package unnamed

import java.util.Arrays

class ShortBuffer : IndexedCounter<ShortArray>() {
  lateinit var data: ShortArray

  @JvmField
  var index: Int = 0

  /**
   * Returns a copy of only the first index elements, so later writes to data don't show in it.
   */
  override fun getBuffer(): ShortArray = Arrays.copyOf(data, index)

  // Grows the storage to at least the requested size, doubling it when that is enough.
  override fun setIndex(value: Int) {
    if (data.size < value) {
      val newCapacity = data.size * 2
      data = Arrays.copyOf(data,  if (value < newCapacity) newCapacity else value)
    }
  }

  override fun getIndex(): Int = index
}
