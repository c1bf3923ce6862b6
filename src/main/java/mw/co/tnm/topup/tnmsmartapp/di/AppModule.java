/*
 * Builds a Coil ImageLoader for the given context and supplies its HTTP client through a
 * CoilClientLambda that wraps the passed OkHttpClient. Each call returns a newly built loader.
 */
package mw.co.tnm.topup.tnmsmartapp.di;

import android.content.Context;

import coil.ImageLoader;

import okhttp3.OkHttpClient;

import dagger.hilt.components.SingletonComponent;

public abstract class AppModule implements SingletonComponent {

    public static ImageLoader provideCoilImageLoader(Context context, OkHttpClient okHttpClient) {
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        builder.okHttpClient(new CoilClientLambda(okHttpClient));
        return builder.build();
    }

}
