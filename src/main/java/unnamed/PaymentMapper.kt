/*
 * Maps a `Cipher` response into an `AwardsModel`. The `kyc` block becomes a `KycModel`, and each
 * task becomes a `TaskModel` with nested moderation, progress and link models. The totals and
 * available tasks pass through unchanged. A task's `RECEIVING` status survives only when the KYC
 * state is `APPROVED`; otherwise it becomes `IN_PROGRESS`.
 */
package unnamed

fun Cipher.toPaymentsModel(): AwardsModel {
    val cipherKyc = kyc
    // A missing `kyc` gives a null `KycModel`, and a missing state inside it gives a null
    // `KycState`.
    val idvKyc = cipherKyc?.let {
        KycModel(
            message = it.message,
            state = it.state?.let { KycState.fromValue(it) }
        )
    }
    // Null tasks stay null rather than becoming an empty list, and every task is checked against
    // the same KYC state.
    val taskModels = tasks?.map { task ->
        val kycState = idvKyc?.state
        val requestStatus = RequestStatus.fromValue(task.state)
        TaskModel(
            awardAmount = task.awardAmount,
            awardCurrency = task.awardCurrency,
            code = task.code,
            description = task.description,
            displayProgress = task.displayProgress,
            moderationRequired = task.moderationRequired,
            moderationData = ModerationData(message = task.moderationData?.message),
            progress = ProgressModel(
                executed = task.progress?.executed,
                goal = task.progress?.goal,
                reward = task.progress?.reward
            ),
            sort = task.sort,
            // A reward can only be received once the KYC check is approved.
            state = if (requestStatus == RequestStatus.RECEIVING) {
                // Example: a `RECEIVING` task maps to `IN_PROGRESS` when `kyc` is absent, and
                // stays `RECEIVING` when the KYC state is `APPROVED`.
                if (kycState == KycState.APPROVED) RequestStatus.RECEIVING else RequestStatus.IN_PROGRESS
            } else {
                requestStatus
            },
            title = task.title,
            urlToGo = UrlToGoModel(
                type = UrlType.fromValue(task.urlToGo?.type),
                value = task.urlToGo?.route
            )
        )
    }
    return AwardsModel(
        availableTasks = availableTask,
        kyc = idvKyc,
        tasks = taskModels,
        totalReceived = totalReceived,
        totalReceivedCurrency = totalReceivedCurrency
    )
}
