package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

/** The scope of a lazy list's item, under the name the list's item contents use. */
typealias ContentScope = LazyItemScope
