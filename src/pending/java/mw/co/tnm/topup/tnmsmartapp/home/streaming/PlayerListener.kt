package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.util.Log
import androidx.media3.common.Metadata
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.z_2
import r1.A_2
import r1.B_2
import r1.C_2
import r1.D_2
import r1.E_2
import r1.N_2
import r1.P_2
import r1.S_2
import r1.v_2
import r1.x

/**
 * Only A and D have bodies; every other override ignores its call.
 */
class PlayerListener(private val activity: StreamingActivity) : C_2{
    override fun A(player: E_2, events: B_2) {
        // The cast throws ClassCastException if the player passed in is not a z_2.
        Log.d("playback", (player as z_2).U().toString())
    }

    override fun B(item: v_2?, value: Int) {
    }

    override fun D(error: ExoPlaybackException) {
        // Every ExoPlaybackException here shows the same message, whatever its cause;
        // PlayerErrorCallback receives the activity.
        activity.showMessageWithCallback("Streaming content is not available", callback = PlayerErrorCallback(activity))
    }

    override fun E(value: Boolean) {
    }

    override fun a(value: Int) {
    }

    override fun b(value: Int) {
    }

    override fun c(value: S_2) {
    }

    override fun d(value: P_2) {
    }

    override fun e(value: N_2) {
    }

    override fun f(value: Int) {
    }

    override fun g(metadata: Metadata) {
    }

    override fun i(value: Boolean) {
    }

    override fun j() {
    }

    override fun l(value: Boolean) {
    }

    override fun m(error: ExoPlaybackException?) {
    }

    override fun n(list: List<*>) {
    }

    override fun o(value: Int, flag: Boolean) {
    }

    override fun p(value: Int, flag: Boolean) {
    }

    override fun q(value: A_2) {
    }

    override fun r(value: Int, first: D_2, second: D_2) {
    }

    override fun s(value: r1.z_2) {
    }

    override fun t(value: Int) {
    }

    override fun u(value: x) {
    }

    override fun w(value: Boolean) {
    }

    override fun y(value: t1.c_2) {
    }

    override fun z(first: Int, second: Int) {
    }
}
