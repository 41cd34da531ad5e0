package unnamed

import okhttp3.MultipartBody

/**
 * Repository over [ApiService]; calls go through [api], their results through [resultHandler],
 * and files for upload through [fileStore].
 */
class MerchantBrandingRepository(
    val api: ValueWithStatus<ApiService>,
    val resultHandler: ApiResultHandler,
    val fileStore: FileStore,
) {

    // region getMerchantSettingsBranding
    /** The branding of the merchant [merchantUuid]; its store name only while branding is enabled. */
    suspend fun fetchSummary(
        merchantUuid: String
    ): Result2<MerchantBrand, String> {

        val outcome = runCatching {
            api.value.getMerchantSettingsBranding(merchantUuid)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, api.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        return resultHandler.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { response ->
                val branding = response.result
                MerchantBrand(
                    branding?.name.takeIf { branding?.isEnabled == true },
                    merchantUuid,
                    branding?.iconDefault,
                    branding?.iconDark,
                    branding?.iconLight,
                    false,
                )
            },
            { it }
        )
    }
    // endregion


    // region setMerchantSettingsBranding
    /**
     * Saves the branding of the merchant [uuid]: with [isUrl] the icons are links to images already
     * uploaded, otherwise SVG texts, uploaded as the cache files icon_default.svg, icon_light.svg and
     * icon_dark.svg; an icon left null keeps the one set before.
     */
    suspend fun uploadIcons(
        name: String?,
        uuid: String,
        isEnabled: Boolean,
        iconDefault: String?,
        iconLight: String?,
        iconDark: String?,
        isUrl: Boolean,
    ): Result2<Unit, String> {
        fun icon(partName: String, value: String?): MultipartBody.Part? = value?.let {
            if (isUrl) MultipartBody.Part.createFormData(partName, it)
            else fileStore.writeSvgToCache(it, partName)?.let { file -> fileStore.toMultipartPart(file, partName) }
        }

        val outcome = runCatching {
            api.value.setMerchantSettingsBranding(
                MultipartBody.Part.createFormData("name", name.orEmpty()),
                MultipartBody.Part.createFormData("uuid", uuid),
                MultipartBody.Part.createFormData("is_enabled", if (isEnabled) "1" else "0"),
                icon("icon_default", iconDefault),
                icon("icon_light", iconLight),
                icon("icon_dark", iconDark),
                MultipartBody.Part.createFormData("is_url", if (isUrl) "1" else "0"),
            )
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, api.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        return resultHandler.handle(outcome.data, outcome.error, outcome.responseStatus, { it }, { it })
    }
    // endregion
}
