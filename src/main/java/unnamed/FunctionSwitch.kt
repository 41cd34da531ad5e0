/*
 * A Function1 whose case chooses the work. Case 0 requires an EmptyInput argument and returns
 * null. Case 1 renders a LayoutNodeInfo's type. Any other case returns the argument as a
 * ResultValue. An argument of the wrong type throws ClassCastException.
 */
package unnamed

// synthetic.
class FunctionSwitch(val case: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (case) {
      0 -> {
        p1 as EmptyInput
        return null
      }
      1 -> {
        val info = p1 as LayoutNodeInfo
        return renderer.renderType(info.type)
      }
      else -> {
        return p1 as ResultValue
      }
    }
  }

  companion object {
    val target0 = FunctionSwitch(0)

    val target1 = FunctionSwitch(1)

    val target2 = FunctionSwitch(2)
  }
}
