/*
 * Holds padding and spacing constants and a composable ButtonContent. ButtonContent fills in
 * defaults for the modifier, icon, shape, elevation and properties. It then hands onClick, the
 * modifier, the properties and a content lambda built from shape, colors, elevation, body, icon
 * and content to ub.d. It builds per-parameter change bits from changed, skips its body when those
 * bits and composer4.t() allow it, and stores a Ph0 made from the same arguments in the restart
 * scope.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ContentDialog {
    @JvmField
    val DefaultPadding: hS1 = androidx.compose.foundation.layout.g.b(0.0f, 0.0f, 6f, 8f, 3)

    @JvmField
    val SmallSpacing: Float = 8.0f

    @JvmField
    val LargeSpacing: Float = 12.0f

    @JvmStatic
    fun ButtonContent(
        onClick: ResultSupplier<*>,
        content: FY,
        modifier: Modifier?,
        icon: Function2<*, *, *>?,
        shape: Sw2?,
        elevation: Float,
        colors: Hh0,
        properties: qr0?,
        body: FY,
        composer: Composer,
        changed: Int
    ) {
        val composer4 = composer.p(-36517340)

        // Change-tracking bits for each parameter
        var flags = if ((changed and 6) == 0) {
            (if (composer4.k(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        // Each parameter owns a three-bit group in changed. When a group is zero, its bits are
        // filled in from the composer: 4 or 32 when composer4.k returns true, and 2 or 16 when it
        // returns false.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer4.k(content)) 32 else 16)
        }
        // Parameters that are not checked here get fixed bits: 0x30000 is always set, and 0x2d80
        // or 0xd80 is added depending on whether bits 0x6000 of changed are zero.
        val flags2 = 0x30000 or (if ((changed and 0x6000) == 0) flags or 0x2d80 else flags or 0xd80)
        var flags3 = (if ((0x180000 and changed) == 0) flags2 or (if (composer4.K(colors)) 1048576 else 524288) else flags2) or 0xc00000
        if ((0x6000000 and changed) == 0) {
            flags3 = flags3 or (if (composer4.k(body)) 67108864 else 33554432)
        }

        val modifier2: Modifier?
        val icon2: Function2<*, *, *>?
        val shape2: Sw2?
        val properties2: qr0?
        var elevation2 = elevation
        // 38347922 is 0x2492492, so the test needs bit 0 clear and the middle bit of every
        // three-bit group set. In that case the caller's optional values are kept unchanged.
        if ((0x2492493 and flags3) == 38347922 && composer4.t()) {
            composer4.y()
            modifier2 = modifier
            icon2 = icon
            shape2 = shape
            properties2 = properties
        } else {
            composer4.r0()
            val skipFlags: Int
            // When bit 1 of changed is set and composer4.c0() is false, the caller's optional
            // values are kept; otherwise the defaults below replace them.
            if ((changed and 1) != 0 && !composer4.c0()) {
                composer4.y()
                // Bits 0xe000 are cleared in both branches before the flags are passed on.
                skipFlags = flags3 and 0xe000.inv()
                modifier2 = modifier
                icon2 = icon
                shape2 = shape
                properties2 = properties
            } else {
                // Default values for the optional parameters
                shape2 = fx2.a(gj0.b, composer4)
                skipFlags = flags3 and 0xe000.inv()
                elevation2 = Ih0.b
                properties2 = qr0(3, false, false)
                modifier2 = Modifier
                icon2 = null
            }
            composer4.W()
            // Only onClick's bits (0xe), the constant 0xc00 and one shifted group are passed on.
            // skipFlags shr 15 masked with 0x380 moves bits 0x1c00000 down to 0x380, the slot of
            // the third argument, where properties2 sits.
            ub.d(
                onClick,
                androidx.compose.foundation.layout.i.t(modifier2),
                properties2,
                GY.c(-10625622, Oh0(shape2, colors, elevation2, body, icon2, content), composer4),
                composer4,
                (skipFlags and 0xe) or 0xc00 or ((skipFlags shr 15) and 0x380),
                0
            )
        }

        // composer4.X() may return null. Only when it does not is a Ph0 stored in its d field,
        // built from the possibly defaulted values and the original changed.
        val scope = composer4.X()
        if (scope != null) {
            scope.d = Ph0(onClick, content, modifier2, icon2, shape2, elevation2, colors, properties2, body, changed)
        }
    }
}
