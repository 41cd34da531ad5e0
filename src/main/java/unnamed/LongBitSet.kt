package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class LongBitSet(val descriptor: SerialDescriptor, val owner: MarkerOwner.Callback) {
  var bits: Long
  val words: LongArray

  init {
    var elementsCount = descriptor.elementsCount
    // Bits beyond the element count are set up front so they are never treated as unset
    if (elementsCount <= 64) {
      // Shift counts wrap mod 64, so -1L shl 64 would be -1 and mark every element set.
      bits = if (elementsCount == 64) 0L else (-1L shl elementsCount)
      words = EMPTY_LONGS
    } else {
      bits = 0
      val index = (elementsCount - 1).ushr(6)
      words = LongArray(index)
      if ((elementsCount and 0x3f) != 0) {
        // With 100 elements, shl 100 acts as shl 36, setting the bits for 100 to 127.
        words[index - 1] = -1L shl elementsCount
      }
    }
  }

  companion object {
    @JvmField
    val EMPTY_LONGS = longArrayOf()
  }
}
