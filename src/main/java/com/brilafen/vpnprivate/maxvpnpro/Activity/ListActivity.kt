/*
 * Screen that logs a screen-view event, fetches a list of video items from a remotely configured
 * API with Retrofit and shows them in a RecyclerView. initUI, called from the base onCreate,
 * builds the client and enqueues the request. On a 200 response the body replaces movieList and
 * setRv attaches a new adapter. A failure only shows a message, so the list stays empty. Back
 * presses go through the ads manager instead of the default handling.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.os.Bundle
import android.view.LayoutInflater
import com.google.ads.sdk.AdsManager
import com.google.ads.sdk.AppManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.brilafen.vpnprivate.maxvpnpro.Adapter.VideoAdapter
import com.brilafen.vpnprivate.maxvpnpro.Model.VideoModelItem
import com.brilafen.vpnprivate.maxvpnpro.Service.ApiInterface
import com.brilafen.vpnprivate.maxvpnpro.Utils.tos
import com.brilafen.vpnprivate.maxvpnpro.databinding.ActivityListBinding
import java.util.concurrent.TimeUnit
import app.listeners.PrivacyBackAction
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ListActivity : BaseAct<ActivityListBinding>() {
    lateinit var videoAdapter: VideoAdapter
    var movieList: ArrayList<VideoModelItem> = ArrayList<VideoModelItem>()
    public override fun initUI() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Listactivity18")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        // The first '#'-separated entry of the remote value is the API base URL
        val slink = AppManager.getString("simlive")
        // dropLastWhile removes only trailing empty pieces, so "a#b##" gives [a, b]. A value
        // without '#' becomes urls[0] unchanged.
        val urls: Array<String> = slink
            .split("#".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // Retrofit's baseUrl requires a trailing '/' and throws IllegalArgumentException
        // otherwise.
        val retrofit = Retrofit.Builder().baseUrl(urls[BASE_URL_INDEX])
            .client(okHttpClient).addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiInterface = retrofit.create(ApiInterface::class.java)
        val call = apiInterface.getData()
        // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main thread,
        // so setRv can touch views directly.
        call.enqueue(object : Callback<ArrayList<VideoModelItem?>?> {
            override fun onResponse(
                call: Call<ArrayList<VideoModelItem?>?>,
                response: Response<ArrayList<VideoModelItem?>?>
            ) {
                // The check matches only 200 exactly, so other success codes and error codes are
                // ignored without any message.
                if (response.code() == 200) {
                    movieList = response.body() as ArrayList<VideoModelItem>
                    setRv()
                }
            }

            override fun onFailure(call: Call<ArrayList<VideoModelItem?>?>, t: Throwable) {
                tos("List could not be loaded", this@ListActivity)
            }
        })
    }

    fun setRv() {
        // A new adapter is created on each call instead of updating the existing one.
        videoAdapter = VideoAdapter(this, movieList)
        bind.VideoRV.adapter = videoAdapter
    }

    override fun getActivityBinding(inflater: LayoutInflater): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        AdsManager.getInstance().showOnbackPressAdExtra(this, PrivacyBackAction(this, 1))
    }

    companion object {
        const val BASE_URL_INDEX: Int = 0
    }
}
