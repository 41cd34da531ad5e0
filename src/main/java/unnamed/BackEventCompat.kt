package unnamed

import android.window.BackEvent

/** Compat-обертка над [BackEvent][android.window.BackEvent]. */
class BackEventCompat constructor(event: BackEvent) {
    /**
     * Координата X касания события [BackEvent].
     */
    val touchX: Float

    /**
     * Координата Y касания события [BackEvent].
     */
    val touchY: Float

    /**
     * Значение завершённости текущего жеста системы "Назад".
     */
    val progress: Float

    /**
     * Значение swipeEdge текущего жеста "Назад".
     */
    val swipeEdge: Int

    /**
     * All four values are read once, through BackEventReader, when the object is constructed and
     * are then kept as plain fields.
     */
    init {
        touchX =
                BackEventReader.touchX(event)
        touchY =
                BackEventReader.touchY(event)

        progress =
                BackEventReader.progress(event)

        swipeEdge =
                BackEventReader.swipeEdge(event)

    }

    /**
     * Lists all four fields in the order they are declared.
     */
    public override fun toString(): String {
        return "BackEventCompat{touchX=${touchX}, touchY=${touchY}, progress=${progress}, swipeEdge=${swipeEdge}}"
    }
}
