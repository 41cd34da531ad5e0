package unnamed

import androidx.compose.runtime.Composer

class EmptyContentLambda(arity: Int) : Mc1(arity), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing is emitted either way. Skipping only lets the composer jump past this group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Used as a value, the class name stands for this object, which draws the notification item
     * preview.
     */
    companion object : Function3<Any?, Composer, Int, Unit> {
        val instance = EmptyContentLambda(2)

        override fun invoke(
            p1: Any?,
            p2: Composer,
            p3: Int
        ) {
            // The preview is drawn unless p3 masked by 0x11 is 16 and t() is true.
            if ((p3 and 0x11) == 16 && p2.t()) {
                p2.y()
            } else {
                NotificationItemPreview(0, p2)
            }
        }
    }

}
