/*
 * Drawing interface of save and restore, clip, transform and draw calls, whose primitives are left
 * to implementers. Two default methods unpack an nd2 into four floats and forward them to the
 * float-based call. The companion's applyLayer clips to a path.
 */
package unnamed

import java.util.ArrayList

interface CanvasOps {
    fun save()
    fun restore()
    fun saveLayer(bounds: nd2, paint: LT1)
    fun translate(x: Float, y: Float)
    fun scale(x: Float, y: Float)
    fun rotate(radians: Float)
    /**
     * Passes rect.a through rect.d as left, top, right and bottom in that order, so an nd2 clip
     * ends in the same clipRectWithOp call as a float clip.
     */
    fun clipRectangle(rect: nd2, clipOp: Int) {
        clipRectWithOp(rect.a, rect.b, rect.c, rect.d, clipOp)
    }
    fun clipPath(path: TU1, clipOp: Int)
    fun transform(matrix: FloatArray)
    fun resetMatrix()
    /**
     * Unpacks rect in the same a, b, c, d order as clipRectangle before forwarding to
     * drawRectFloats.
     */
    fun drawRect(rect: nd2, paint: Tf) {
        drawRectFloats(rect.a, rect.b, rect.c, rect.d, paint)
    }
    fun drawRectFloats(left: Float, top: Float, right: Float, bottom: Float, paint: LT1)
    fun drawCircle(radius: Float, center: Long, paint: LT1)
    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: LT1)
    fun drawLine(startX: Long, startY: Long, paint: LT1)
    fun drawPath(path: TU1, paint: LT1)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: LT1)
    fun clipRectWithOp(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
    fun drawImage(image: bZ0, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: LT1)
    fun drawImageTinted(image: bZ0, color: Long, paint: LT1)
    fun drawPoints(points: ArrayList<*>, paint: LT1)
    fun flush()

    companion object {
        @JvmStatic
        fun applyLayer(m: CanvasOps, tu: TU1) {
            m.clipPath(tu, 1)
        }
    }
}
