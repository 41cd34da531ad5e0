package unnamed

// The files' name for Compose's AlignmentLine (the keys of a measured layout's alignment lines: MeasuredLayout, FallbackResolver).
typealias AlignmentKey = androidx.compose.ui.layout.AlignmentLine
