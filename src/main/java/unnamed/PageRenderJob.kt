/*
 * Renders one page of an open PdfRenderer into a new ARGB_8888 bitmap at the page's own size, for
 * display, and closes the page through use.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer

class PageRenderJob(private val renderer: PdfRenderer, private val index: Int) {
    suspend operator fun invoke(): Bitmap {
        val page = renderer.openPage(index)
        return page.use {
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }
}
