/*
 * Configures an Android ImageDecoder once the image header has been read, before any pixels are
 * decoded. It stores the decoder in decoderHolder, works out a target size from the options and
 * may resize the decode, then sets the allocator, memory policy, color space and premultiplication
 * from the same options. Whether the image was shrunk is written to sampledHolder, so callers
 * should read both holders only after the decode call returns.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.math.roundToInt

/**
 * ImageDecoder exists only from API 28 (P), so this listener can only be used there.
 */
@RequiresApi(Build.VERSION_CODES.P)
class BitmapDecoderListener(
    private val decoderHolder: DecoderHolder,
    private val options: xZ0,
    private val sampledHolder: SampledHolder
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // Keep the decoder so the caller can use it after decoding.
        decoderHolder.value = decoder

        val imageWidth = info.size.width
        val imageHeight = info.size.height

        // Target size is used to scale the image during decoding.
        val targetWidth = when (options.b.d) {
            // When options.b.d is DA2.c, the header's own width is the target, so this axis asks
            // for no scaling.
            DA2.c -> imageWidth
            else -> e.a(options.b.d.a, options.b.e)
        }
        val targetHeight = when (val valueDA = options.b.d) {
            DA2.c -> imageHeight
            else -> e.a(valueDA.b, options.b.e)
        }

        // Only scale when the source and target sizes differ.
        if (imageWidth > 0 && imageHeight > 0 && (imageWidth != targetWidth || imageHeight != targetHeight)) {
            val scale = Ik0.a(
                imageWidth,
                imageHeight,
                targetWidth,
                targetHeight,
                options.b.e
            )
            // The flag is true only when the image is shrunk; for example, a 4000x3000 image with
            // scale 0.25 decodes at 1000x750 and counts as sampled.
            sampledHolder.value = scale < 1.0
            // Shrinking is always applied, while a scale of 1 or more is applied only when
            // options.b.f is false.
            if (sampledHolder.value || !options.b.f) {
                // Width and height are rounded separately, so the aspect ratio can drift by under
                // a pixel.
                decoder.setTargetSize((imageWidth * scale).roundToInt(), (scale * imageHeight).roundToInt())
            }
        }

        // Ensure the allocator is ALLOCATOR_SOFTWARE if a software bitmap is needed.
        decoder.allocator = when {
            options.b.b === Bitmap.Config.HARDWARE -> {
                ImageDecoder.ALLOCATOR_HARDWARE
            }
            else -> ImageDecoder.ALLOCATOR_SOFTWARE
        }

        decoder.memorySizePolicy = when {
            !options.b.g -> {
                ImageDecoder.MEMORY_POLICY_DEFAULT
            }
            else -> {
                ImageDecoder.MEMORY_POLICY_LOW_RAM
            }
        }

        // A null color space leaves the decoder's default in place.
        if (options.b.c != null) {
            decoder.targetColorSpace = options.b.c
        }
        decoder.isUnpremultipliedRequired = !options.b.h

        val animatedTransformation = options.b.l
            .a["coil#animated_transformation"]

        lZ0.b(decoder)
    }
}
