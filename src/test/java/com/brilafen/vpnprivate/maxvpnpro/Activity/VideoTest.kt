/*
 * Runs the video list and player against a local MockWebServer. The list address in the settings
 * points at the server, the list JSON is served from it, and the player then requests the chosen
 * file there. Retrofit is primed inside list() before the list is opened. Each test then checks
 * either the player's controls or what an error response leaves behind. tearDown clears the
 * settings property and stops the server after every test.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.content.pm.ActivityInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Ui
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty("ads.settings")
        server.shutdown()
    }

    /** Home's list tile opens ListActivity on the simlive address; waits for its answer. */
    private fun list(answer: MockResponse): ListActivity {
        server.enqueue(answer)
        // Retrofit picks its callback thread once, by the VM name: the main looper on Android.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Loading the class runs its static initializer now, while the name still reads Dalvik.
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        Ui.settings("""{"values": {"simlive": "${server.url("/list/")}#"}}""")
        Ui.click(Ui.home().bind.etx)
        val list = Ui.follow(ListActivity::class.java)
        // Fails if the list request does not arrive within five seconds.
        assertEquals("/list/", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The call runs off the main thread, so short real sleeps alternate with Ui.idle, giving
        // its answer time to be handed over.
        repeat(20) { Thread.sleep(50); Ui.idle(20) }
        return list
    }

    private fun uri(p: VideoPlayActivity) = p.player.currentMediaItem!!.playbackProperties!!.uri.toString()

    @Test
    fun listOpensPlayerAndControlsWork() {
        val links = (0..2).map { server.url("/v$it.mp4").toString() }
        // Three entries whose links point back at the server, so the player's request can be
        // checked.
        val list = list(MockResponse().setBody(links.joinToString(",", "[", "]") { """{"title":"t","image":"","link":"$it"}""" }))
        val rv = list.bind.VideoRV
        assertEquals(3, rv.childCount)
        Ui.click(rv.getChildAt(1))
        val p = Ui.follow(VideoPlayActivity::class.java)
        assertEquals(links[1], uri(p))
        // The player fetched the chosen file from the server.
        assertEquals("/v1.mp4", server.takeRequest(5, TimeUnit.SECONDS)!!.path)

        // Locking hides the controls and shows only the lock button, and tapping lock reverses
        // that.
        Ui.click(p.findViewById(R.id.unlock))
        assertEquals(View.INVISIBLE, p.root.visibility)
        assertEquals(View.VISIBLE, p.lock.visibility)
        Ui.click(p.lock)
        assertEquals(View.VISIBLE, p.root.visibility)
        assertEquals(View.INVISIBLE, p.lock.visibility)

        val icons = p.findViewById<RecyclerView>(R.id.recyclerview_icon)
        // The first icon turns the screen to landscape, and the second opens a speed list whose
        // entry 3 is 1.5x.
        Ui.click(icons.getChildAt(0))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.requestedOrientation)
        Ui.click(icons.getChildAt(1))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
        assertEquals(1.5f, p.player.playbackParameters.speed)

        Ui.click(p.findViewById(R.id.exo_prev))
        assertEquals(links[0], uri(p))
        // Two nexts from the first item reach the last one, index 2, and the chosen speed survives
        // the item changes.
        Ui.click(p.findViewById(R.id.exonext))
        Ui.click(p.findViewById(R.id.exonext))
        assertEquals(2, p.position)
        assertEquals(1.5f, p.player.playbackParameters.speed)
        // Next past the last item finishes the player.
        Ui.click(p.findViewById(R.id.exonext))
        assertTrue(p.isFinishing)

        // Restarted from the same intent to test the back button.
        val again = Ui.start(VideoPlayActivity::class.java, p.intent)
        Ui.click(again.findViewById(R.id.video_back))
        assertTrue(again.isFinishing)
        // Back leaves the player idle.
        assertEquals(Player.STATE_IDLE, again.player.playbackState)
    }

    @Test
    fun non200LeavesListEmpty() {
        // A 404 answer never sets an adapter on the list.
        assertNull(list(MockResponse().setResponseCode(404)).bind.VideoRV.adapter)
    }
}
