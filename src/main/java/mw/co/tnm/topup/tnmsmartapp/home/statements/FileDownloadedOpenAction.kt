/*
 * Dialog button action that dismisses its dialog and then opens the named file from the public
 * Downloads folder in an external viewer app.
 */
package mw.co.tnm.topup.tnmsmartapp.home.statements

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File

class FileDownloadedOpenAction(private val activity: StatementsActivity, private val fileName: String?) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
        val file =  File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName.toString())
        val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.name)) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a FileProvider configured as packageName.provider, or
        // getUriForFile throws. The read-grant flag lets the viewer open the content URI.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, mimeType)
        // ActivityNotFoundException is thrown if no installed app handles the type; nothing is opened then.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
