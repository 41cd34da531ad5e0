package unnamed

// Vertical reads the low 32 bits of the packed size, any other orientation the high 32 bits.
fun if1.selectAxisSize(orientation: PO1): Int =
    (if (orientation == PO1.Vertical) m() and 0xffffffffL else m() shr 32).toInt()
