/*
 * Inflates every generated view binding inside a started TestAct by calling each class's static
 * inflate(LayoutInflater) through reflection. It then checks that the two notification layouts
 * apply as RemoteViews and that the raw loader animation parses.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding

import android.view.LayoutInflater
import android.widget.RemoteViews
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.brilafen.vpnprivate.maxvpnpro.Activity.TestAct
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Ui
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Job 15: TestAct starts, and every view binding inflates its layout (bind throws on a missing view). */
    @Test fun everyBindingInflates() {
        val act = Ui.start(TestAct::class.java)
        // invoke(null, …) works because inflate is static; a binding class without that method
        // throws NoSuchMethodException and fails the test.
        listOf(ActivityBrightnessDialogBinding::class.java, ActivityListBinding::class.java,
            ActivityVideoPlayBinding::class.java, ActivityVolumeDialogBinding::class.java,
            HomeScreenDsBinding::class.java, IconsLayoutBinding::class.java,
            LayoutDisconectnotificationRemoteBinding::class.java, LayoutNotificationRemoteBinding::class.java,
            LoadingDialogBinding::class.java, SwipeZoomDesignBinding::class.java, TestLayoutBinding::class.java,
            MenuLayoutBinding::class.java, RegionLayoutBinding::class.java, ExtwebScreenBinding::class.java,
            SplaceScreenBinding::class.java
        ).forEach { c ->
            val b = c.getMethod("inflate", LayoutInflater::class.java).invoke(null, act.layoutInflater) as ViewBinding
            assertNotNull(c.simpleName, b.root)
        }
        // The notification layouts must also inflate as RemoteViews, and the loader must parse.
        listOf(R.layout.layout_notification_remote, R.layout.layout_disconectnotification_remote)
            .forEach { RemoteViews(act.packageName, it).apply(act, null) }
        // fromRawResSync gives a result whose value is null when parsing fails, so a malformed
        // animation fails this assertion.
        assertNotNull(LottieCompositionFactory.fromRawResSync(act, R.raw.loader).value)
        Ui.idle()
    }
}
