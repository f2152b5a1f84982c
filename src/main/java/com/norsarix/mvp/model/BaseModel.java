/*
 * Builds a Retrofit ApiService with Gson and RxJava2 adapters once per model and turns request
 * maps into JSON bodies. Subclasses use apiService and createBody.
 */
package com.norsarix.mvp.model;

import com.google.gson.Gson;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.api.RouterServer;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the models: an ApiService on the gateway, and JSON request bodies.
 */
public class BaseModel {
    protected ApiService apiService;

    public BaseModel() {
        // The base URL is read from RouterServer when the model is constructed, so a later server
        // change affects only models built afterwards.
        apiService = new Retrofit.Builder()
                .baseUrl(RouterServer.getServer())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    protected RequestBody createBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
