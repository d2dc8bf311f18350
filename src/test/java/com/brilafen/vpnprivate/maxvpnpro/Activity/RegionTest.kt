/*
 * Walks through the region picker: Home starts it for a result, it loads its list while the swipe
 * indicator shows, a country row expands to its cities, and the chosen city comes back to Home.
 * The request intent is kept and passed both to start and to receiveResult, so Home can match the
 * result to its request.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegionTest {
    @Test
    fun pickCityReturnsHomeWithItsNameAndFlag() {
        val home = Ui.home()
        Ui.click(home.bind.region)
        val request = Ui.next()
        // Robolectric records started activities without launching them, so the recorded request
        // is started by hand.
        val region = Ui.start(RegionAct::class.java, request)
        assertTrue(region.bind.swipe.isRefreshing)
        Ui.idle(1600)
        assertFalse(region.bind.swipe.isRefreshing)
        val rv = region.bind.rv
        // There are two rows, and index 1 is the germany row.
        assertEquals(2, rv.childCount)
        val germany = rv.getChildAt(1)
        val cities = germany.findViewById<RecyclerView>(R.id.rv)
        // Cities stay collapsed until their country is clicked.
        assertEquals(View.GONE, cities.visibility)
        Ui.click(germany)
        Ui.idle(100)
        assertEquals(View.VISIBLE, cities.visibility)
        Ui.click(cities.getChildAt(0))
        assertTrue(region.isFinishing)
        val result = shadowOf(region)
        // The result's data extra is the picked city's server address.
        assertEquals("198.51.100.20", result.resultIntent.getStringExtra("data"))
        shadowOf(home).receiveResult(request, result.resultCode, result.resultIntent)
        Ui.idle()
        assertEquals("Frankfurt", home.bind.cname.text.toString())
        // Home stores the flag image address of the chosen country.
        assertEquals("http://127.0.0.1/flags/de.png", ApplicationClass.getString("flag"))
    }

    @Test
    fun reloadAndBack() {
        val region = Ui.start(RegionAct::class.java).also { Ui.idle(1600) }
        // Reload starts a new load, which the refresh indicator shows.
        Ui.click(region.bind.reload)
        assertTrue(region.bind.swipe.isRefreshing)
        Ui.idle(1600)
        assertFalse(region.bind.swipe.isRefreshing)
        Ui.click(region.bind.backarrow)
        assertTrue(region.isFinishing)
    }
}
