/*
 * Bundles a ModifyPayoutTaskRequest with an AddressScreenType into one value-compared input.
 */
package unnamed

public data class ModifyPayoutTaskUseCaseData(
	val modifyPayoutTaskRequest: ModifyPayoutTaskRequest,
	val type: AddressScreenType,
)
