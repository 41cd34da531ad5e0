/*
 * Resumes a suspended repository call. invokeSuspend stores the delivered result, sets the top bit
 * of label, and calls fetchByName on outerRepository again with a null argument and this object as
 * the continuation.
 */
package unnamed

@DebugMetadata(
	c = "com.belvirel.bundle.data.repository.MerchantSettingsRepositoryImpl",
	f = "MerchantSettingsRepository.kt",
	l = [149],
	m = "getMerchantCourseSourceList",
)
class GetMerchantCourseSourceListContinuation(
	val outerRepository: ApiRepository,
	completion: ContinuationImpl,
) : ContinuationImpl(completion) {
	var repository: ApiRepository? = null
	var collector: ValueWithStatus? = null

	var result: Any? = null
	var label: Int = 0

	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		label = label or Integer.MIN_VALUE
		return outerRepository.fetchByName(null, this)
	}
}
