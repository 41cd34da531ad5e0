/*
 * Abstract source: a status stream per UUID and a fetch over an id list.
 */
package unnamed

import android.annotation.SuppressLint
import java.util.UUID

@SuppressLint("AddedAbstractMethod")
abstract class WalletDataSource2 {
  abstract fun observeById(id: UUID): ValueStream<StatusResponse>

  abstract fun fetchByIds(id: List<*>): EmptyCallback2
}
