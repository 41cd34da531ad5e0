/*
 * Encodes values to JSON strings and to JSON element trees, and decodes them back, using the
 * shared config and serializers module. String encoding borrows a char array from a synchronized
 * pool, writes through a composer picked by a config flag, and calls writer.b() in a finally block
 * so that step runs even when serialization throws. String decoding picks one of two lexers by
 * another config flag and rejects any text left after the value. DEFAULT is a ready-made instance
 * with a fixed configuration.
 */
package unnamed

abstract class JsonFormat(
    val config: Z61,
    val serializersModule: au2,
) : SJ2 {
    val bufferPool: qp0 = qp0()

    override fun a(
        serializer: ea1,
        value: Any?,
    ): String {
        // Uses a pooled array when the deque has one and a fresh 128-char array otherwise, so an
        // empty pool still works.
        val writer = K71()
        val pool = dQ.c
        var buffer: CharArray?
        // Reuse a pooled char buffer when one is available
        synchronized(pool) {
            val deque = pool.a
            val empty = deque.isEmpty()
            buffer = null
            val removed = (if (empty) null else deque.removeLast()) as CharArray?
            if (removed != null) {
                // pool.b is reduced by the length of the removed array, so it stays in step with
                // the arrays left in the deque.
                pool.b -= removed.size
                buffer = removed
            }
        }
        writer.a = buffer ?: CharArray(128)
        try {
            val mode = bo3.OBJ
            val modeReuseCache = arrayOfNulls<r71>(bo3.b.i())
            // When config.e is set, k10 wraps the writer; otherwise plain b10 is used.
            val composer: b10 = if (config.e) k10(writer, this) else b10(writer)
            OJ2(composer, this, mode, modeReuseCache).B(serializer, value)
            return writer.toString()
        } finally {
            writer.b()
        }
    }

    fun decodeFromJsonElement(
        deserializer: ea1,
        element: i71,
    ): Any? {
        val decoder: k0 =
            when {
                // The decoder is chosen by the element's runtime type, and A71.INSTANCE takes the
                // same path as w71; any other element throws kI1.
                element is C71 -> L71(this, element, null, 12)
                element is U61 -> N71(this, element)
                element is w71 || element == A71.INSTANCE -> H71(this, element as G71, null)
                else -> throw kI1(0)
            }
        return decoder.F(deserializer)
    }

    fun decodeFromString(
        deserializer: ea1,
        string: String,
    ): Any? {
        val lexer: TJ2 =
            if (!config.o) {
                TJ2(string)
            } else {
                UJ2(string)
            }
        val result = NJ2(this, bo3.OBJ, lexer, deserializer.descriptor, null).F(deserializer)
        // After the value is parsed, any token other than 10 means text remains, and the error is
        // reported at a - 1, the last position read.
        if (lexer.e() != 10) {
            val position = lexer.a - 1
            TJ2.m(lexer, "Expected EOF after parsing, but had " + lexer.e[position] + " instead", 0, null, 6)
        }
        return result
    }

    fun encodeToJsonElement(
        serializer: ea1,
        value: Any?,
    ): i71? {
        val result = zd2<Any?>()
        // The M71 encoder hands each finished element to the callback, and the last one it hands
        // over is kept.
        M71(this) { result.a = it }.B(serializer, value)
        val element = result.a
        // Returns null when the callback never ran.
        return if (element == null) null else element as i71
    }

    fun module(): WG = serializersModule

    class Default(
        config: Z61,
        serializersModule: au2,
    ) : JsonFormat(config, serializersModule)

    companion object {
        @JvmField
        val DEFAULT: Default =
            Default(
                Z61(
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    "    ",
                    false,
                    false,
                    "type",
                    false,
                    true,
                    false,
                    false,
                    false,
                    ZS.POLYMORPHIC,
                ),
                qu2.a,
            )
    }
}
