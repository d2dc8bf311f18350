/*
 * getData returns a Call, so nothing is sent until the caller executes or enqueues it. Both the
 * list and each item in it may be null.
 */
package com.brilafen.vpnprivate.maxvpnpro.Service

import com.brilafen.vpnprivate.maxvpnpro.Model.VideoModelItem
import retrofit2.Call
import retrofit2.http.GET

/** The video list; the base url is the whole list address. */
interface ApiInterface {
    @GET(".")
    fun getData(): Call<ArrayList<VideoModelItem?>?>
}
