/*
 * Adapts one object to many callback interfaces, and each method casts the stored target to the
 * type it needs before forwarding to it. attachCompleter, onRefresh, onImageAvailable and invoke
 * branch on kind to pick among several targets, and the remaining methods ignore kind. The casts
 * run on every call, so a kind or target that doesn't match the interface only fails with
 * ClassCastException when that callback fires. kind and target are set at construction, and the
 * class holds no other state.
 */
package androidx.media3.exoplayer

import android.hardware.camera2.CameraCharacteristics
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.CaptureSession
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.IndexedTask
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Observer
import androidx.media3.common.Metadata
import barcode.Barcode
import callbacks.ValueCallback
import capture.CountingImageReader
import capture.ImageProxy
import capture.SurfaceProvider
import capture.SurfaceRequest
import ui.carousel.ImageLoader
import characteristics.CharacteristicsSource
import com.google.android.gms.internal.mlkit_vision_barcode.Checks
import com.google.android.gms.internal.mlkit_vision_common.MlLogger
import com.google.common.collect.ImmutableList
import com.squareup.picasso.Picasso
import compat.CharacteristicsCompat
import control.CameraControl
import control.StateTracker
import entries.Entry
import futures.CompleterResolver
import mapping.Mapper
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.home.balances.AllBalancesActivity
import mw.co.tnm.topup.tnmsmartapp.home.balances.SingleBundleSharingActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.ManageSavedAccountsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.MpambaStatementsActivity
import mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsActivity
import mw.co.tnm.topup.tnmsmartapp.home.usage.PrepaidUsageActivity
import picker.DateSelectedListener
import playback.PlayerListener
import playback.Tracks
import session.RepeatingRequestWaiter
import subtitle.SubtitleResult
import support.BarcodeAnalyzer
import support.ImageRingBuffer
import swiperefresh.SwipeRefreshListener
import tasks.OnCompleteListener
import tasks.OnSuccessListener
import tasks.Task
import util.Consumer
import util.ListenerEvent
import zsl.ZslControlImpl
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// One class serving many callbacks: kind selects the behaviour, target is the captured object.
class SwitchingDelegate(@JvmField val kind: Int, @JvmField val target: Any?) :
    ListenerEvent, Mapper, Consumer, ImageLoader, OnSuccessListener, OnCompleteListener,
    SwipeRefreshListener, DateSelectedListener, CharacteristicsSource, CompleterResolver,
    Observer<Any?>, ImageReaderProxy.OnImageAvailableListener, SurfaceProvider {

    /**
     * Returns a label for the future being built. Kind 17 hands the completer to a task on the
     * control's executor, kind 20 stores it as the session's release completer, and every other
     * kind treats target as a RepeatingRequestWaiter.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (kind) {
            17 -> {
                val control = target as CameraControl
                control.executor.execute(IndexedTask(8, control, completer))
                return "updateSessionConfigAsync"
            }
            20 -> {
                val session = target as CaptureSession
                synchronized(session.mSessionLock) {
                    // checkState throws while a release completer is still set, so a second attach
                    // on the same session fails instead of replacing the first one.
                    Checks.checkState("Release completer expected to be null", session.mReleaseCompleter == null)
                    session.mReleaseCompleter = completer
                    return "Release[session=$session]"
                }
            }
            else -> {
                val waiter = target as RepeatingRequestWaiter
                // Assigned without a lock, so this replaces any earlier completer on the waiter.
                waiter.startCompleter = completer
                return "WaitForRepeatingRequestStart[$waiter]"
            }
        }
    }

    override fun accept(o: Any?) {
        // Appends each delivered result to the builder owned by whoever created this delegate.
        val result = o as SubtitleResult?
        @Suppress("UNCHECKED_CAST")
        (target as ImmutableList.Builder<Any?>).add(result)
    }

    override fun apply(o: Any?): Any? {
        // Only a cast: null passes through unchanged, and any non-Entry value throws.
        val entry = o as Entry?
        return entry
    }

    override fun loadImage(view: ImageView, i: Int) {
        val picasso = Picasso.get()
        val subscriber = target as Subscriber?
        val imageUrl: String? = subscriber?.ads?.images?.get(i)
        val creator = picasso.load(imageUrl)
        creator.noFade = true
        creator.into(view)
    }

    override fun onDateSelected(date: Date) {
        val activity = target as SingleBundleSharingActivity
        // The date is formatted to this pattern, parsed back, then formatted for display. The
        // round trip drops milliseconds.
        val dateFormat: Format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val binding = activity.binding
        val formatted = dateFormat.format(date.time)
        val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(formatted)
        Calendar.getInstance().time = parsed
        // The display text uses the default locale's month abbreviation, so it can differ by
        // device.
        val displayed = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault()).format(parsed)
        (binding.dateText as TextView).text = displayed
        // selectedDate keeps the machine pattern, while the view shows the display pattern.
        activity.selectedDate = dateFormat.format(date.time)
    }

    override fun onSuccess(o: Any?) {
        val list = o as List<*>
        val analyzer = target as BarcodeAnalyzer
        // Only the first barcode is used. An empty list or a null raw value reports nothing.
        if (list.size > 0) {
            val rawValue = (list[0] as Barcode).source.getRawValue()
            if (rawValue != null) {
                (analyzer.onBarcodeDetected as ValueCallback).invoke(rawValue)
            }
        }
    }

    override fun onRefresh() {
        // kind picks which screen reloads. Any kind not listed, not just one value, is treated as
        // PrepaidUsageActivity.
        when (kind) {
            9 -> {
                val activity = target as AllBalancesActivity
                activity.fetchBalances(MainActivity.msisdn)
            }
            12 -> {
                val activity = target as ReceiptsActivity
                // A missing extra becomes the text "null" through toString here, whereas kind 15
                // passes a missing extra on as null.
                activity.loadReceipts(activity.intent.getStringExtra("MPAMBA_PIN").toString())
            }
            13 -> {
                val activity = target as NotificationsActivity
                activity.loadNotifications()
            }
            14 -> {
                val activity = target as ManageSavedAccountsActivity
                activity.loadAccounts()
            }
            15 -> {
                val activity = target as MpambaStatementsActivity
                activity.loadStatements(activity.intent.getStringExtra("MPAMBA_PIN"))
            }
            16 -> {
                val activity = target as StatementsActivity
                activity.loadStatements()
            }
            else -> {
                val activity = target as PrepaidUsageActivity
                activity.fetchUsage(MainActivity.authToken, MainActivity.msisdn)
            }
        }
    }

    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        // Reads the key from the compat wrapper, which is the target.
        return (target as CharacteristicsCompat).get(key)
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            22 -> {
                val control = target as ZslControlImpl
                try {
                    // A null image is skipped. An IllegalStateException is logged and swallowed,
                    // so it never reaches the reader's caller.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        (control.imageRingBuffer as ImageRingBuffer).enqueue(image)
                    }
                } catch (e: IllegalStateException) {
                    MlLogger.error(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
            }
            else -> {
                val reader = target as CountingImageReader
                // The count is raised under the reader's lock before forwarding. onImageIncoming
                // runs after the lock is released.
                synchronized(reader.lock) {
                    reader.acquiredCount++
                }
                reader.onImageIncoming(imageReader)
            }
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        (target as SurfaceProvider).onSurfaceRequested(request)
    }

    override fun invoke(o: Any?) {
        // The argument is the listener and target is the payload, so one delegate can be invoked
        // for each registered listener. Kind 0 delivers metadata and every other kind delivers
        // tracks.
        val listener = o as PlayerListener
        when (kind) {
            0 -> listener.onMetadata(target as Metadata)
            else -> listener.onTracksChanged(target as Tracks)
        }
    }

    override fun onChanged(o: Any?) {
        (target as StateTracker).update(o)
    }

    override fun onComplete(task: Task) {
        // The task's outcome is never checked: the wrapped image, if present, is closed first, and
        // then the proxy.
        val imageProxy = target as ImageProxy
        val image = imageProxy.getImage()
        image?.close()
        imageProxy.close()
    }
}
