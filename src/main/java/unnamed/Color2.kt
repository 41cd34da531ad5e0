package unnamed

import kotlin.jvm.JvmInline

/**
 * A color is a 64 bit data structure that can store colors in a variety of color spaces.
 *
 * The color components provided to the various constructors and accessors depend on
 * the color space encoded by this color.
 *
 * The low 6 bits hold the id of the color space. When they are zero, the components are
 * stored as 8-bit values in the upper 32 bits; otherwise red, green and blue are stored
 * as half-precision floats and alpha as a 10-bit value.
 */
@Immutable
@JvmInline
value class Color2(
    @PublishedApi
    internal val value: Long
) {

    /**
     * Returns the color space in which this color is encoded
     */
    val getColorSpace2: ColorSpace
        get() = ColorSpaces.byId[(value and 0x3fL).toInt()]

    /**
     * Unpacks the red component of the color.
     */
    val getRed: Float
        get() {
            // A low 6-bit id of zero selects the 8-bit layout; any other id means the components
            // are half floats.
            if ((value and 0x3fL) == 0L) {
                // Red sits in bits 48 to 55 here, so 0xFF gives 1.0 and 0x80 gives about 0.502.
                return ((value ushr 48) and 0xffL).toULong().toFloat() / 255.0f
            }
            // The half-float red takes all 16 bits from 48 to 63; sign extension is harmless
            // because every use masks it.
            val half = ((value ushr 48) and 0xffffL).toInt().toShort().toInt()
            val sign = 0x8000 and half
            // The exponent is 5 bits with bias 15, held in bits 10 to 14 of the half.
            var exponent = ((0xffff and half) ushr 10) and 0x1f
            val mantissa = half and 0x3ff
            var bits: Int
            if (exponent == 0) {
                if (mantissa != 0) {
                    // Subnormal half-precision value
                    val result = Float.fromBits(mantissa + 0x3f000000) - HalfFloatDecoding.denormalOffset
                    return if (sign == 0) result else -result
                }
                exponent = 0
                bits = 0
            } else {
                // Moves the 10-bit half mantissa into the top of the 23-bit float mantissa.
                bits = mantissa shl 13
                // Exponent 31 marks infinity or NaN, so it maps to the float's all-ones exponent
                // of 255.
                if (exponent == 31) {
                    exponent = 255
                    if (bits != 0) {
                        // Sets the quiet bit so a NaN stays a NaN after widening.
                        bits = bits or 0x400000
                    }
                } else {
                    // Rebias from 15 to 127: for example, a half exponent of 15 becomes 127, which
                    // is 1.0 times the mantissa.
                    exponent += 112
                }
            }
            // The sign moves from bit 15 to bit 31.
            return Float.fromBits((exponent shl 23) or (sign shl 16) or bits)
        }

    /**
     * Unpacks the green component of the color.
     */
    val getGreen: Float
        get() {
            if ((value and 0x3fL) == 0L) {
                // In the 8-bit layout green is bits 40 to 47; as a half float it is bits 32 to 47.
                return ((value ushr 40) and 0xffL).toULong().toFloat() / 255.0f
            }
            val half = ((value ushr 32) and 0xffffL).toInt().toShort().toInt()
            val sign = 0x8000 and half
            var exponent = ((0xffff and half) ushr 10) and 0x1f
            val mantissa = half and 0x3ff
            var bits: Int
            if (exponent == 0) {
                if (mantissa != 0) {
                    // Subnormal half-precision value
                    val result = Float.fromBits(mantissa + 0x3f000000) - HalfFloatDecoding.denormalOffset
                    return if (sign == 0) result else -result
                }
                exponent = 0
                bits = 0
            } else {
                bits = mantissa shl 13
                if (exponent == 31) {
                    exponent = 255
                    if (bits != 0) {
                        bits = bits or 0x400000
                    }
                } else {
                    exponent += 112
                }
            }
            return Float.fromBits((exponent shl 23) or (sign shl 16) or bits)
        }

    /**
     * Unpacks the blue component of the color.
     */
    val getBlue: Float
        get() {
            if ((value and 0x3fL) == 0L) {
                // In the 8-bit layout blue is bits 32 to 39; as a half float it is bits 16 to 31.
                return ((value ushr 32) and 0xffL).toULong().toFloat() / 255.0f
            }
            val half = ((value ushr 16) and 0xffffL).toInt().toShort().toInt()
            val sign = 0x8000 and half
            var exponent = ((0xffff and half) ushr 10) and 0x1f
            val mantissa = half and 0x3ff
            var bits: Int
            if (exponent == 0) {
                if (mantissa != 0) {
                    // Subnormal half-precision value
                    val result = Float.fromBits(mantissa + 0x3f000000) - HalfFloatDecoding.denormalOffset
                    return if (sign == 0) result else -result
                }
                exponent = 0
                bits = 0
            } else {
                bits = mantissa shl 13
                if (exponent == 31) {
                    exponent = 255
                    if (bits != 0) {
                        bits = bits or 0x400000
                    }
                } else {
                    exponent += 112
                }
            }
            return Float.fromBits((exponent shl 23) or (sign shl 16) or bits)
        }

    /**
     * Unpacks the alpha component of the color.
     */
    val getAlpha: Float
        get() {
            val component: Float
            val max: Float
            if ((value and 0x3fL) == 0L) {
                // The 8-bit layout keeps alpha in the top byte.
                component = ((value ushr 56) and 0xffL).toULong().toFloat()
                max = 255.0f
            } else {
                // Here alpha is 10 bits in bits 6 to 15, just above the id, so 1023 gives 1.0 and
                // 512 gives about 0.5.
                component = ((value ushr 6) and 0x3ffL).toULong().toFloat()
                max = 1023.0f
            }
            return component / max
        }

    /**
     * Converts this color to [colorSpace]. Connectors between color spaces with
     * non-negative ids are cached.
     */
    fun convert(colorSpace: ColorSpace): Long {
        val source = getColorSpace2
        val sourceId = source.id
        val destinationId = colorSpace.id
        // An or of the two ids is negative if either id is negative; those pairs skip the cache.
        val connector = if ((sourceId or destinationId) < 0) {
            ColorSpaceConnector.connect(source, colorSpace, 0)
        } else {
            val cache = ConnectorCache.connectors
            // The source id goes in the low 6 bits and the destination id above them, so source 1
            // with destination 2 gives key 129. Keys are distinct only while both ids fit in 6
            // bits.
            val key = sourceId or (destinationId shl 6)
            cache.get(key) ?: ColorSpaceConnector.connect(source, colorSpace, 0).also {
                cache.set(key, it)
            }
        }
        return connector.transform(value)
    }

    /**
     * Returns this color with its alpha replaced by [alpha].
     */
    fun copy(alpha: Float): Long =
        ColorPacker.fromComponents(getRed, getGreen, getBlue, alpha, getColorSpace2)

    override fun toString(): String =
        "Color($getRed, $getGreen, $getBlue, $getAlpha, ${getColorSpace2.name})"

    companion object {

        /**
         * The entirely transparent color.
         */
        val Transparent: Long = ColorPacker.fromInt(0x00000000)

        /**
         * The entirely opaque black color.
         */
        val Black: Long = ColorPacker.pack(0xFF000000)

        /**
         * The entirely opaque dark gray color.
         */
        val DarkGray: Long = ColorPacker.pack(0xFF444444)

        /**
         * The entirely opaque gray color.
         */
        val Gray: Long = ColorPacker.pack(0xFF888888)

        /**
         * The entirely opaque light gray color.
         */
        val LightGray: Long = ColorPacker.pack(0xFFCCCCCC)

        /**
         * The entirely opaque white color.
         */
        val White: Long = ColorPacker.pack(0xFFFFFFFF)

        /**
         * The entirely opaque red color.
         */
        val Red: Long = ColorPacker.pack(0xFFFF0000)

        /**
         * The entirely opaque green color.
         */
        val Green: Long = ColorPacker.pack(0xFF00FF00)

        /**
         * The entirely opaque blue color.
         */
        val Blue: Long = ColorPacker.pack(0xFF0000FF)

        /**
         * The entirely opaque yellow color.
         */
        val Yellow: Long = ColorPacker.pack(0xFFFFFF00)

        /**
         * The entirely opaque cyan color.
         */
        val Cyan: Long = ColorPacker.pack(0xFF00FFFF)

        /**
         * The entirely opaque magenta color.
         */
        val Magenta: Long = ColorPacker.pack(0xFFFF00FF)

        /**
         * Color with all components zero in [ColorSpaces.fallback].
         */
        val Unspecified: Long = ColorPacker.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.fallback)
    }
}
