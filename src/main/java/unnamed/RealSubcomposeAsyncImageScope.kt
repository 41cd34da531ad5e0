/*
 * Carries the painter and drawing settings that content drawn for an async image reads. BoxScope
 * calls such as align go to the parent scope, so that content can be positioned inside the
 * enclosing box.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter

data class RealSubcomposeAsyncImageScope(
    private val parentScope: BoxScope,
    override val painter: Painter,
    override val contentDescription: String?,
    override val alignment: Alignment,
    override val contentScale: ContentScale,
    override val alpha: Float,
    override val colorFilter: ColorFilter?,
    override val clipToBounds: Boolean,
) : SubcomposeAsyncImageScope, BoxScope by parentScope {
    /**
     * Lists every constructor property in declaration order, including the private parent scope,
     * so two scopes can be told apart in logs.
     */
    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds)"
    }
}
