package unnamed

import androidx.compose.runtime.Composer

object ScaffoldContentLambda :
    Function3<Any?, Composer, Int, Unit> {
    
        override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int
    ) {
        if ((p3 and 0x11) == 16 && p2.t()) {
            p2.y()
        } else {
            // Emits a layout node with the preview as its only child.
            val modifier = androidx.compose.ui.e.a.a
            val measurePolicy = FW.a(Ao.c, wb.a.m, p2, 0)
            val keyHash = p2.F()
            val localMap = p2.B()
            val materialized = androidx.compose.ui.c.c(p2, modifier)
            val factory = Y00.a.b_4
            // When u() returns null this throws NullPointerException before s() runs, so nothing
            // is emitted.
            if (p2.u() == null) {
                QT2.k()
                throw NullPointerException()
            }
            // s() must be matched by J() below; the preview is emitted between them.
            p2.s()
            if (p2.m()) {
                p2.l(factory)
            } else {
                p2.C()
            }
            A93.l(p2, measurePolicy, Y00.a.g_3)
            A93.l(p2, localMap, Y00.a.f_3)
            val setKeyHash = Y00.a.j
            // keyHash is written when m() is true or when f() differs from it.
            if (p2.m() || p2.f() != keyHash) {
                la0.e(keyHash, p2, keyHash, setKeyHash)
            }
            A93.l(p2, materialized, Y00.a.d_3)
            NotificationItemPreview(0, p2)
            p2.J()
        }
    }
    
}
