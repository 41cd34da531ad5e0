package unnamed

import retrofit2.Response
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * A merchant's branding: the name and icons on its payment page.
 */
interface ApiService {

    @POST("v1/merchant/settings/branding")
    @FormUrlEncoded
    suspend fun getMerchantSettingsBranding(@Field("uuid") merchantUuid: String): Response<MerchantBrandingResponse>

    /**
     * Each part is built by the caller. An icon is sent as a file, or as a link when is_url is set;
     * an icon left out keeps the one set before.
     */
    @POST("v1/merchant/settings/branding/set")
    @Multipart
    suspend fun setMerchantSettingsBranding(
        @Part name: MultipartBody.Part,
        @Part uuid: MultipartBody.Part,
        @Part isEnabled: MultipartBody.Part,
        @Part iconDefault: MultipartBody.Part?,
        @Part iconLight: MultipartBody.Part?,
        @Part iconDark: MultipartBody.Part?,
        @Part isUrl: MultipartBody.Part,
    ): Response<Unit>
}
