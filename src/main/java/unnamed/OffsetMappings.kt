package unnamed

/**
 * Both the original and transformed lengths are zero.
 */
@JvmField
val EmptyOffsetMapping = Zb3(KL1.a.a, 0, 0)

/**
 * Transforms [text] according to [transformation], checks the resulting offset mapping and
 * returns the transformed text with a validating offset mapping.
 */
fun transform(transformation: Cf3, text: fj): R23 {
    val transformedText = transformation.a(text)
    val originalTextLength = text.a.length
    val transformed = transformedText.a
    val transformedTextLength = transformed.a.length
    // Number of evaluation required for exhaustive list of offsets is proportional to the text
    // length. This means that evaluation cost for every single character is no longer constant time
    // for very long text, which is problematic. So we truncates this evaluation by 100 for the long
    // text.
    for (offset in 0 until originalTextLength.coerceAtMost(100)) {
        // For a 250-character text, offsets 0 to 99 and 250 are checked here. Offsets 100 to 249
        // are not validated.
        checkOriginalToTransformed(transformedText.b.h(offset), transformedTextLength, offset)
    }
    // Check the last offset
    checkOriginalToTransformed(
        transformedText.b.h(originalTextLength),
        transformedTextLength,
        originalTextLength
    )
    // The transformed-to-original direction uses the same cap of 100 plus the final offset.
    for (offset in 0 until transformedTextLength.coerceAtMost(100)) {
        checkTransformedToOriginal(transformedText.b.c(offset), originalTextLength, offset)
    }
    // Check the last offset
    checkTransformedToOriginal(
        transformedText.b.c(transformedTextLength),
        originalTextLength,
        transformedTextLength
    )
    // Both text lengths are passed along with the mapping, so later lookups can be range-checked
    // too.
    return R23(transformed, Zb3(transformedText.b, text.a.length, transformed.a.length))
}

/**
 * Checks that [transformed], the original-to-transformed mapping of [offset], lies within the
 * transformed text.
 *
 * @see checkTransformedToOriginal
 */
internal fun checkOriginalToTransformed(
    transformed: Int,
    transformedTextLength: Int,
    offset: Int
) {
    // The range includes the length itself, because a cursor may sit after the last character. For
    // example, length 5 allows 0 to 5.
    check(transformed in 0..transformedTextLength) {
        "OffsetMapping.originalToTransformed returned invalid mapping: " +
                "$offset -> $transformed is not in range of transformed text " +
                "[0, $transformedTextLength]"
    }
}

/**
 * Checks that [original], the transformed-to-original mapping of [offset], lies within the
 * original text.
 *
 * @see checkOriginalToTransformed
 */
internal fun checkTransformedToOriginal(
    original: Int,
    originalTextLength: Int,
    offset: Int
) {
    // The upper bound is inclusive, as in checkOriginalToTransformed.
    check(original in 0..originalTextLength) {
        "OffsetMapping.transformedToOriginal returned invalid mapping: " +
                "$offset -> $original is not in range of original text " +
                "[0, $originalTextLength]"
    }
}
