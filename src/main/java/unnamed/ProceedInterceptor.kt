/*
 * OkHttp interceptor that forwards the chain's own request unchanged. It casts the chain to
 * RealInterceptorChain, so any other chain type throws.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ProceedInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val realChain = chain as RealInterceptorChain

        return realChain.proceed(realChain.request())
    }
}
