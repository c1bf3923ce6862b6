package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import pub.devrel.easypermissions.EasyPermissions

private const val CAMERA_REQUEST_CODE = 8004

/**
 * Shows the response of a finished transfer.
 */
fun showResponseDialog(context: Context, inflater: LayoutInflater, response: Any): AlertDialog =
    AlertDialog.Builder(context)
        .setTitle("Payment")
        .setMessage(response.toString())
        .setPositiveButton("OK", null)
        .show()

/**
 * Shows a failed request's message.
 */
fun showErrorAlertDialog(context: Context, inflater: LayoutInflater, message: Any?): AlertDialog =
    AlertDialog.Builder(context)
        .setTitle("Error")
        .setMessage(message.toString())
        .setPositiveButton("OK", null)
        .show()

/**
 * Shows the name the merchant code belongs to.
 */
fun showAmountDialog(context: Context, name: String): AlertDialog =
    AlertDialog.Builder(context)
        .setTitle("Merchant")
        .setMessage(name)
        .setPositiveButton("OK", null)
        .show()

/**
 * True when the camera may be used; otherwise asks for it and answers false.
 */
fun checkCameraPermission(activity: Activity): Boolean {
    if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) return true
    EasyPermissions.requestPermissions(activity, "Allow the camera to scan the merchant's code", CAMERA_REQUEST_CODE, Manifest.permission.CAMERA)
    return false
}
