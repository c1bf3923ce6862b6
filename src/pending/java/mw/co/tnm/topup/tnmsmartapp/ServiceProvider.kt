package mw.co.tnm.topup.tnmsmartapp

import androidx.camera.core.impl.B_2
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.E_2
import androidx.camera.core.impl.F_2
import androidx.camera.core.impl.N_2
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.Q_2
import androidx.media3.exoplayer.l_2
import androidx.media3.exoplayer.z_2
import cameraconfig.ConfigBuilder
import cameraprovider.ContextBinder
import cameraprovider.SharedCameraProvider
import checks.Checks
import com.google.android.gms.internal.mlkit_vision_barcode.I_2
import com.google.android.gms.internal.mlkit_vision_common.Q3_2
import com.squareup.picasso.OkHttp3Downloader
import contextfactory.ApplicationFactory
import futures.FutureUtils
import inject.Provider
import mw.co.tnm.topup.tnmsmartapp.di.AppModule
import app.network.RemoteApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shared.MergedHolder
import shared.TaggedCallback
import tasks.TaggedFunction
import usecase.CameraUseCase
import usecase.OptionsBuilder

/**
 * Builds the object for one binding, chosen by id. AppComponent2 wraps each id in DoubleCheck. Any
 * id outside 0..7 throws AssertionError.
 */
class ServiceProvider(val componentImpl: AppComponent2, val id: Int) : Provider<Any> {

    override fun get(): Any {
        return when (id) {
            0 -> {
                // Picasso builder backed by the shared OkHttp client
                val context = componentImpl.getAppContext()
                // createHttpClient builds a new client on every call. Ids 0, 1 and 2 therefore
                // each get their own OkHttpClient.
                val httpClient = AppComponent2.createHttpClient(componentImpl)
                val picassoBuilder = MergedHolder(context)
                val downloader = OkHttp3Downloader(httpClient)
                // The holder is new here, so this check passes. Assigning a downloader twice would
                // throw.
                if (picassoBuilder.downloader != null) {
                    throw IllegalStateException("Downloader already set.")
                }
                picassoBuilder.downloader = downloader
                picassoBuilder.build()
            }
            1 -> AppModule.provideCoilImageLoader(componentImpl.getAppContext(), AppComponent2.createHttpClient(componentImpl))
            2 -> {
                val httpClient = AppComponent2.createHttpClient(componentImpl)
                Retrofit.Builder().baseUrl("https://service.example/app/api/")
                    .addConverterFactory(GsonConverterFactory.create()).client(httpClient).build()
                    .create(RemoteApi::class.java)
            }
            3 -> {
                val context = componentImpl.getAppContext()
                val playerBuilder = l_2(context)
                // The builder may be built only once. The flag is set right before building, so
                // any reuse fails this check.
                Checks.checkState(!playerBuilder.t)
                playerBuilder.t = true
                z_2(playerBuilder)
            }
            4 -> {
                val configBuilder = ConfigBuilder()
                val config = Q_2(P_2.a(configBuilder.mutableConfig as N_2))
                E_2.e(config)
                val useCase = androidx.camera.core.c_2(config)
                useCase.n = androidx.camera.core.c_2.t
                useCase
            }
            5 -> {
                val application = ApplicationFactory.provideApplication(componentImpl.app)
                val cameraProvider = SharedCameraProvider.instance
                // The camera system future is created once and shared
                val cameraXFuture = synchronized(cameraProvider.lock) {
                    var future = cameraProvider.cameraXFuture
                    if (future == null) {
                        val cameraX = androidx.camera.core.b_2(application)
                        future = Q3_2.a(TaggedCallback(6, cameraProvider, cameraX))
                        cameraProvider.cameraXFuture = future
                    }
                    future
                }
                val binder = ContextBinder(application)
                val executor = I_2.a()
                // get() blocks the calling thread until camera setup and the binder transform
                // finish.
                val provider = FutureUtils.transform(cameraXFuture, TaggedFunction(4, binder), executor).get()
                provider as SharedCameraProvider
            }
            6 -> {
                val optionsBuilder = OptionsBuilder(0)
                val option = B_2.b
                // Option value 0 is set before the config is frozen by P_2.a.
                optionsBuilder.options.h(option, 0)
                val config = B_2(P_2.a(optionsBuilder.options))
                E_2.e(config)
                CameraUseCase(config)
            }
            7 -> {
                val optionsBuilder = OptionsBuilder(1)
                val firstOption = C_2.e
                // Both options are set to 1 before build().
                optionsBuilder.options.h(firstOption, 1)
                val secondOption = F_2.u
                optionsBuilder.options.h(secondOption, 1)
                optionsBuilder.build()
            }
            else -> throw AssertionError(id)
        }
    }
}
