/*
 * Each call builds a file URI from the context and fileProviderAuthority.
 */
package unnamed

import android.content.Context

internal class FileUriSupplier(
    private val context: Context
) : () -> Any? {
    override fun invoke() = createFileUri(context, fileProviderAuthority)
}
