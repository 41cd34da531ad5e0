package unnamed

/**
 * A set of `Long` values kept in an open-addressing table. Every slot has one metadata
 * byte, packed eight to a `Long` in [control]; the values themselves are in [keys].
 */
public abstract class LongSet {
  @JvmField
  public var size: Int = 0



  /**
   * Returns whether the specified value is present in this set.
   *
   * @param key The value to search for.
   * @return `true` if the value is found, `false` otherwise.
   */
  public operator fun contains(key: Long): Boolean {
    val h = key.hashCode() * -862048943
    return indexOf(key, h) >= 0
  }

  private fun indexOf(key: Long, hash: Int): Int {
    var h1 = hash
    h1 = h1 xor (h1 shl 16)
    val h2 = h1 and 0x7F
    val mask = this.mask
    // The low 7 bits become h2, the tag stored in a slot's metadata byte. The remaining bits pick
    // the start slot, wrapped by mask.
    var slot = h1 ushr 7 and mask
    var probeIndex = 0
    while (true) {
      val cs = control
      val index = slot shr 3
      val shift = (slot and 7) shl 3
      // Reads the eight metadata bytes starting at slot, spanning two words when unaligned
      val word = (cs[index] ushr shift) or
          ((cs[index + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
      // Multiplying by 0x0101010101010101 repeats h2 in all eight bytes. After the xor, a byte is
      // zero wherever its tag matches.
      val next = word xor (h2.toLong() * 0x0101010101010101L)
      // Sets the high bit of each zero byte, marking candidate slots whose keys are then compared.
      var hits = next.inv() and (next - 0x0101010101010101L) and 0x8080808080808080uL.toLong()
      while (hits != 0L) {
        // Trailing zeros divided by 8 give the byte's position in the group. Adding slot and
        // masking gives the table slot.
        val s = ((hits.countTrailingZeroBits() ushr 3) + slot) and mask
        if (keys[s] == key) {
          return s
        }
        hits = hits and (hits - 1)
      }
      // An empty slot in this group ends the probe sequence
      val i = (word and (word.inv() shl 6)) and 0x8080808080808080uL.toLong()
      if (i != 0L) {
        break
      }
      // The step grows by 8 each round, so probe offsets go 8, 24, 48 and so on.
      probeIndex += 8
      slot = (slot + probeIndex) and mask
    }
    return -1
  }

  public final override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is LongSet) {
      return false
    }

    if (other.size != size) {
      return false
    }

    val ks = keys
    val cs = control
    val lastIndex = cs.size - 2
    for (i in 0..lastIndex) {
      var slots = cs[i]
      val tilde = slots.inv()
      // Skips a word in which every byte has its high bit set, which means none of its slots is
      // occupied.
      if ((tilde shl 7) and slots and 0x8080808080808080uL.toLong() == 0x8080808080808080uL.toLong()) {
        continue
      }
      // This is 8 for every word except lastIndex, where it is 7, so that word reads only seven
      // slots.
      val count = 8 - ((i - lastIndex).inv() ushr 31)
      for (j in 0..<count) {
        if (((slots and 0xFF) < Empty) && other.contains(ks[(i shl 3) + j]).not()) {
            return false
        }
        slots = slots shr 8
      }
      if (count != 8) {
        return true
      }
    }
    return true
  }

  public final override fun hashCode(): Int {
    var hash = 0
    val ks = keys
    val cs = control
    val lastIndex = cs.size - 2
    for (i in 0..lastIndex) {
      var slots = cs[i]
      if ((slots.inv() shl 7) and slots and 0x8080808080808080uL.toLong() == 0x8080808080808080uL.toLong()) {
        continue
      }
      val count = 8 - ((i - lastIndex).inv() ushr 31)
      for (j in 0..<count) {
        if ((slots and 0xFF) < Empty) {
          // A sum does not depend on slot order, so sets with equal contents hash equally whatever
          // their layout.
          hash += ks[(i shl 3) + j].hashCode()
        }
        slots = slots shr 8
      }
      if (count != 8) {
        return hash
      }
    }
    return hash
  }

  public final override fun toString(): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append("[")
    var first = 0
    val ks = keys
    val cs = control
    val lastIndex = cs.size - 2
    for (i in 0..lastIndex) {
      var slots = cs[i]
      if ((slots.inv() shl 7) and slots and 0x8080808080808080uL.toLong() == 0x8080808080808080uL.toLong()) {
        continue
      }
      val count = 8 - ((i - lastIndex).inv() ushr 31)
      for (j in 0..<count) {
        if ((slots and 0xFF) < Empty) {
          val key = ks[(i shl 3) + j]

          if (first == -1) {
            stringBuilder.append("...")
            return stringBuilder.toString()
          }

          if (first != 0) {
            stringBuilder.append(", ")
          }

          stringBuilder.append(key)
          first++
        }
        slots = slots shr 8
      }
      if (count != 8) {
        break
      }
    }
    stringBuilder.append("]")
    return stringBuilder.toString()
  }

  @JvmField
  public var mask: Int = 0
  /**
   * A lookup reads cs[index + 1], so control needs one word past the word holding the last slot.
   */
  @JvmField
  public var control: LongArray =
      SwissTableUtil.EMPTY_GROUP
  @JvmField
  public var keys: LongArray = LongArrays.EMPTY_LONGS

  protected companion object {
    /** Metadata bytes below this value mark occupied slots. */
    private const val Empty: Int = 128
  }
}
