/*
 * Global, mutable holder for a pair of reflected methods, initially null.
 */
package unnamed

import java.lang.reflect.Method

object ReflectionCache {
  var cache : MethodPair? = null
  class MethodPair(val first: Method, val second: Method)
}
