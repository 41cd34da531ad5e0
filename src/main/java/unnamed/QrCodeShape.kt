package unnamed

/**
 * How QrCode draws each dark module of the code.
 */
enum class QrCodeShape {
    Square
}
