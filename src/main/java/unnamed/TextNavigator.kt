/*
 * Moves a caret or selection through laid-out text. selection packs a text range into a Long, and
 * cursorOffset maps its low 32 bits into transformed text. Line and word lookups need textLayout
 * and return null without it. They convert offsets through offsetMapping. Horizontal moves clear
 * caretState.caretX, while getVerticalOffset records it once and reuses it.
 */
package unnamed

abstract class TextNavigator<T : TextNavigator<T>> {
	val text: FormattedText

	val initialSelection: Long

	val textLayout: TextLayout?

	val offsetMapping: OffsetMapping

	val caretState: CaretState

	var selection: Long

	val originalText: FormattedText

	/**
	 * Finds the line that holds the selection's larger end in transformed text, then maps that
	 * line's visible end back to an original offset.
	 */
	val lineEndOffset: Int?
		get() {
			if (textLayout == null) {
				return null
			} else {
				val max = TextRangeUtils.max(selection)
				val lineNumber = textLayout.lineForOffset(offsetMapping.originalToTransformed(max))
				return offsetMapping.transformedToOriginal(textLayout.lineEnd(lineNumber, true))
			}
		}

	val lineStartOffset: Int?
		get() {
			if (textLayout == null) {
				return null
			} else {
				val min = TextRangeUtils.min(selection)
				val lineNumber = textLayout.lineForOffset(offsetMapping.originalToTransformed(min))
				return offsetMapping.transformedToOriginal(textLayout.lineStart(lineNumber))
			}
		}

	/**
	 * Scans forward from the cursor until a boundary's word end lies past the current offset. If
	 * the boundary at offset 3 ends at 3, it retries at 4. At or beyond the text length, it
	 * returns the length.
	 */
	val nextWordEnd: Int?
		get() {
			if (textLayout == null) {
				return null
			} else {
				var offset = cursorOffset

				while (true) {
					if (offset >= text.text.length) {
						return text.text.length
					}

					// the boundary is looked up at an index clamped to the last character
					val boundary = textLayout.wordBoundary(Math.min(offset, originalText.text.length - 1))
					// the word end is kept in the low 32 bits
					val wordEnd = (boundary and 4294967295L).toInt()
					if (wordEnd > offset) {
						return offsetMapping.transformedToOriginal(wordEnd)
					}

					++offset
				}
			}
		}

	/**
	 * Mirrors nextWordEnd: it scans backward and returns 0 once the offset reaches zero.
	 */
	val previousWordStart: Int?
		get() {
			if (textLayout == null) {
				return null
			} else {
				var offset = cursorOffset

				while (true) {
					if (offset <= 0) {
						return 0
					}

					val boundary = textLayout.wordBoundary(Math.min(offset, originalText.text.length - 1))
					// the word start is kept in the high 32 bits
					val wordStart = (boundary shr 32).toInt()
					if (wordStart < offset) {
						return offsetMapping.transformedToOriginal(wordStart)
					}

					--offset
				}
			}
		}

	/**
	 * Without a layout this is true, because null never equals Rtl.
	 */
	val isLtrDirection: Boolean
		get() = textLayout?.paragraphDirection(cursorOffset) != ParagraphDirection.Rtl

	constructor(
		text: FormattedText,
		initialSelection: Long,
		textLayout: TextLayout?,
		offsetMapping: OffsetMapping,
		caretState: CaretState,
	) {
		this.text = text
		this.initialSelection = initialSelection
		this.textLayout = textLayout
		this.offsetMapping = offsetMapping
		this.caretState = caretState
		this.selection = initialSelection
		this.originalText = text
	}

	fun getVerticalOffset(t: TextLayout, i: Int): Int {
		val offset = cursorOffset
		if (caretState.caretX == null) {
			caretState.caretX = t.cursorRect(offset).left
		}

		val lineNumber = t.lineForOffset(offset) + i
		if (lineNumber < 0) {
			return 0
		} else {
			val paragraph = t.multiParagraph
			if (lineNumber >= paragraph.lineCount) {
				return originalText.text.length
			} else {
				// just above the bottom edge of the target line
				val y = paragraph.lineBottom(lineNumber) - 1
				val x = caretState.caretX!!
				// If caretX lies beyond the line's trailing edge for its direction, it snaps to
				// the line end instead of hit-testing.
				if (isLtrDirection && x >= t.lineRight(lineNumber) || !isLtrDirection && x <= t.lineLeft(lineNumber)) {
					return t.lineEnd(lineNumber, true)
				} else {
					val position = paragraph.offsetForPosition(OffsetFactory.create(x, y))
					return offsetMapping.transformedToOriginal(position)
				}
			}
		}
	}

	fun moveToNextCharacter() {
		caretState.caretX = null
		if (originalText.text.length > 0) {
			val str = originalText.text
			// For example, if the maximum is 4, following returns 4, and the length is 10, then
			// the break found from 5 is used.
			var next = CharBreaks.following(TextRangeUtils.max(selection), str)
			// already on a break: step over it to the next one
			if (next == TextRangeUtils.max(selection) && next != str.length) {
				next = CharBreaks.following(next + 1, str)
			}
			setSelection(next, next)
		}
	}

	fun moveToPreviousCharacter() {
		caretState.caretX = null
		if (originalText.text.length > 0) {
			val str = originalText.text
			var previous = CharBreaks.preceding(TextRangeUtils.min(selection), str)
			// already on a break: step over it to the previous one
			if (previous == TextRangeUtils.min(selection) && previous != 0) {
				previous = CharBreaks.preceding(previous - 1, str)
			}
			setSelection(previous, previous)
		}
	}

	fun moveToLineEnd() {
		caretState.caretX = null
		if (originalText.text.length > 0) {
			val lineEnd = lineEndOffset
			if (lineEnd != null) {
				setSelection(lineEnd, lineEnd)
			}
		}
	}

	fun moveToLineStart() {
		caretState.caretX = null
		if (originalText.text.length > 0) {
			val lineStart = lineStartOffset
			if (lineStart != null) {
				setSelection(lineStart, lineStart)
			}
		}
	}

	/**
	 * Unlike the move methods, this leaves caretX unchanged.
	 */
	fun selectAll() {
		if (originalText.text.length > 0) {
			// spans the whole text, from the start to the end
			selection = TextRangeFactory.create(0, originalText.text.length)
		}
	}

	fun setSelection(start: Int, end: Int) {
		selection = TextRangeFactory.create(start, end)
	}

	/**
	 * This is a transformed offset, whereas setSelection receives original offsets from the line
	 * moves.
	 */
	val cursorOffset: Int
		get() = offsetMapping.originalToTransformed((selection and 4294967295L).toInt())
}
