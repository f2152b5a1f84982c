/*
 * Supplies Retrofit instances against the server from RouterServer, with Gson conversion and
 * RxJava 2 call adapters. Each getRetrofit call builds a new OkHttpClient whose interceptor reads
 * the "userToken" pref at request time, so a token stored after the client was built is still
 * sent.
 */
package com.norsarix.login.retrofit;

import com.norsarix.mvp.api.RouterServer;
import com.norsarix.utils.SharedPreferencesUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the gateway for the signed-in user's requests: each request carries the user's
 * token (pref "userToken") in the Authorization header once the user has logged in.
 */
public class HttpFactory {
    private static final HttpFactory INSTANCE = new HttpFactory();

    public static HttpFactory getInstance() {
        return INSTANCE;
    }

    /**
     * type is not consulted; every HttpType gets a new Http.
     */
    public Http factory(HttpType type) {
        return new Http();
    }

    public static class Http {

        public Retrofit getRetrofit() {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String token = SharedPreferencesUtils.sharedPreferencesGetString("userToken", "");
                // An empty token, the default when none is stored, leaves the request without an
                // Authorization header.
                if (!token.isEmpty()) {
                    request.header("Authorization", token);
                }
                return chain.proceed(request.build());
            }).build();
            return new Retrofit.Builder()
                    .baseUrl(RouterServer.getServer())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }
}
