package com.quaderio.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.Image
import java.io.ByteArrayOutputStream

/** The photos of the documents and the signature: turned upright and packed as JPEG. */
class BitmapUtils {

    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** A camera capture in JPEG (one plane) as a bitmap; null when it does not decode. */
    fun imageToBitmap(image: Image): Bitmap? {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun compressToBytes(bitmap: Bitmap, quality: Int = 100): ByteArray? {
        val out = ByteArrayOutputStream()
        return if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) out.toByteArray() else null
    }
}

object ImageUtils {

    fun toBinary(bitmap: Bitmap) = BitmapUtils().compressToBytes(bitmap)

    /** The rotation, in degrees, that the EXIF orientation of the photo at [path] asks for. */
    fun getCameraPhotoOrientation(path: String?): Int = try {
        when (ExifInterface(path.orEmpty()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }
}
