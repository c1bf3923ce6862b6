/*
 * Holds the app-wide object graph: eight lazily built singletons plus static factories for the
 * HTTP client and the remote repositories. Each singleton is a DoubleCheck around a
 * ServiceProvider whose id picks what to build. ServiceProvider calls back into this component for
 * the application context and a fresh OkHttpClient. The repository factories all pull the one
 * cached RemoteApi from apiServiceProvider. Hilt's managers reach the activity-retained and
 * service components through the two builder methods, and the retained builder hands this
 * component to each SessionComponent it makes.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.app.Service
import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.media3.exoplayer.ExoPlayer
import coil.ImageLoader
import com.squareup.picasso.Picasso
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedComponentSource
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint as ServiceComponentSource
import dagger.hilt.android.internal.modules.ApplicationContextModule as AppContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory as ApplicationFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.di.AuthHeaderInterceptor
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupMembersRepository
import app.network.RemoteApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * app supplies the Application that getAppContext reads, and ServiceProvider's camera branch (id
 * 5) reads it as well.
 */
class AppComponent2(
    @JvmField val app: AppContextModule,
) : GeneratedComponent, RetainedComponentSource, ServiceComponentSource, AppInjector, FragmentGetContextFixEntryPoint {

    /**
     * Captured so the anonymous builder below can pass this component on, since inside that object
     * this means the builder.
     */
    val self = this

    /**
     * DoubleCheck runs ServiceProvider.get() once, on first use, and returns that same object
     * afterwards. The id picks the branch: 0 Picasso, 1 Coil loader, 2 RemoteApi, 3 ExoPlayer, 4
     * Preview, 5 ProcessCameraProvider, 6 ImageAnalysis, 7 ImageCapture. The cast has to match
     * that branch whatever the field is called; imageLoaderProvider, for one, holds the camera
     * provider.
     */
    @JvmField val picassoProvider = DoubleCheck.provider(ServiceProvider(this, 0)) as Provider<Picasso>
    @JvmField val restClientProvider = DoubleCheck.provider(ServiceProvider(this, 1)) as Provider<ImageLoader>
    @JvmField val apiServiceProvider = DoubleCheck.provider(ServiceProvider(this, 2)) as Provider<RemoteApi>
    @JvmField val playerProvider = DoubleCheck.provider(ServiceProvider(this, 3)) as Provider<ExoPlayer>
    @JvmField val cameraProvider = DoubleCheck.provider(ServiceProvider(this, 4)) as Provider<Preview>
    /**
     * Its first get() blocks the calling thread until the process camera provider is ready.
     */
    @JvmField val imageLoaderProvider = DoubleCheck.provider(ServiceProvider(this, 5)) as Provider<ProcessCameraProvider>
    @JvmField val cameraConfigProvider = DoubleCheck.provider(ServiceProvider(this, 6)) as Provider<ImageAnalysis>
    @JvmField val cameraXProvider = DoubleCheck.provider(ServiceProvider(this, 7)) as Provider<ImageCapture>

    fun getAppContext(): Context {
        return ApplicationFactory.provideApplication(app).applicationContext
    }

    // Hilt's ActivityComponentManager asks for the activity-retained component through this builder
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder is not used; the builder returns itself so the call chains on to build().
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        // Each build() makes a new SessionComponent over this same app component.
        override fun build() = SessionComponent(self)
    }

    // No @DisableFragmentGetContextFix binding: Hilt fragments keep the platform's getContext()
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // No service is injected, so its component holds nothing
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service) = this
        override fun build(): ServiceComponent = object : ServiceComponent, GeneratedComponent {}
    }

    companion object {
        @JvmStatic
        fun createHttpClient(appComponent: AppComponent2): OkHttpClient {
            val context = appComponent.getAppContext()

            var builder: OkHttpClient.Builder
            try {
                builder = OkHttpClient.Builder()
                // Connect, write and read each allow 60 seconds.
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

            // Add logging interceptor
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            // Order counts here. The auth interceptor runs first, so the logger sees the request
            // it produced. At BASIC level only the request and response lines are logged, not the
            // headers.
            builder.addInterceptor(AuthHeaderInterceptor(context))
            builder.addInterceptor(logging)

            return builder.build()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun createRemoteDataSource(appComponent: AppComponent2): RemoteAuthRepository {
            // All three repository factories share the single RemoteApi held by
            // apiServiceProvider, while each call makes a new repository.
            val apiService = appComponent.apiServiceProvider.get() as RemoteApi
            return RemoteAuthRepository(apiService)
        }

        @JvmStatic
        fun createRemoteClient(appComponent: AppComponent2): RemoteBalancesRepository {
            val apiService = appComponent.apiServiceProvider.get() as RemoteApi
            return RemoteBalancesRepository(apiService)
        }

        @JvmStatic
        fun createMudziwathuRemoteSource(appComponent: AppComponent2): RemoteGroupMembersRepository {
            val apiService = appComponent.apiServiceProvider.get() as RemoteApi
            return RemoteGroupMembersRepository(apiService)
        }
    }
}
