package unnamed

import android.text.Layout

object TextAlignments {

    val alignLeft: Layout.Alignment
    val alignRight: Layout.Alignment

    init {
        // Looked up by name; ALIGN_NORMAL is used when a constant is absent.
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL
        // Matching on names avoids a direct reference to either constant, so this still loads
        // where one is missing.
        for (alignment in Layout.Alignment.values()) {
            when (alignment.name) {
                "ALIGN_LEFT" -> left = alignment
                "ALIGN_RIGHT" -> right = alignment
            }
        }
        alignLeft = left
        alignRight = right
    }
}
