/*
 * Wraps another okio Sink so a subclass can override write, flush or close to intercept data,
 * while calls it leaves alone go straight to delegate.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A [Sink] that forwards all calls to [delegate].
 */
abstract class ForwardingSink(val delegate: Sink): Sink {

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    /**
     * Final, so no subclass can give this wrapper a timeout other than the delegate's.
     */
    final override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    final override fun toString(): String {
        // A subclass Foo over sink S prints as Foo(S).
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
