/*
 * Small helpers shared by the screens: image loading through Glide, a rotation animation, toasts
 * and logging under one tag, starting screens, and the store and share intents, which both build
 * the store web address from the application id.
 */
package com.brilafen.vpnprivate.maxvpnpro.Utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.brilafen.vpnprivate.maxvpnpro.BuildConfig
import com.brilafen.vpnprivate.maxvpnpro.R

private const val TAG = "maxvpnpro"

/**
 * JvmName keeps this extension apart from the two-argument load below, which would otherwise
 * compile to the same Java signature.
 */
@JvmName("loadInto")
fun ImageView.load(url: String) {
    Glide.with(context).load(url).into(this)
}

fun load(imageView: ImageView, url: String) = imageView.load(url)

/** Starts the endless rotation; the caller stops it with clearAnimation(). */
fun roundAnim(view: View, context: Context) {
    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
}

fun tos(text: String, context: Context) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

fun log(text: String) {
    Log.d(TAG, text)
}

fun print(e: Throwable) {
    // e.message may be null, and Log.e still writes the stack trace.
    Log.e(TAG, e.message, e)
}

fun toAct(activity: Activity, cls: Class<*>) {
    activity.startActivity(Intent(activity, cls))
}

private const val STORE_WEB = "https://play.google.com/store/apps/details?id="

/** The app's store page, or its web page when no store app is there. */
fun rateUs(activity: Activity) {
    try {
        // The market scheme opens the store app. When no app handles it, startActivity throws and
        // the web address is tried instead.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + BuildConfig.APPLICATION_ID)))
    }
}

fun shareUs(activity: Activity) {
    val name = activity.getString(R.string.app_name)
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, name)
        .putExtra(Intent.EXTRA_TEXT, name + "\n" + STORE_WEB + BuildConfig.APPLICATION_ID)
    // createChooser makes the user pick a target each time, even when a default share app is set.
    activity.startActivity(Intent.createChooser(send, name))
}
