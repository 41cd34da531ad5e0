package unnamed

import androidx.annotation.StringRes

/**
 * One row of a transaction's details: its [label], the value as text ([data]) or as a string
 * resource ([dataResource], which wins), whether it can be copied, and the [link] it opens.
 */
data class DetailItem(
    @StringRes val label: Int,
    val data: String? = null,
    @StringRes val dataResource: Int? = null,
    val isCopyable: Boolean = false,
    val link: String? = null,
)
