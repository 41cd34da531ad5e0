/*
 * Navigation helper built from a TextFieldValue. buildContentItems turns an editing action into
 * edit commands. computeOffsetFor finds where the cursor lands after moving by whole visible
 * pages. With a collapsed selection the action runs and its command is wrapped in a list. A
 * non-empty selection is instead deleted, and the cursor is placed at its start.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue

class TextRangeBuilder(
    val parent: TextFieldValue,
    offsetMapping: OffsetMapping,
    val layoutInfo: SelectionOffsetMapper?,
    caretState: CaretState,
) : TextNavigator<TextRangeBuilder>(
        parent.annotatedString,
        parent.selection,
        layoutInfo?.layout,
        offsetMapping,
        caretState,
    ) {
    fun buildContentItems(function: TextRangeBuilder.() -> EditCommand?): List<EditCommand>? =
        if (selection.collapsed) {
            function(this)?.let { collapsedChange ->
                listOf(collapsedChange)
            }
        } else {
            // Committing empty text removes the selected range, and the cursor then goes to
            // selection.min; a selection from 3 to 7 leaves the cursor at 3.
            listOf(
                CommitTextCommand("", 0),
                SetSelectionCommand(
                    selection.min,
                    selection.min,
                ),
            )
        }

    // Offset reached by moving the cursor by the given number of visible pages
    fun computeOffsetFor(mapper: SelectionOffsetMapper, pages: Int): Int {
        val source = mapper.source
        // Without a source or target the bounds are Rect.Zero, so the page height is 0 and the
        // vertical move is 0.
        val nodeBounds =
            if (source != null) {
                mapper.target?.localBoundingBoxOf(source, true)
                    ?: Rect.Zero
            } else {
                Rect.Zero
            }
        // The cursor is found in transformed coordinates and the hit offset is mapped back, so
        // visual transformations of the text are taken into account.
        val offsetStart = offsetMapping.originalToTransformed(parent.selection.end)
        val charRect = mapper.layout.getCursorRect(offsetStart)
        // Example: a node 400 tall, pages = -1 and a cursor top of 900 give 400 * -1 + 900 = 500.
        val topOffset = nodeBounds.size.height * pages + charRect.top
        val mappedOffset = Offset(charRect.left, topOffset)
        val transformedOffset = mapper.layout.multiParagraph.getOffsetForPosition(mappedOffset)
        return offsetMapping.transformedToOriginal(transformedOffset)
    }
}
