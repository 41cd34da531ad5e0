package unnamed

import android.content.Context

/** Keeps a [Context] for the helpers built on it. */
open class ContextHolder(val context: Context)
