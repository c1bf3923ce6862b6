package mw.co.tnm.topup.tnmsmartapp

import android.content.Context
import component.GeneratedComponent
import contextfactory.ApplicationFactory
import contextmodule.AppContextModule
import inject.Provider
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.di.AuthHeaderInterceptor
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupMembersRepository
import app.network.RemoteApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retained.RetainedComponentSource
import scope.DoubleCheck
import service.ServiceComponentSource

/**
 * Application-level component. Field names do not match what the ids build: id 1 is the Coil image
 * loader, 4 and 6 are camera use cases, and 5 is the shared camera provider.
 */
class AppComponent2(
    val app: AppContextModule,
) : GeneratedComponent, RetainedComponentSource, ServiceComponentSource, AppInjector {

    val self = this

    /**
     * DoubleCheck caches each provider's result, so each object is created at most once per
     * component.
     */
    val picassoProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 0))
    val restClientProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 1))
    val apiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 2))
    val playerProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 3))
    val cameraProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 4))
    val imageLoaderProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 5))
    val cameraConfigProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 6))
    val cameraXProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 7))

    fun getAppContext(): Context {
        return ApplicationFactory.provideApplication(app).applicationContext
    }

    companion object {
        @JvmStatic
        fun createHttpClient(appComponent: AppComponent2): OkHttpClient {
            val context = appComponent.getAppContext()

            var builder: OkHttpClient.Builder
            try {
                builder = OkHttpClient.Builder()
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

            // Add logging interceptor
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            // Interceptors run in the order they are added. The auth header is attached first, so
            // the logger sees the final request. BASIC logs only the request line and the response
            // status, size and time, not headers or bodies.
            builder.addInterceptor(AuthHeaderInterceptor(context))
            builder.addInterceptor(logging)

            return builder.build()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun createRemoteDataSource(appComponent: AppComponent2): RemoteAuthRepository {
            // All three repositories share the single cached RemoteApi instance.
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
