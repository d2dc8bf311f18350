/*
 * The companion holds the Application instance set in onCreate, and every helper reads and writes
 * one private preferences file through it, so no helper may run before onCreate has set app.
 * Models are stored as JSON strings and read back with Gson as the requested type.
 */
package com.brilafen.vpnprivate.maxvpnpro

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.onesignal.OneSignal

/**
 * Starts OneSignal before any screen and keeps the app's values in its SharedPreferences, so a
 * value put on one screen is read on another and after a restart.
 */
class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)
    }

    companion object {
        const val ONESIGNAL_APP_ID = "00000000-0000-0000-0000-000000000000"
        lateinit var app: ApplicationClass

        /**
         * The file is looked up on each access instead of being cached. Edits go through apply,
         * which writes in the background.
         */
        private val prefs: SharedPreferences get() = app.getSharedPreferences("app_store", Context.MODE_PRIVATE)

        fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

        /** A missing key gives "". */
        fun getString(key: String): String = prefs.getString(key, "") ?: ""

        fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

        fun putModel(key: String, value: JsonArray) = putString(key, value.toString())

        /**
         * T must match the shape of the JSON stored under key, as putModel writes it.
         */
        inline fun <reified T> getModel(key: String): T = Gson().fromJson(getString(key), T::class.java)
    }
}
