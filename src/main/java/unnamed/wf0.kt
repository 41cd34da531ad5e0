package unnamed

import android.view.inputmethod.CursorAnchorInfo

object wf0 {
    /**
     * sL1.O runs once per setter, so each call converts the bounds twice.
     */
    @JvmStatic
    fun a(
        builder: CursorAnchorInfo.Builder,
        bounds: nd2,
    ): CursorAnchorInfo.Builder {
        // Editor and handwriting bounds both cover the same rect.
        return builder.setEditorBoundsInfo(
            rf0.a()
                .setEditorBounds(sL1.O(bounds))
                .setHandwritingBounds(sL1.O(bounds))
                .build()
        )
    }
}
