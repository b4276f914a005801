/*
 * Draws the source through a clamping shader into a rounded rectangle inset by margin, on a new
 * transparent bitmap of the same size. The source is then recycled. key includes both values, so
 * Picasso caches each combination separately.
 */
package it.ralrotia.android.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the corners of the image by [radius] pixels, leaving [margin]
 * pixels transparent around it.
 */
class RoundedTransformation(private val radius: Float, private val margin: Float) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        Canvas(output).drawRoundRect(RectF(margin, margin, source.width - margin, source.height - margin), radius, radius, paint)
        // Picasso's Transformation contract asks that the input be recycled when a different
        // bitmap is returned.
        if (source != output) {
            source.recycle()
        }
        return output
    }

    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}
