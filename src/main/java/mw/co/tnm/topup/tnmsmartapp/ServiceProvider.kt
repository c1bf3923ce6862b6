package mw.co.tnm.topup.tnmsmartapp

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.media3.exoplayer.ExoPlayer
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory as ApplicationFactory
import javax.inject.Provider
import mw.co.tnm.topup.tnmsmartapp.di.AppModule
import app.network.RemoteApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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
                val picassoBuilder = Picasso.Builder(context)
                val downloader = OkHttp3Downloader(httpClient)
                // The builder is new here, so setting its downloader passes. Assigning a downloader
                // twice would throw.
                picassoBuilder.downloader(downloader)
                picassoBuilder.build()
            }
            1 -> AppModule.provideCoilImageLoader(componentImpl.getAppContext(), AppComponent2.createHttpClient(componentImpl))
            2 -> {
                val httpClient = AppComponent2.createHttpClient(componentImpl)
                // The server's address is a setting (api.base.url), which the start command and the
                // tests point at the server stand-in
                Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://service.example/app/api/"))
                    .addConverterFactory(GsonConverterFactory.create()).client(httpClient).build()
                    .create(RemoteApi::class.java)
            }
            3 -> {
                val context = componentImpl.getAppContext()
                // The builder may be built only once; build() itself refuses any reuse.
                ExoPlayer.Builder(context).build()
            }
            // The camera preview use case
            4 -> Preview.Builder().build()
            5 -> {
                val application = ApplicationFactory.provideApplication(componentImpl.app)
                // The camera system is set up once per process and shared. get() blocks the
                // calling thread until camera setup finishes.
                ProcessCameraProvider.getInstance(application).get()
            }
            // Analysis keeps only the latest frame (strategy 0)
            6 -> ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            // Both options are set to 1 before build(): minimal latency, 16:9
            7 -> ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(androidx.camera.core.AspectRatio.RATIO_16_9).build()
            else -> throw AssertionError(id)
        }
    }
}
