/*
 * Robolectric tests that build real library objects and then check what the target received or
 * became. MultiCallback is created from a number and a target. Each test calls one of its methods,
 * and the asserts inspect the target afterwards. The targets include views, track groups, Facebook
 * dialogs, Crashlytics reports, subtitle decoders and bottom sheets. All of them share one set-up
 * activity and a Material 3 themed context.
 */
package app.listeners

import android.app.Activity
import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.*
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.*
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentActivity
import com.brilafen.vpnprivate.maxvpnpro.Ui
import com.facebook.*
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.*
import com.facebook.internal.FacebookDialogBase
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.SimpleOutputBuffer
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.text.*
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.crashlytics.internal.*
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.inject.Deferred
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.*
import okhttp3.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.material.R as MR

@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Material 3 theme, so the drag handle and MaskableFrameLayout can resolve their theme
     * attributes.
     */
    private val ctx = ContextThemeWrapper(act, MR.style.Theme_Material3_Light_NoActionBar)

    init {
        // The Facebook SDK has to be initialised before its dialogs, requests and picture views
        // are built.
        FacebookSdk.setApplicationId("1"); FacebookSdk.setClientToken("1"); FacebookSdk.sdkInitialize(app)
    }

    @Test fun valueKindsGiveTheirValues() {
        val view = View(act)
        var received: ContentInfoCompat? = null
        // The listener stores what it receives, and returning null consumes all of it.
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, c -> received = c; null }
        val uri = Uri.parse("content://a/b")
        // The committed URI must pass through the view's receive-content listener, and
        // onCommitContent must return true.
        assertTrue(MultiCallback(0, view).onCommitContent(InputContentInfoCompat(uri, ClipDescription("d", arrayOf("image/png")), null), 0, null))
        assertEquals(uri, received!!.clip.getItemAt(0).uri)
        val group = TrackGroup(Format.Builder().setId("1").build(), Format.Builder().setId("2").build())
        val selection = MultiCallback(0, RandomTrackSelection.Factory(1)).createAdaptiveTrackSelection(ExoTrackSelection.Definition(group, intArrayOf(0, 1), 0))
        val response = ConfigFetchHandler.FetchResponse()
        val call = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1/").build())
        // Each position pairs an expected value with one target. "linear" returns its input, 0.25.
        // One second at 48000 Hz is sample 1 000 000 × 48000 / 1 000 000 = 48000, which is below
        // the 96000 total. The selection keeps the group and both tracks. then returns the fetch
        // response, and create returns EventListener.NONE.
        assertEquals(listOf(0.25f, 48000L, group, 2, response, EventListener.NONE), listOf(MultiCallback(0, "linear").getInterpolation(0.25f),
            MultiCallback(0, FlacStreamMetadata(16, 16, 0, 0, 48000, 2, 16, 96000, arrayListOf(), arrayListOf<PictureFrame>())).timeUsToTargetTime(1_000_000),
            selection.trackGroup, selection.length(), MultiCallback(0, response).then(ConfigContainer()).result,
            MultiCallback(0, EventListener.NONE).create(call)))
    }

    @Test fun facebookResultsReachDialogCallbacksPictureAndLogin() {
        val got = mutableListOf<Any?>()
        fun <R> register(d: FacebookDialogBase<*, R>) = d.also {
            it.registerCallback(CallbackManager.Factory.create(), object : FacebookCallback<R> {
                override fun onSuccess(result: R) { got += result }
                override fun onCancel() {}
                override fun onError(error: FacebookException) { got += error.message }
            })
        }
        val ok = GraphResponse(GraphRequest(), null, null, JSONObject("""{"data":{"id":"c1"}}"""), null, null)
        val bad = GraphResponse(GraphRequest(), null, FacebookRequestError(null, FacebookException("boom")))
        // The three dialogs get first arguments 3, 4 and 5 in turn. Each is expected to report c1
        // from the success and then boom from the error, in that order.
        listOf(register(ContextChooseDialog(act)), register(ContextCreateDialog(act)), register(ContextSwitchDialog(act)))
            .forEachIndexed { i, d -> MultiCallback(3 + i, d).run { onCompleted(ok); onCompleted(bad) } }
        assertEquals(listOf("c1", "boom", "c1", "boom", "c1", "boom"), got.map {
            when (it) { is ContextChooseDialog.Result -> it.contextID; is ContextCreateDialog.Result -> it.contextID; is ContextSwitchDialog.Result -> it.contextID; else -> it }
        })
        val picture = ProfilePictureView(act)
        picture.onErrorListener = object : ProfilePictureView.OnErrorListener { override fun onError(error: FacebookException) { got += error } }
        val request = ImageRequest.Builder(act, Uri.parse("http://127.0.0.1/p")).build()
        // Both responses carry this request, which is stored first as the view's last request
        // through HiddenMembers.
        HiddenMembers.set(picture, ProfilePictureView::class.java, "lastRequest", request)
        repeat(2) { MultiCallback(0, picture).onCompleted(ImageResponse(request, IOException(), false, null)) }
        // Only one of the two failed responses reaches the error listener, so the count goes from
        // six to seven.
        assertEquals(7, got.size)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val fragment = LoginFragment().also { host.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
        // A cancel result finishes the fragment's host activity with RESULT_CANCELED.
        MultiCallback(0, fragment).onCompleted(LoginClient.Result.createCancelResult(null, "c"))
        assertEquals(listOf(Activity.RESULT_CANCELED, true), listOf(shadowOf(host).resultCode, host.isFinishing))
    }

    @Test fun modelDownloadHandsEachHandlerItsModelAndRuleFile() {
        // This builds the JSON header of tensor shapes: three two-dimensional weights, three conv
        // weights and five biases, 11 entries in all.
        val shapes = listOf("embed", "fc1", "fc2").map { "\"$it.weight\":[1,1]" } + (0..2).map { "\"convs.$it.weight\":[1,1,1]" } +
            (listOf("fc1", "fc2") + (0..2).map { "convs.$it" }).map { "\"$it.bias\":[1]" }
        val header = shapes.joinToString(",", "{", "}").toByteArray()
        val model = File.createTempFile("model", "").apply {
            // The layout is a little-endian header length, then the header, then the data. Every
            // dimension is 1, so each tensor holds one float, and 11 × 4 bytes suffice.
            writeBytes(ByteBuffer.allocate(4 + header.size + 4 * shapes.size).order(ByteOrder.LITTLE_ENDIAN).putInt(header.size).put(header).array())
        }
        var followUps = 0
        // The expected rule file name u_3_rule comes from this handler's first and numeric
        // arguments. The hook counts post-execute calls.
        val handler = ModelManager.TaskHandler("u", "a", null, 3, null).setOnPostExecute { followUps++ }
        val other = ModelManager.TaskHandler("v", "a", null, 1, null)
        MultiCallback(0, listOf(handler)).onComplete(model)
        MultiCallback(0, listOf(other)).onComplete(File.createTempFile("bad", ""))
        assertEquals(listOf("u_3_rule", true, 1, null), listOf(handler.ruleFile?.name, handler.model != null, followUps, other.ruleFile))
    }

    @Test fun crashlyticsHandlerAndTaskContinuations() {
        val calls = Calls()
        val proxy = CrashlyticsNativeComponentDeferredProxy(calls.fake<Deferred<CrashlyticsNativeComponent>>())
        // Every call on this component answers true, so hasCrashDataForSession turns true only
        // once handle installs it.
        val component = calls.fake<CrashlyticsNativeComponent> { true }
        assertFalse(proxy.hasCrashDataForSession("s"))
        MultiCallback(0, proxy).handle { component }
        assertTrue(proxy.hasCrashDataForSession("s"))
        val file = File.createTempFile("report", "")
        val report = CrashlyticsReport.builder().setSdkVersion("1").setGmpAppId("g").setPlatform(4).setInstallationUuid("i")
            .setBuildVersion("1").setDisplayVersion("1").build()
        val latch = CountDownLatch(1)
        // The results come in order. A failed task gives false. A report with its session ID gives
        // true and deletes its file. The latch continuation counts down and returns null. A held
        // task gives its result r.
        assertEquals(listOf(false, true, null, "r"), listOf(MultiCallback(18, null).then(Tasks.forException(Exception())),
            MultiCallback(18, null).then(Tasks.forResult(CrashlyticsReportWithSessionId.create(report, "s", file))),
            MultiCallback(19, latch).then(Tasks.forResult(null)), MultiCallback(20, Tasks.forResult("r")).then(Tasks.forResult(null))))
        assertEquals(listOf(false, 0L), listOf(file.exists(), latch.count))
    }

    @Test fun subtitleBufferDragHandleAndCanvasHooks() {
        // decode is never reached, because only an end-of-stream input is queued.
        val decoder = object : SimpleSubtitleDecoder("t") { override fun decode(data: ByteArray, length: Int, reset: Boolean): Subtitle = TODO() }
        decoder.queueInputBuffer(decoder.dequeueInputBuffer()!!.apply { addFlag(C.BUFFER_FLAG_END_OF_STREAM) })
        var out: SubtitleOutputBuffer? = null
        // The output buffer becomes available asynchronously, so it is polled until it appears.
        while (out == null) out = decoder.dequeueOutputBuffer()
        assertTrue(out.isEndOfStream)
        // A foreign buffer fails the cast before the decoder's pool is touched, so the real one still fits back in.
        assertThrows(ClassCastException::class.java) { MultiCallback(0, decoder).releaseOutputBuffer(SimpleOutputBuffer {}) }
        MultiCallback(0, decoder).releaseOutputBuffer(out)
        // Releasing through MultiCallback cleared the flag, which shows the buffer went back to
        // the decoder.
        assertFalse(out.isEndOfStream)
        decoder.release()
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        val behavior = BottomSheetBehavior<FrameLayout>()
        val handle = BottomSheetDragHandleView(ctx)
        val sheet = FrameLayout(ctx).apply { addView(handle) }
        act.setContentView(CoordinatorLayout(ctx).apply { addView(sheet, CoordinatorLayout.LayoutParams(-1, -1).also { it.behavior = behavior }) })
        Ui.idle()
        // perform must return true. After a second of idling, the sheet is expected to be
        // expanded.
        assertTrue(MultiCallback(0, handle).perform(handle, null))
        Ui.idle(1000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        var drawn = 0
        val layout = MaskableFrameLayout(ctx).apply {
            addView(object : View(ctx) { override fun onDraw(canvas: Canvas) { drawn++ } })
            // The layout is measured and laid out at 10 by 10, so the child has an area to draw
            // into.
            measure(10 or View.MeasureSpec.EXACTLY, 10 or View.MeasureSpec.EXACTLY); layout(0, 0, 10, 10)
        }
        // run with this canvas must draw the child exactly once.
        MultiCallback(0, layout).run(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        assertEquals(1, drawn)
    }
}
