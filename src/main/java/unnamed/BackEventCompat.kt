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
     * All four values are read once from the BackEvent when the object is constructed and
     * are then kept as plain fields.
     */
    init {
        touchX =
                event.touchX
        touchY =
                event.touchY

        progress =
                event.progress

        swipeEdge =
                event.swipeEdge

    }

    /**
     * Lists all four fields in the order they are declared.
     */
    public override fun toString(): String {
        return "BackEventCompat{touchX=${touchX}, touchY=${touchY}, progress=${progress}, swipeEdge=${swipeEdge}}"
    }
}
