/*
 * Wraps a string callback so each string first passes through applyIndex with the fixed index.
 */
package unnamed

class IndexedStringCallback(val index: Int, val callback: (String) -> Unit) : (String) -> Unit {
  override fun invoke(stringToShow: String) {
    val locallyShownString = applyIndex(index, stringToShow)
    callback(locallyShownString)
  }
}
