/*
 * NoSuchElementException subtype whose message is the given raw type string.
 */
package unnamed

import java.util.NoSuchElementException

class NoElementException(rawType: String) : NoSuchElementException(rawType)
