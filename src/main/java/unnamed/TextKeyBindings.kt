/*
 * Single shared key mapper: shortcut handling first, then a TextKeyMapper fallback targeting the
 * Ctrl-pressed property reference.
 */
package unnamed

object TextKeyBindings {

    val keyBindings: ShortcutKeyMapper = ShortcutKeyMapper(
        fallback = TextKeyMapper(
            target = IsCtrlPressedReference,
        )
    )
}
