package unnamed

/** The dialogs a screen asks its dialog host for are DialogAction's; callers name them DialogConfig too. */
typealias DialogConfig = DialogAction
