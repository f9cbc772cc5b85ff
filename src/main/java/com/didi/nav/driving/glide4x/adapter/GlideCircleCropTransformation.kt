/*
 * Crops a bitmap to its centered square and paints it as an anti-aliased circle into an ARGB_8888
 * bitmap of that square's size, optionally stroking a ring just inside the edge. Glide calls
 * transform, which delegates to circleCrop. The border paint and width set by the secondary
 * constructor feed the drawing, the disk cache key and equals.
 */
package com.didi.nav.driving.glide4x.adapter

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

/**
 * Glide v4.x 下的圆形裁剪，可选描边
 */
class GlideCircleCropTransformation() : BitmapTransformation() {
    var mBorderPaint = Paint()
    var borderSize = 0f

    /**
     * Sets up the stroke paint. With the no-argument constructor borderSize stays 0, so no ring is
     * drawn.
     */
    constructor(borderWidth: Float, borderColor: Int) : this() {
        mBorderPaint.isDither = true
        mBorderPaint.isAntiAlias = true
        mBorderPaint.color = borderColor
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = borderWidth
        borderSize = borderWidth
    }

    /**
     * The key includes the border width and color, so differently bordered results get separate
     * disk cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update("$borderSize:${mBorderPaint.color}".toByteArray(Key.CHARSET))
    }

    /**
     * Two instances compare equal when their border width and color match, consistent with
     * hashCode and the cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other is GlideCircleCropTransformation &&
            other.borderSize == borderSize &&
            other.mBorderPaint.color == mBorderPaint.color
    }

    /**
     * outWidth and outHeight are ignored; the output side always equals the source's shorter side.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    private fun circleCrop(pool: BitmapPool, bitmap: Bitmap?): Bitmap? {
        if (null == bitmap) {
            return null
        }

        // For a 300x200 source, size is 200, x is 50 and y is 0, so the middle 200x200 square is
        // kept.
        val size = min(bitmap.width, bitmap.height)
        val x = (bitmap.width - size) / 2
        val y = (bitmap.height - size) / 2

        // TODO this could be acquired from the pool too
        val squared = Bitmap.createBitmap(bitmap, x, y, size, size)

        // Reuses a pooled bitmap of exactly this size and config when one is available, and
        // otherwise allocates a new one.
        var result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(result)
        val paint = Paint()
        // A shader built from the square bitmap fills the circle with that bitmap's pixels at
        // matching coordinates.
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        if (borderSize > 0) {
            // The stroke is centered on its path, so shrinking the radius by half the width keeps
            // the ring inside the bitmap. For example, width 4 on radius 100 strokes at 98 and
            // covers 96 to 100.
            canvas.drawCircle(r, r, r - borderSize / 2, mBorderPaint)
        }
        return result
    }

    companion object {
        private const val ID = "com.didi.nav.driving.glide4x.adapter.GlideCircleCropTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    }
}
