/*
 * Builds a new Retrofit client with Gson conversion against BASE_URL on every call and returns its
 * ApiServices proxy.
 */
package com.rennevia.inahex.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client for the event portal. Every ApiServices path is absolute, so the base URL
 * only has to be a valid one.
 */
public class InitRetrofit {

    /**
     * Retrofit rejects a base URL that does not end in a slash.
     */
    public static final String BASE_URL = "http://admin.event-portal.example/";

    public static ApiServices getInstance() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiServices.class);
    }
}
