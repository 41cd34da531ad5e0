package unnamed

import androidx.compose.runtime.Composable

/**
 * source.text() is read each time the returned composable runs, not when it is created.
 */
internal fun labelContent(source: TextSource): @Composable () -> Unit = {
    LabelText(text = source.text())
}

// Places empty content inside the given space using the alignment.
internal fun alignedOffset(alignment: ContentAlignment): (SizeValue, Direction) -> OffsetValue = { size, direction ->
    OffsetValue(alignment.align(0L, size.packedValue, direction))
}
