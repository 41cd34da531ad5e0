package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

class CloseIconContent(val tint: Long) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // Skips only when the flags report unchanged inputs and the composer allows skipping.
        // Otherwise the close icon is drawn with the given tint.
        if ((flags and 0x3) != 0x2 || !composer.t()) {
            TintedIcon(null, R.drawable.ic_close, tint, null, composer, 0, 9)
            return
        }
        composer.y()
    }
}
