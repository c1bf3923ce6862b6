package mw.co.tnm.topup.tnmsmartapp.di;

import android.content.Context;

import coil.e_2;
import coil.h;

import okhttp3.OkHttpClient;

import scopes.SingletonScope;

public abstract class AppModule implements SingletonScope {

    /**
     * Each call builds a new loader from the given context and the injected OkHttpClient.
     */
    public static h provideCoilImageLoader(Context context, OkHttpClient okHttpClient) {
        e_2 builder = new e_2(context);
        builder.c = kotlin.a_2.a(new AppModule$provideCoilImageLoader$1(okHttpClient));
        return builder.a();
    }

}
