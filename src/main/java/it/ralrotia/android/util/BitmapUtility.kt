/*
 * Converts bitmaps to and from byte arrays, encoding as PNG and decoding with BitmapFactory.
 */
package it.ralrotia.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object BitmapUtility {

    /** convert Bitmap to Byte Array **/
    fun convertBitmapToByteArray(bitmap: Bitmap): ByteArray{
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored and the pixels survive a round
        // trip.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /** convert Byte Array to Bitmap **/
    fun convertByteArrayToBitmap(byteArray: ByteArray?): Bitmap{
        val inputStream: InputStream = ByteArrayInputStream(byteArray)
        // The decoder detects the image format from the bytes themselves.
        return BitmapFactory.decodeStream(inputStream)
    }

}
