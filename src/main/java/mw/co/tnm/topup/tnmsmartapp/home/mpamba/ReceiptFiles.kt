package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The receipt's image files: the receipt view drawn into a Bitmap, saved as a JPEG through
// MediaStore (Android 10 and above) or straight into the public Pictures directory (below).

/** Draws the view, as laid out on screen, onto a white Bitmap of its size. */
fun getViewBitmap(view: View): Bitmap {
    if (view.width == 0 || view.height == 0) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // JPEG has no alpha, so a transparent background would come out black.
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    return bitmap
}

/** Saves the bitmap as a JPEG in [directory]/[folder] of the shared storage through MediaStore. */
fun Context.saveBitmapToExternalStoragePublicDirectory(
    bitmap: Bitmap,
    directory: String,
    folder: String,
    fileName: String
): Uri? {
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$directory${File.separator}$folder")
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return uri
}

/** Saves the bitmap as a JPEG named [fileName] in the public Pictures directory. */
fun saveImageExternal(bitmap: Bitmap, fileName: String): File {
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    dir.mkdirs()
    val file = File(dir, fileName)
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file
}

/**
 * The payment's day as yyyy-MM-dd, read from its date in either form the server sends; a date
 * that is missing or in neither form gives today.
 */
fun Data.yearMonthDay(): String {
    val parsed = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm:ss").firstNotNullOfOrNull {
        try {
            SimpleDateFormat(it, Locale.getDefault()).parse(date)
        } catch (e: Exception) {
            null
        }
    }
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed ?: Date())
}
