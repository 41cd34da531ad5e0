package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Holder for surface content composable.
 */
object SurfaceContentHolder {

    /**
     * The lambda holder containing the surface composable.
     */
    val serviceHolder: ComposableLambdaHolder = ComposableLambdaHolder(
        false,
        1212548108,
        SurfaceContent,
    )

    /**
     * Composable content that renders a Surface with themed height, clip shape and background.
     */
    object SurfaceContent : Function2<Composer, Int, Unit> {

        override fun invoke(composer: Composer, flags: Int) {
            // Skips when the flags report no changed inputs and the composer allows skipping.
            if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The height is the theme divider thickness converted to dp, clipped to
                // HandleShape and filled with the theme background colour.
                Surface(
                    ShapeModifiers.clip(
                        Modifier.height(
                            DimenConverter.toDp(ThemeColors2.theme(composer).sizes.divider.thickness, composer),
                        ),
                        HandleShape.shape,
                    ).background(composer.consume(ThemeColors2.LocalColors).background),
                    composer,
                    0,
                )
            }
        }
    }
}
