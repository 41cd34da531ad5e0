/*
 * Holds one shared java.util.logging Logger, named "okio.Okio", for all callers.
 */
package unnamed

import java.util.logging.Logger

object OkioLog {
  val LOGGER = Logger.getLogger("okio.Okio")
}
