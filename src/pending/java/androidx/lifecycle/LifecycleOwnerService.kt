/*
 * Reports a Service's own lifecycle to observers by posting events to a LifecycleDispatcher as the
 * platform calls its callbacks. onCreate posts ON_CREATE, both onStart and onBind post ON_START,
 * and onDestroy posts ON_STOP then ON_DESTROY. Each callback that calls super posts its event
 * first.
 */
package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import support.LifecycleDispatcher

abstract class LifecycleOwnerService : Service(), LifecycleOwner {
    @JvmField
    val lifecycleRegistry = LifecycleDispatcher(this)

    @Suppress("DEPRECATION, OVERRIDE_DEPRECATION")
    final override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.postEvent(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    final override fun getLifecycle(): Lifecycle {
        // Throws ClassCastException if the dispatcher's registry is any other Lifecycle type.
        return lifecycleRegistry.registry as LifecycleRegistry
    }

    final override fun onBind(intent: Intent): IBinder? {
        // Returns null, so clients cannot bind.
        lifecycleRegistry.postEvent(Lifecycle.Event.ON_START)
        return null
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        lifecycleRegistry.postEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onDestroy() {
        lifecycleRegistry.postEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.postEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
