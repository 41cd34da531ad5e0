/*
 * Reads a document chip over an IsoDep tag, turns the reader's stream of states into progress
 * percentages and one outcome, and after a successful read submits the result through the
 * applicant repository. invoke runs on the Default dispatcher and collects readFlowOf until the
 * first reader Result. toResult then maps that Result. Only ReadSuccess triggers submitMrtdResult;
 * any other outcome is returned unchanged. The reader starts when the flow is collected and stops
 * when the flow closes.
 */
package com.ixrevan.sns.internal.features.domain.preview.photo.mrtd

import android.nfc.tech.IsoDep
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.nfc.NfcLogger
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.ResultError
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.ResultErrorAccessControlFailed
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.ResultErrorInvalidAccessKeyValues
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.ResultErrorNfcChipCommunicationFailed
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.ResultSuccess
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.State
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.Status
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusAccessControl
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusActiveAuthentication
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusChipAuthentication
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusConnectingToServer
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusDone
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusPassiveAuthentication
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadAtrInfo
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadDg1
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadDg11
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadDg12
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadDg14
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadDg15
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadDg2
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadDg7
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusReadSod
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader.StatusUnknown
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReaderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal class MRTDKinegramReadAndSendUseCase(
    applicantRepository: ApplicantRepository,
    commonRepository: CommonRepository,
    private val document: MrtdDocument,
) : MRTDReadUseCase(applicantRepository, commonRepository) {

    /**
     * Built once per use case instance on first access from the document's server URL, client id
     * and reader config, so repeated invocations reuse one reader; its log output goes to
     * NfcLogger under a fixed tag.
     */
    private val reader by lazy {
        SNSKinegramNfcDocumentReaderFactory.create(
            document.serverUrl,
            document.clientId,
            document.readerConfig,
        ) { message, throwable ->
            NfcLogger.log("ReadMRTDUseCase", message, throwable)
        }
    }

    override suspend fun invoke(
        tag: IsoDep,
        progressCallback: (Int) -> Unit,
    ): Result = withContext(Dispatchers.Default) {
        // firstOrNull stops collecting at the first Result, which cancels the callbackFlow and
        // runs awaitClose. If the flow ends without a Result, the value is null and toResult turns
        // it into ReadFailed().
        val result =
            readFlowOf(tag).onEach { state ->
                if (state is Status) {
                    // StatusUnknown maps to null and is not reported, so the callback only
                    // receives known percentages.
                    state.toProgress()?.let { progressCallback(it) }
                }
            }.firstOrNull { it is SNSKinegramNfcDocumentReader.Result }
                .let { it as SNSKinegramNfcDocumentReader.Result? }.toResult()

        return@withContext if (result == ReadSuccess) {
            applicantRepository.submitMrtdResult(
                document.applicantId,
                document.idDocSetType,
                document.idDocType,
                document.validationId
            ).let {
                // Any ok value other than 1 turns a successful chip read into ReadFailed with
                // SNSException.Unknown as its cause.
                if (it.ok == 1) ReadSuccess
                else ReadFailed(SNSException.Unknown())
            }
        } else result
    }

    /**
     * Each reader state is offered with trySend. Calling close() right after sending a Result
     * makes it the last element. awaitClose keeps the producer open until then, or until the
     * collector cancels, and then stops the reader.
     */
    private fun readFlowOf(tag: IsoDep) = callbackFlow<State> {
        reader.start(
            tag,
            document.documentNumber,
            document.dateOfBirth,
            document.dateOfExpiry,
            document.validationId,
        ) { state ->
            trySend(state)
            if (state is SNSKinegramNfcDocumentReader.Result) {
                close()
            }
        }
        awaitClose { reader.stop() }
    }

    // Maps a reader status to a progress percentage, or null when it is unknown.
    private fun Status.toProgress(): Int? {
        return when (this) {
            StatusConnectingToServer -> 8
            StatusReadAtrInfo -> 16
            StatusAccessControl -> 24
            StatusReadSod -> 32
            StatusReadDg14 -> 40
            StatusChipAuthentication -> 48
            StatusReadDg1 -> 56
            StatusReadDg2 -> 64
            // All four of these data-group reads report the same 72, so progress does not advance
            // between them.
            StatusReadDg7, StatusReadDg11, StatusReadDg12, StatusReadDg15 -> 72
            StatusPassiveAuthentication -> 84
            StatusActiveAuthentication -> 92
            StatusDone -> 100
            // The when has no else branch, so a new Status subtype will not compile until it is
            // mapped here.
            StatusUnknown -> null
        }
    }

    /**
     * Null (no Result seen) becomes ReadFailed(). Both access-control failure and invalid key
     * values become AuthFailed, and chip communication failure becomes TagLost. Every other error
     * or result becomes ReadFailed with no cause, whose message is "Unknown error".
     */
    private fun SNSKinegramNfcDocumentReader.Result?.toResult(): MRTDReadUseCase.Result = this?.let {
        when (this) {
            is ResultSuccess -> ReadSuccess
            is ResultError -> when (this) {
                is ResultErrorAccessControlFailed,
                is ResultErrorInvalidAccessKeyValues -> AuthFailed
                is ResultErrorNfcChipCommunicationFailed -> TagLost
                else -> ReadFailed()
            }
            else -> ReadFailed()
        }
    } ?: ReadFailed()

}
