/*
 * Property reference whose get casts the receiver to KeyEventWrapper and returns its native
 * event's isCtrlPressed flag.
 */
package unnamed

object IsCtrlPressedReference :
    PropertyReferenceBase(KeyEventUtils::class.java, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1) {

        override fun get(receiver: Any?): Any {
            return (receiver as KeyEventWrapper).nativeKeyEvent.isCtrlPressed
        }
}
