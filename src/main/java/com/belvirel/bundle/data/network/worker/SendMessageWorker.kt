/*
 * Sends one support message as WorkManager work: the message waits in a shared in-memory map under
 * the work request's id, and doWork takes it out and passes it to the send use case.
 */
package com.belvirel.bundle.data.network.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import unnamed.Resource
import unnamed.SendSupportMessageUseCase
import unnamed.SendSupportMessageUseCaseData

class SendMessageWorker(
    context: Context,
    params: WorkerParameters,
    private val sendSupportMessageUseCase: SendSupportMessageUseCase,
) : CoroutineWorker(context, params) {

    companion object {
        // Messages waiting to be sent, keyed by the id of the work request that sends them.
        val pendingRequests: MutableMap<UUID, SendSupportMessageUseCaseData> = ConcurrentHashMap()
    }

    override suspend fun doWork(): Result {
        val requestId = id
        // Removing rather than reading consumes the entry, so a later run with the same id finds
        // nothing and fails.
        val supportMessageUseCaseData = pendingRequests.remove(requestId) ?: return Result.failure()

        return when (sendSupportMessageUseCase.execute(supportMessageUseCaseData)) {
            is Resource.ResourceState.ResourceSuccess -> Result.success()
            else -> Result.failure()
        }
    }
}
