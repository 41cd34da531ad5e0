/*
 * Adds no members; it only passes its context to ContextHolder.
 */
package unnamed

import android.content.Context

class ContextFileHelper(context: Context) : ContextHolder(context)
