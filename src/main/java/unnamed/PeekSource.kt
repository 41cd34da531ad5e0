package unnamed

/**
 * A source that reads the buffer of [upstream] without consuming it.
 *
 * Using a peek source is risky because the upstream source continues to be usable. The peek source
 * will throw an [IllegalStateException] if the upstream source is accessed
 */
internal class PeekSource(upstream: BufferedSource) : Source {
  private val upstream: BufferedSource
  private val buffer: Buffer
  private var expectedSegment: Node?
  private var expectedOffset: Int
  private var closed = false
  private var pos: Long = 0

  init {
    this.upstream = upstream
    buffer = upstream.buffer
    expectedSegment = buffer.head
    // -1 means no expected head yet; read sets it once the buffer holds data.
    expectedOffset = if (expectedSegment != null) expectedSegment!!.pos else -1
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }

    // Source becomes invalid if there is an expected Segment and it and the expected position
    // do not match the current values in upstream Buffer
    check(
      (expectedSegment == null
        || (expectedSegment === buffer.head && expectedOffset == buffer.head!!.pos))
    ) {
      "Peek source is invalid because upstream source was used"
    }
    if (byteCount == 0L) return 0L
    // End of stream when upstream cannot supply even one byte past pos.
    if (!upstream.request(pos + 1)) return -1L
    if (expectedSegment == null && buffer.head != null) {
      // Only once the buffer actually holds data can we lazily set the expected
      // head segment and position
      expectedSegment = buffer.head
      expectedOffset = buffer.head!!.pos
    }
    // Copies at most what is buffered beyond pos, e.g. size 10, pos 4, byteCount 8 copies 6.
    val toCopy = byteCount.coerceAtMost(buffer.size - pos)
    // copyTo leaves the upstream buffer intact; only pos advances.
    buffer.copyTo(sink, pos, toCopy)
    pos += toCopy
    return toCopy
  }

  override fun timeout(): Timeout {
    return upstream.timeout()
  }

  override fun close() {
    // Marks only this source closed; upstream stays open and its buffer untouched.
    closed = true
  }
}
