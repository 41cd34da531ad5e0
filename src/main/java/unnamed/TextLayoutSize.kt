/*
 * Measures text by laying it out as a paragraph, then packs its width and height, each rounded up
 * to a whole number, into one Long with SizePacking.packInts.
 */
package unnamed

object TextLayoutSize {
    val sampleText = repeatString(10, "H")

    fun measureText(style: TextStyleHolder, density: ScreenDensity, fontResolver: TypefaceFamily.Resolver, text: String, maxLines: Int): Long {
        val placeholders: List<Nothing> = emptyList()
        val paragraph = SubscriptionFactory.create(text, style, BatchItemMapperKt.createConstraints(0, 0, 15), density, fontResolver, placeholders, maxLines, 64)
        return SizePacking.packInts(FloatRounding.ceilToInt(paragraph.key.maxWidth()), FloatRounding.ceilToInt(paragraph.height()))
    }

    /**
     * Measures sampleText on one line in the given style.
     */
    fun measureTextDefault(style: TextStyleHolder, density: ScreenDensity, fontResolver: TypefaceFamily.Resolver): Long {
        return measureText(style, density, fontResolver, sampleText, 1)
    }
}
