/*
 * A Retrofit converter that reads the whole response body as text and decodes it with the
 * serializer held in converter, using the format of the JsonFactory held in factory.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter : Converter<ResponseBody, Any?> {
    val converter: Any?
    val factory: Any?

    constructor(converter: Any?, factory: Any?) {
        this.converter = converter
        this.factory = factory
    }

    constructor(executor: Executor) {
        converter = executor
        factory = AtomicInteger(0)
    }

    override fun convert(value: ResponseBody): Any? {
        // Decoding requires converter to hold a KSerializer and factory a JsonFactory; otherwise
        // these casts throw ClassCastException.
        val serializer = converter as KSerializer<Any?>
        val jsonFactory = factory as JsonFactory
        return jsonFactory.format.decodeFromString(serializer, value.string())
    }
}
