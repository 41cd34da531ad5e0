/*
 * Runs block under the receiver's mutex once this call holds the current-mutator slot. A mutation
 * of equal or higher priority cancels the running mutation's job. A lower-priority one fails at
 * once with CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

suspend fun <T> MutatorMutex.mutateWithPriority(
    priority: MutatePriority,
    block: suspend () -> T
): T = coroutineScope {
    val mutation = MutatorMutex.Mutator(
        priority,
        coroutineContext[Job]
    )

    // Loops again when another mutation swaps the slot between the get and the compareAndSet.
    while (true) {
        val curMutation = currentMutator.get()

        if (
            curMutation != null &&
            priority < curMutation.priority
        ) {
            throw CancellationException(
                "Current mutation had a higher priority"
            )
        }

        if (currentMutator.compareAndSet(
                curMutation,
                mutation
            )
        ) {

            curMutation?.job?.cancel(
                MutationInterruptedException("Mutation interrupted", 0)
            )

            break
        }
    }

    // Waits here until the cancelled mutation leaves its block and frees the lock.
    mutex.withLock {
        try {
            block()
        } finally {
            // Clears the slot only if no newer mutation has taken it over.
            currentMutator.compareAndSet(mutation, null)
        }
    }
}
