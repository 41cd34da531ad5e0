package unnamed

/** Opens one dialog at a time: a new action replaces the open one, and dismiss closes it. */
class DefaultDialogHostController : DialogHandle {
    override val root: DialogRoot = DialogRoot()

    override fun setCallback(callback: DialogAction) {
        root.action = callback
    }

    override fun dismiss() {
        root.action = null
    }
}
