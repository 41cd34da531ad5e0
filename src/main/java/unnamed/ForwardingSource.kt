package unnamed

import java.io.IOException

/** A source which forwards all its calls to another source. */
abstract class ForwardingSource(
  @JvmField val delegate: Source,
) : Source {
  /**
   * read and close may be overridden; timeout always comes from delegate.
   */
  @Throws(IOException::class)
  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long = delegate.read(sink, byteCount)

  final override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  override fun close() = delegate.close()

  /**
   * Prints the subclass name wrapping delegate's own text.
   */
  final override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
