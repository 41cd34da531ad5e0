/*
 * Deletes one file and wraps the outcome in a Result.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

class DeleteFileSuspend(private val file: File) {
    suspend operator fun invoke(scope: CoroutineScope?): kotlin.Result<Boolean> {
        // A thrown exception becomes a failure, while an unsuccessful delete that does not throw
        // is still a success holding false.
        return runCatching(
            block = { file.delete() }
        )
    }
}
