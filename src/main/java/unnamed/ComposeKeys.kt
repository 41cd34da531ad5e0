package unnamed

import java.util.UUID

/**
 * A new random key for a list row, so rows with equal content still have distinct keys.
 */
fun generateComposeKey(): String = UUID.randomUUID().toString()
