/*
 * Handles button taps on ReceiptActivity, with the action fixed at construction. Saving renders
 * the receipt view as a JPEG in the shared Pictures folder and then shares it by file name. Going
 * back either pops the back stack or opens MainActivity. Any other action opens the dialer with a
 * fixed number.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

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
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

class ReceiptActionListener(private val activity: ReceiptActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_SAVE_RECEIPT -> {
                // The name has a timestamp to the second, so two saves in the same second get the
                // same name.
                val fileName = "SmartApp" + SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(Date()) + ".jpg"
                val outputStream: OutputStream?
                if (Build.VERSION.SDK_INT >= 29) {
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // insert can return null, and the !! then throws before anything is written.
                    outputStream = activity.contentResolver.openOutputStream(uri!!)
                } else {
                    // Older versions write straight to a file in the public Pictures directory,
                    // which needs storage permission.
                    val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString()
                    outputStream = FileOutputStream(File(picturesDir, fileName))
                }
                try {
                    // Render the receipt details into a JPEG
                    val v1 = activity.binding.mainView
                    // The drawing cache holds the view's current rendering. createBitmap copies it
                    // before the cache is turned off again.
                    v1.isDrawingCacheEnabled = true
                    val bitmap = Bitmap.createBitmap(v1.drawingCache!!)
                    v1.isDrawingCacheEnabled = false
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                } finally {
                    outputStream!!.close()
                    activity.shareReceipt(fileName)
                }
            }
            ACTION_BACK_TO_HOME -> {
                val backStack = activity.intent.getStringExtra("BACK_STACK")
                // The second check makes this true whenever the extra is present, even if it is
                // empty. Only a missing BACK_STACK opens MainActivity.
                if (!backStack.isNullOrEmpty() || activity.intent.getStringExtra("BACK_STACK") != null) {
                    activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                }
            }
            else -> {
                // Any action value other than 0 and 1 lands here. If the SIM is not ready, the tap
                // does nothing.
                val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:105")
                    activity.startActivity(intent)
                }
            }
        }
    }

    companion object {
        const val ACTION_SAVE_RECEIPT = 0
        const val ACTION_BACK_TO_HOME = 1
    }
}
