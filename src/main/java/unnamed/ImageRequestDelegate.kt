/*
 * Turns a LoadRequest and a target size into LoadOptions, then normalizeOptions adjusts those
 * options against the bitmap policy and connectivity, and errorResult builds the failure result.
 * The hardware bitmap policy is chosen once per instance and consulted by both option methods,
 * while isHardwareAllowed checks the request's own target.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

class ImageRequestDelegate(
    val imageLoader: ImageLoaderCore,
    val systemCallbacks: SystemCallbacksHolder,
) {
    /**
     * When hardware bitmaps are blocked the policy is fixed to false, API 26 and 27 get
     * AppUtils(6), and every other version gets a policy fixed to true.
     */
    val bitmapPolicy: Matcher2 = if (HardwareBitmapSupport.blocked) {
        ConstantBooleanPolicy(false)
    } else if (
        Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
        Build.VERSION.SDK_INT == 27
    ) {
        AppUtils(6)
    } else {
        ConstantBooleanPolicy(true)
    }

    fun updateRequestOptions(
        requestOptions: LoadRequest,
        sizeResolver: TargetSize
    ): LoadOptions {
        var config = requestOptions.bitmapConfig
        // HARDWARE is kept only when the request target allows it and the policy accepts this
        // size; otherwise it becomes ARGB_8888. Any other config passes through unchanged.
        if (config == Bitmap.Config.HARDWARE && (!isHardwareAllowed(requestOptions, config) || !bitmapPolicy.accepts(sizeResolver))) {
            config = Bitmap.Config.ARGB_8888
        }

        // The request's scale is used only when both width and height are defined; if either is
        // undefined the scale is FIT.
        val scaleMode = if (sizeResolver.width != Dimension.Undefined.UNDEFINED && sizeResolver.height != Dimension.Undefined.UNDEFINED) {
            requestOptions.scale
        } else {
            ScaleMode.FIT
        }

        // True only when the request allows RGB 565 and the chosen config is not ALPHA_8; false
        // whenever allowRgb565 is false.
        val networkDisabled = if (requestOptions.allowRgb565) config != Bitmap.Config.ALPHA_8 else false

        return LoadOptions(
            requestOptions.context,
            config,
            null,
            sizeResolver,
            scaleMode,
            ImageSizeKt.isSizeValid(requestOptions),
            networkDisabled,
            requestOptions.premultipliedAlpha,
            null,
            requestOptions.headers,
            requestOptions.tags,
            requestOptions.parameters,
            requestOptions.memoryCachePolicy,
            requestOptions.diskCachePolicy,
            requestOptions.networkCachePolicy,
        )
    }

    fun normalizeOptions(options: LoadOptions): LoadOptions {
        var config = options.config
        // Starts as the incoming network cache policy and is replaced by DISABLED only when reads
        // are enabled and the device reports being offline.
        var networkDisabled = options.networkCachePolicy

        // Set when any field differs from the input. Only then is a new LoadOptions built;
        // otherwise the same instance is returned.
        var configError = false
        if (config == Bitmap.Config.HARDWARE && !bitmapPolicy.isActive()) {
            config = Bitmap.Config.ARGB_8888
            configError = true
        }

        // Disable the network if we are offline.
        if (options.networkCachePolicy.readEnabled) {
            // register() and the online read both happen under the systemCallbacks lock, and
            // register() runs on every call where network reads are enabled.
            val isOnline = synchronized(systemCallbacks) {
                systemCallbacks.register()
                systemCallbacks.online
            }

            if (!isOnline) {
                networkDisabled = CacheMode.DISABLED
                configError = true
            }
        }

        return if (configError) {
            LoadOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkDisabled,
            )
        } else {
            options
        }
    }

    companion object {
        @JvmStatic
        fun errorResult(
            request: LoadRequest,
            throwable: Throwable
        ): FailedImageResult {
            // Validation failures prefer the fallback drawable and use the error drawable only
            // when the fallback is null. All other failures use the error drawable, which may
            // itself be null.
            val drawable: Drawable? = if (throwable is ValidationException) {
                request.drawables.fallbackDrawable ?: request.drawables.errorDrawable
            } else {
                request.drawables.errorDrawable
            }
            return FailedImageResult(drawable, request, throwable)
        }

        @JvmStatic
        fun isHardwareAllowed(request: LoadRequest, config: Bitmap.Config): Boolean {
            // Short circuit if the requested bitmap config isn't hardware.
            if (config != Bitmap.Config.HARDWARE) return true

            val target = request.target
            // A request that disallows hardware is refused first. A view target is refused only
            // when it is attached to a window without hardware acceleration, so a detached view is
            // allowed, and non-view targets are always allowed.
            return if (!request.allowHardware) {
                false
            } else if (target is ViewProvider) {
                val imageView: View = target.view
                // Ensure the hardware bitmap can be drawn by this view before deciding
                // if we can return one.
                if (imageView.isAttachedToWindow && !imageView.isHardwareAccelerated) false else true
            } else {
                true
            }
        }
    }
}
