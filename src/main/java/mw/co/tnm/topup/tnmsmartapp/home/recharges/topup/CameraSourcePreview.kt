package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.gms.vision.CameraSource
import java.io.IOException

/**
 * Camera preview of the OCR screen: a SurfaceView the [cameraSource] draws into. The source starts
 * once a start was requested and the surface exists; the [graphicOverlay] then gets the
 * preview-to-view scale factors and the camera facing, so text boxes land on the text.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val surfaceView = SurfaceView(context)
    private var surfaceAvailable = false
    var cameraSource: CameraSource? = null
    var graphicOverlay: GraphicOverlay? = null
    var startRequested = false

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    start()
                } catch (e: IOException) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView, 0)
    }

    @Throws(IOException::class)
    fun start() {
        val source = cameraSource ?: return
        if (!startRequested || !surfaceAvailable) {
            return
        }
        source.start(surfaceView.holder)
        val overlay = graphicOverlay
        val size = source.previewSize
        if (overlay != null && size != null) {
            // The camera reports its size in landscape; in portrait width and height swap.
            val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val previewWidth = if (portrait) size.height else size.width
            val previewHeight = if (portrait) size.width else size.height
            overlay.widthScaleFactor = overlay.width.toFloat() / previewWidth
            overlay.heightScaleFactor = overlay.height.toFloat() / previewHeight
            overlay.facing = source.cameraFacing
            overlay.clear()
        }
        startRequested = false
    }

    fun stop() {
        cameraSource?.stop()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }
}
