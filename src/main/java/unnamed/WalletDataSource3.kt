/*
 * Two suspend calls: a plain fetch, and submit with a type, a body and optional headers.
 */
package unnamed

import java.util.ArrayList

interface WalletDataSource3 {
    suspend fun fetch(): Any?
    suspend fun submit(type: String, body: String, headers: ArrayList<*>?): Any?
}
