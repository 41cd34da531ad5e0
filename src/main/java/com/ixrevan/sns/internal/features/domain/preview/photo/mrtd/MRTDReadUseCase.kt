/*
 * Defines the contract for reading a document chip from an IsoDep tag and the outcomes such a read
 * returns. Callers invoke an instance as a function with a progress callback. They get back either
 * ReadSuccess or one of three Failure types, each carrying a message.
 */
package com.ixrevan.sns.internal.features.domain.preview.photo.mrtd

import android.nfc.tech.IsoDep
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

/**
 * The repositories are public vals so subclasses can call them after a read.
 */
internal abstract class MRTDReadUseCase(
    val applicantRepository: ApplicantRepository,
    val commonRepository: CommonRepository,
) {

    interface Result

    interface Failure : Result {
        val message: String
    }

    /**
     * toString returns a fixed "MRTD"-prefixed name, as each outcome here does.
     */
    data object ReadSuccess : Result {

        override fun toString() = "MRTDReadSuccess"

    }

    data object AuthFailed : Failure {

        const val MESSAGE = "Authentication failed"

        override val message: String
            get() = MESSAGE

        override fun toString(): String {
            return "MRTDAuthFailed"
        }
    }

    data object TagLost : Failure {

        const val MESSAGE = "Tag was lost"

        override val message: String
            get() = MESSAGE

        override fun toString(): String {
            return "MRTDTagLost"
        }

    }

    /**
     * message is computed once at construction: with a null cause, or a cause whose message is
     * null, it is "Unknown error".
     */
    data class ReadFailed(val cause: Throwable? = null) : Failure {

        override val message: String = cause?.message ?: "Unknown error"

        override fun toString(): String {
            return "MRTDReadFailed(t=$cause)"
        }

    }

    abstract suspend operator fun invoke(tag: IsoDep, progressCallback: (Int) -> Unit): Result

    companion object
}
