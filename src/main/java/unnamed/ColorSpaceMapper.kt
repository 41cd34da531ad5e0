/*
 * Converts between the program's color space descriptors and Android's ColorSpace in both
 * directions. Named descriptors map to the matching Android built-ins, and a custom RGB spec is
 * rebuilt as a ColorSpace.Rgb, either from parametric transfer coefficients or from its own
 * transfer functions. The reverse direction matches built-ins by id and turns other Android RGB
 * spaces into an RgbColorSpaceSpec with an xy white point. Anything that fits neither path becomes
 * sRGB.
 */
package unnamed

import android.graphics.ColorSpace
import java.util.function.DoubleUnaryOperator

fun ColorSpaceDescriptor.toAndroidColorSpace(): ColorSpace {
    // The equality checks come before the type check, so a spec equal to a named constant resolves
    // to the Android built-in rather than to a freshly built space.
    return when {
        this == ColorSpaceConstants.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
        this == ColorSpaceConstants.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
        this == ColorSpaceConstants.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
        this == ColorSpaceConstants.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        this == ColorSpaceConstants.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
        this == ColorSpaceConstants.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
        this == ColorSpaceConstants.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
        this == ColorSpaceConstants.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        this == ColorSpaceConstants.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
        this == ColorSpaceConstants.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        this == ColorSpaceConstants.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        this == ColorSpaceConstants.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        this == ColorSpaceConstants.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        this == ColorSpaceConstants.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
        this == ColorSpaceConstants.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        this == ColorSpaceConstants.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
        this is RgbColorSpaceSpec -> {
            val xyWhitePoint = whitePoint.toXyz()
            // Android's TransferParameters constructor takes the coefficients a to f followed by
            // gamma, so gamma is passed last here.
            val androidTransferParams = transferParameters?.let { params ->
                ColorSpace.Rgb.TransferParameters(
                    params.a, params.b, params.c, params.d, params.e, params.f, params.gamma
                )
            }
            if (androidTransferParams != null) {
                ColorSpace.Rgb(
                    name, primaries, xyWhitePoint, androidTransferParams
                )
            } else {
                // Without parametric coefficients, the spec's Kotlin oetf and eotf are wrapped as
                // DoubleUnaryOperator, and min and max set the component range; those two fields
                // are read only in this branch.
                ColorSpace.Rgb(
                    name,
                    primaries,
                    xyWhitePoint,
                    DoubleUnaryOperator { x -> oetf.invoke(x) },
                    DoubleUnaryOperator { x -> eotf.invoke(x) },
                    min, max
                )
            }
        }
        else -> ColorSpace.get(ColorSpace.Named.SRGB)
    }
}

fun ColorSpace.toColorSpaceDescriptor(): ColorSpaceDescriptor {
    // Android's named color spaces have an id equal to the ordinal of their ColorSpace.Named
    // entry, so comparing the id against ordinals identifies built-ins; any other id falls through
    // to the else branch.
    return when (id) {
        ColorSpace.Named.SRGB.ordinal -> ColorSpaceConstants.Srgb
        ColorSpace.Named.ACES.ordinal -> ColorSpaceConstants.Aces
        ColorSpace.Named.ACESCG.ordinal -> ColorSpaceConstants.Acescg
        ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceConstants.AdobeRgb
        ColorSpace.Named.BT2020.ordinal -> ColorSpaceConstants.Bt2020
        ColorSpace.Named.BT709.ordinal -> ColorSpaceConstants.Bt709
        ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceConstants.CieLab
        ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceConstants.CieXyz
        ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceConstants.DciP3
        ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceConstants.DisplayP3
        ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceConstants.ExtendedSrgb
        ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceConstants.LinearExtendedSrgb
        ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceConstants.LinearSrgb
        ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceConstants.Ntsc1953
        ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceConstants.ProPhotoRgb
        ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceConstants.SmpteC
        else -> if (this is ColorSpace.Rgb) {
            val androidParams = this.transferParameters
            val rawWhitePoint = this.whitePoint
            // A three-element white point is treated as XYZ and projected to xy by dividing by
            // X+Y+Z: (0.9505, 1.0, 1.089) sums to 3.0395, which gives x ≈ 0.3127 and y ≈ 0.3290;
            // two elements are used as xy directly.
            val white = if (rawWhitePoint.size == 3) {
                val sum = rawWhitePoint[0] + rawWhitePoint[1] + rawWhitePoint[2]
                WhitePoint(rawWhitePoint[0] / sum, rawWhitePoint[1] / sum)
            } else {
                WhitePoint(rawWhitePoint[0], rawWhitePoint[1])
            }
            RgbColorSpaceSpec(
                name = this.name,
                primaries = this.primaries,
                whitePoint = white,
                transform = this.transform,
                oetf = { x -> oetf.applyAsDouble(x) },
                eotf = { x -> eotf.applyAsDouble(x) },
                min = this.getMinValue(0),
                max = this.getMaxValue(0),
                transferParameters = androidParams?.let {
                    // Android exposes gamma as g, and here it is passed first, ahead of the a to f
                    // coefficients.
                    TransferFunctionParams(it.g, it.a, it.b, it.c, it.d, it.e, it.f)
                },
                id = this.id
            )
        } else {
            // A non-RGB space whose id is not a known built-in falls back to the sRGB descriptor.
            ColorSpaceConstants.Srgb
        }
    }
}
