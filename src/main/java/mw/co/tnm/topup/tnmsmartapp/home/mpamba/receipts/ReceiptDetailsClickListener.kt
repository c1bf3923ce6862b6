/*
 * Handles taps on the receipt details screen. Action 0 draws the details layout into a JPEG in the
 * shared Pictures folder and then asks the activity to share it by file name. Any other action
 * opens the dialer, but only when the SIM is ready. The branch is fixed by the action number given
 * at construction.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

// Action 0 saves the receipt details as an image and shares it; any other action opens the dialer
class ReceiptDetailsClickListener(private val activity: ReceiptDetailsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // The name changes only once per second, so two saves in the same second get the
                // same file name.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(Date())
                val fileName = "SmartApp$timeStamp.jpg"
                val file: OutputStream?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q on, the image goes in through MediaStore with a relative
                    // path. No direct file path is needed.
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    file = activity.contentResolver.openOutputStream(uri!!)
                } else {
                    // Before Q, the JPEG is written straight into the public Pictures directory as
                    // a plain file.
                    val imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    val image = File(imageDir, fileName)
                    file = FileOutputStream(image)
                }
                try {
                    // The cache is read only while it is enabled, and it is turned off again right
                    // after the bitmap is made.
                    activity.binding.layoutDetails.isDrawingCacheEnabled = true
                    val bitmap = Bitmap.createBitmap(activity.binding.layoutDetails.getDrawingCache()!!)
                    activity.binding.layoutDetails.isDrawingCacheEnabled = false
                    // A quality of 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file!!)
                } finally {
                    // Because this is in finally, the stream is closed and the share starts even
                    // if drawing or compressing throws.
                    file!!.close()
                    activity.shareReceipt(fileName)
                }

            }

            else -> {
                val manager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // When the SIM is in any other state, the tap does nothing.
                if (manager.simState == TelephonyManager.SIM_STATE_READY) {
                    val call = Intent(Intent.ACTION_DIAL)
                    call.data = Uri.parse("tel:5550100")
                    activity.startActivity(call)
                }
            }
        }
    }

}
