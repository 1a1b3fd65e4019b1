/*
 * Declares one Retrofit GET call that returns an untyped JSON list.
 */
package com.zaltavan.videodownloader.data.remote.api

import retrofit2.Call
import retrofit2.http.GET

interface ApiService {
    @GET("example/file_json.json")
       fun getAny(): Call<List<Any>>

}
