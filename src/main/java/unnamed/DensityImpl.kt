package unnamed

import androidx.compose.ui.unit.Density

/**
 * 自定义 Density 实现
 */
data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density
