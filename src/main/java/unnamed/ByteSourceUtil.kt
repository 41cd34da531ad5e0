package unnamed

import java.io.EOFException

@JvmField
val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * Expects limit to be the index of the '\n' that ends the line; the newline is consumed but not
 * returned.
 */
@Throws(EOFException::class)
fun Buffer2.readUtf8Line(limit: Long): String {
    return when {
        // A '\r' just before the '\n' is dropped too, so "ab\r\n" with limit 3 gives "ab" and
        // skips 2 bytes.
        limit > 0 && this.getByte(limit - 1) == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = this.readString(limit - 1L, Charsets.UTF_8)
            this.skip(2L)

            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = this.readString(limit, Charsets.UTF_8)
            this.skip(1L)

            result
        }
    }
}

/**
 * Walks the trie of `options` over the bytes of `source` and returns the result of the option that
 * matched, or the last possible result (-1 if none) when no further option matches. If the source
 * runs out before a decision can be made, -2 is returned when `selectTruncated` is true, otherwise
 * the last possible result.
 */
fun selectOption(source: Buffer2, options: Options2, selectTruncated: Boolean): Int {
    // An empty buffer has no segments, so it counts as truncated input.
    val head = source.serviceHolder ?: return if (selectTruncated) -2 else -1
    var s: Segment2? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    var result = -1
    var trieIndex = 0
    Loop@ while (true) {
        val trie = options.trie
        val selectChoices = trie[trieIndex]
        val possibleResult = trie[trieIndex + 1]
        trieIndex += 2
        // Remember the longest option matched so far, so it can be returned if a later byte fails.
        if (possibleResult != -1) result = possibleResult
        // A null segment means the data is used up; the truncation rule below decides.
        if (s == null) break
        var nextStep: Int
        var nextPos: Int
        if (selectChoices < 0) {
            // Scan: each following byte must match the trie in order.
            val trieLimit = trieIndex + -selectChoices
            while (true) {
                nextPos = pos + 1
                // The trie holds bytes as unsigned values, so -1 must become 255 to compare.
                val byte = data[pos].toInt() and 0xff
                val nextTrieIndex = trieIndex + 1
                if (byte != trie[trieIndex]) return result
                val scanComplete = nextTrieIndex == trieLimit
                if (nextPos == limit) {
                    // We need to load the next segment to continue.
                    s = s!!.next!!
                    nextPos = s.pos
                    limit = s.limit
                    data = s.data
                    if (s === head) {
                        // We can't make a decision without more data.
                        if (!scanComplete) break@Loop
                        s = null // No more segments!
                    }
                }
                if (scanComplete) {
                    nextStep = trie[nextTrieIndex]
                    break
                }
                pos = nextPos
                trieIndex = nextTrieIndex
            }
        } else {
            // Select: the next byte picks one of the choices.
            nextPos = pos + 1
            val byte = data[pos].toInt() and 0xff
            val selectLimit = trieIndex + selectChoices
            while (true) {
                // No choice matches this byte, so the best earlier match wins.
                if (trieIndex == selectLimit) return result
                if (byte == trie[trieIndex]) {
                    nextStep = trie[trieIndex + selectChoices]
                    if (nextPos == limit) {
                        s = s!!.next!!
                        nextPos = s.pos
                        limit = s.limit
                        data = s.data
                        if (s === head) {
                            s = null // No more segments!
                        }
                    }
                    break
                }
                trieIndex++
            }
        }
        // A non-negative step is a final option index; a negative one is the negated index of the
        // next trie node.
        if (nextStep >= 0) return nextStep
        trieIndex = -nextStep
        pos = nextPos
    }
    if (selectTruncated) {
        return -2
    }
    return result
}
