/*
 * Wraps another WindowInsets and passes through a side only when its bit is set in the sides mask,
 * returning 0 otherwise. Methods a and c test the fixed bits 0x10 and 0x20. Methods b and d choose
 * the bit to test from the layout direction, so the same mask can let a side through in one
 * direction and block it in the other. Equality and hashing use both the wrapped insets and the
 * mask, and toString turns the mask into side names.
 */
package unnamed

class InsetsSidesFilter : WindowInsets {

    val insets: WindowInsets
    val sides: Int

    constructor(insets: WindowInsets, sides: Int) {
        this.insets = insets
        this.sides = sides
    }

    override fun a(density: Density): Int {
        // For example, a mask of 0x30 lets both a and c through, while 0x20 alone makes a return
        // 0.
        if (0x10 and sides != 0) {
            return insets.a(density)
        }
        return 0
    }

    override fun b(density: Density, layoutDirection: LayoutDirection): Int {
        val sides: Int
        // The local sides hides the field, hence this.sides below; b tests bit 4 under Ltr and bit
        // 1 otherwise, so with a mask of 4 it delegates in Ltr and returns 0 in Rtl.
        if (layoutDirection == LayoutDirection.Ltr) {
            sides = 4
        } else {
            sides = 1
        }
        if (sides and this.sides != 0) {
            return insets.b(density, layoutDirection)
        }
        return 0
    }

    override fun c(density: Density): Int {
        if (0x20 and sides != 0) {
            return insets.c(density)
        }
        return 0
    }

    override fun d(density: Density, layoutDirection: LayoutDirection): Int {
        val sides: Int
        // d tests bit 8 under Ltr and bit 2 otherwise.
        if (layoutDirection == LayoutDirection.Ltr) {
            sides = 8
        } else {
            sides = 2
        }
        if (sides and this.sides != 0) {
            return insets.d(density, layoutDirection)
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsSidesFilter) return false
        if (insets != other.insets) return false
        if (!(sides == other.sides)) return false
        return true
    }

    override fun hashCode(): Int {
        val result = insets.hashCode()
        return 31 * result + sides.hashCode()
    }

    override fun toString(): String {
        // A name is appended only when all of its bits are set in the mask, in the order Start,
        // Left, Top, End, Right, Bottom, and the result reads as (insets only
        // WindowInsetsSides(...)).
        val side = buildString {
            append("WindowInsetsSides(")
            append(buildString {
                if ((sides and WindowInsetsSides.Start)
                    == WindowInsetsSides.Start)
                    WindowInsetsSides.a("Start", this)
                if ((sides and WindowInsetsSides.Left)
                    == WindowInsetsSides.Left
                )
                    WindowInsetsSides.a("Left", this)
                if ((sides and 0x10)
                    == 0x10
                )
                    WindowInsetsSides.a("Top", this)
                if ((sides and WindowInsetsSides.End)
                    == WindowInsetsSides.End
                )
                    WindowInsetsSides.a("End", this)
                if ((sides and WindowInsetsSides.Right)
                    == WindowInsetsSides.Right
                )
                    WindowInsetsSides.a("Right", this)
                if ((sides and 0x20)
                    == 0x20
                )
                    WindowInsetsSides.a("Bottom", this)
            })
            append(')')
        }
        return "($insets only $side)"
    }
}
