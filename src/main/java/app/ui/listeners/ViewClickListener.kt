/*
 * Routes one View.OnClickListener class to many click behaviours, picked by the integer type and
 * reading `object` and data as whatever that branch expects. The branches can change the selected
 * row in tag adapters, pass a clicked model to an adapter's onItemClick, start activities, ask for
 * permissions, save a dialog screenshot as a JPEG and share it, or show a session logout sheet.
 * Nothing checks that the arguments match the type until the click happens.
 */
package app.ui.listeners

import android.app.Activity
import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import java.util.Arrays
import mw.co.tnm.topup.tnmsmartapp.home.services.ServicesFragment
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingActivity
import pub.devrel.easypermissions.EasyPermissions
import com.google.android.material.bottomsheet.BottomSheetDialog as AppDialog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.MpambaStatementsActivity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.accounts.DialogClickListener as LogoutClickListener
import mw.co.tnm.topup.tnmsmartapp.DismissClickListener as DialogClickListener
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import sessions.SessionViewHolder

import androidx.core.app.ActivityCompat

import app.adapters.ListViewHolder
import app.bundles.ui.MultiTypeListAdapter
import app.bundles.ui.TagViewHolder
import app.bundles.ui.TagsAdapter
import app.download.ui.DownloadViewHolder

import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteTagsVH
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFee
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts.Receipt
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.MiniStatement
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.Statement
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptDetailsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationActivity

/**
 * ViewClickListener
 *
 * Click listener that dispatches on [type]
 */

class ViewClickListener(val type: Int, val `object`: Any?, val data: Any?) : View.OnClickListener {

    /**
     * Dispatches on type; each branch casts `object` and data to the classes it expects, so a type
     * given the wrong arguments throws ClassCastException at click time. Any type without its own
     * branch (0, 3 until its receipts list comes in, 10, 12, and 14 upwards) falls through to the statement download branch.
     */
    override fun onClick(v: View) {

        when (type) {

            1 -> {
                val adapter = `object` as TagsAdapter
                val holder = data as TagViewHolder
                // The position is read at click time, so it is the row's current position; if the
                // holder is awaiting layout it is -1 (RecyclerView.NO_POSITION) and is stored as
                // it is.
                adapter.selectedPosition = holder.adapterPosition
                // Rebinding every row lets both the old and the new selected rows redraw.
                adapter.notifyDataSetChanged()
            }

            2 -> {
                (`object` as MultiTypeListAdapter).onItemClick.invoke(data as TransactionFee)
            }

            3 -> {
                val receipt = `object` as Receipt
                val holder = data as ListViewHolder
                // The receipt travels through this static field, not the Intent, which carries no
                // extras, so it must be set before startActivity.
                ReceiptsActivity.selectedReceipt = receipt
                val binding = holder.binding
                binding.root.context.startActivity(Intent(binding.root.context, ReceiptDetailsActivity::class.java))
            }

            4 -> {
                (`object` as MainActivity).onOptionsItemSelected(data as MenuItem)
            }

            5 -> {
                val adapter = data as MultiTypeListAdapter
                // The nullable cast means a null product is ignored rather than throwing.
                val product = `object` as Product?
                if (product != null) {
                    adapter.onItemClick.invoke(product)
                }
            }

            6 -> {
                (`object` as MultiTypeListAdapter).onItemClick.invoke(data as Airtime)
            }

            7 -> {
                val adapter = `object` as TagsAdapter
                val holder = data as PasavuteTagsVH
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyDataSetChanged()
            }

            8 -> {
                // These bare casts are statements whose only effect is to smart-cast `object` and
                // data for the rest of the branch.
                `object` as NotificationActivity; data as NotificationItem.DataItem
                `object`.startActivity(Intent().setAction(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(data.notification.data.hyperlink.toString())))
            }

            9 -> {
                // Request code 2 identifies this request when the result comes back to the
                // activity.
                ActivityCompat.requestPermissions(`object` as Activity, data as Array<String>, 2)
            }

            10 -> {
                val fragment = `object` as ServicesFragment
                // Arrays.copyOf pads an empty array to one null element, so the check always gets
                // exactly one entry.
                val permissions = data as Array<String>
                // Only the first entry of permissions is checked; otherwise the fragment
                // asks for permissions instead of opening the screen.
                if (EasyPermissions.hasPermissions(fragment.requireActivity(), *Arrays.copyOf(permissions, 1))) {
                    fragment.startActivity(Intent(fragment.activity, BundleSharingActivity::class.java))
                } else {
                    fragment.askPermissions()
                }
            }

            11 -> {
                `object` as MpambaStatementsActivity; data as AppDialog
                // No runtime check is needed on Android 10 (Q) and later, where MediaStore is
                // used, or below 6.0 (M), where permissions are granted at install; in between,
                // WRITE_EXTERNAL_STORAGE must already be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(`object`, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // Names come out as SmartAppYYYYMMDD_HH_mm_ss.jpg, so two saves in the same
                    // second get the same name.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(Date())
                    val imageName = "SmartApp${timeStamp}.jpg"

                    val fos: OutputStream?

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        // On Q and later the image becomes a MediaStore row under Pictures and is
                        // written through the returned URI; if insert returns null, the !! throws
                        // before any stream is opened.
                        val contentValues = ContentValues()
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        val imageUri =
                            `object`.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        val resolver: ContentResolver = `object`.getContentResolver()
                        fos = resolver.openOutputStream(imageUri!!)

                    } else {

                        // Before Q the file is written directly into the public Pictures
                        // directory, which is why the permission check above applies.
                        val imagesDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                        ).toString()

                        val image = File(imagesDir, imageName)

                        fos = FileOutputStream(image)
                    }

                    try {
                        // create bitmap screen capture
                        val v1 = data.window?.decorView?.rootView
                        // root_layout_two is hidden before capture so that it is left out of the
                        // image.
                        val view: RelativeLayout? = v1?.findViewById(R.id.root_layout_two)
                        view?.visibility = View.GONE
                        v1?.isDrawingCacheEnabled = true
                        // createBitmap copies the drawing cache, so the cache can be turned off
                        // right after; a null window or cache makes the !! throw, and the finally
                        // block still runs.
                        val bitmap = Bitmap.createBitmap(v1?.drawingCache!!)
                        v1.isDrawingCacheEnabled = false

                        // Quality 100 is the highest JPEG setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)

                    } finally {
                        // The stream is closed and shareReceipt is called with the name whether or
                        // not the capture succeeded; any exception still propagates afterwards.
                        fos!!.close()
                        `object`.shareReceipt(imageName)
                    }

                } else {

                    // No explanation needed, we can request the permission.
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        `object`,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    // Both storage permissions are asked for together; request code 22 sets this
                    // request apart from the code 2 used by type 9.
                    ActivityCompat.requestPermissions(
                            `object`,
                            arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            22
                    )
                }
            }

            12 -> {
                val holder = `object` as SessionViewHolder
                // This cast only checks for a one-argument function, because parameter types are
                // erased, so a mismatched callback fails only when it runs.
                val onLogout = data as (Any?) -> Unit
                // The session is looked up by the holder's current adapter position in its own
                // sessions list.
                val session = holder.sessions[holder.adapterPosition] as Session
                val binding = holder.binding
                val root = binding.root as LinearLayout
                // Inflating against root with attachToRoot false gives the view root's layout
                // params without adding it to root.
                val view = LayoutInflater.from(root.context).inflate(R.layout.dialog_session_logout, root, false)
                val dialog = AppDialog(root.context)
                dialog.setContentView(view)
                val title = dialog.findViewById<TextView>(R.id.txt_bottom_sheet_dialog_message)
                // findViewById on the dialog is nullable, so a layout without this id leaves the
                // message unset instead of crashing.
                if (title != null) {
                    title.text = holder.context.getString(R.string.session_code_sent, session.active_msisdn)
                }
                val logoutButton = dialog.findViewById<RelativeLayout>(R.id.session_logout_confirm)
                val cancelButton = dialog.findViewById<RelativeLayout>(R.id.session_logout_cancel)
                // The safe calls skip a listener for a button that is missing from the layout; the
                // confirm listener gets the session, the callback and the dialog.
                logoutButton?.setOnClickListener(LogoutClickListener(session, onLogout, dialog))
                cancelButton?.setOnClickListener(DialogClickListener(dialog, 1))
                dialog.show()
            }

            13 -> {
                (`object` as MultiTypeListAdapter).onItemClick.invoke(data as MiniStatement)
            }

            else -> {
                // As in type 12, this cast checks only the function arity; the row at the holder's
                // current adapter position must be a Statement.
                val onDownloadSelected = `object` as (Any?) -> Unit
                val holder = data as DownloadViewHolder
                // Only the link of the clicked row is passed on.
                onDownloadSelected.invoke((holder.commercialOffersCategoryList[holder.adapterPosition] as Statement).link)
            }
        }

    }

}
