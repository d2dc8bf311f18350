/*
 * Robolectric tests for small glue classes around ExoPlayer dispatchers, media formats and
 * platform APIs. Each test checks, through Calls fakes or the objects the class changed, that the
 * class forwards its arguments to the right callback.
 */
package app.listeners

import android.app.job.JobInfo
import android.content.ComponentName
import android.content.res.Configuration
import android.graphics.drawable.*
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.TextPaint
import android.view.*
import androidx.appcompat.app.AppCompatActivity
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.io.IOException
import java.nio.file.*
import java.nio.file.attribute.BasicFileAttributes
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerGlueTest {
    /**
     * JUnit makes a new instance for each test, so recorded calls never carry over between tests.
     */
    private val calls = Calls()

    @Test fun rendererRunnablesReachTheDispatchersListener() {
        val h = Handler(Looper.getMainLooper())
        val audio = AudioRendererEventListener.EventDispatcher(h, calls.fake<AudioRendererEventListener>())
        val video = VideoRendererEventListener.EventDispatcher(h, calls.fake<VideoRendererEventListener>())
        val counters = DecoderCounters()
        AudioUnderrunRunnable(audio, 1, 2, 3).run()
        AudioEnabledDisabledRunnable(audio, counters, 1).run()
        // The last argument selects the event: 1 gives onAudioEnabled and 0 gives onAudioDisabled,
        // both with the same counters.
        AudioEnabledDisabledRunnable(audio, counters, 0).run()
        DecoderInitializedRunnable(audio, "a", 4, 5, 0).run()
        // The same runnable serves audio and video dispatchers. The int arguments arrive as longs,
        // as the expected lists show.
        DecoderInitializedRunnable(video, "v", 6, 7, 1).run()
        assertEquals(listOf(listOf("onAudioUnderrun", 1, 2L, 3L), listOf("onAudioEnabled", counters),
            listOf("onAudioDisabled", counters), listOf("onAudioDecoderInitialized", "a", 4L, 5L),
            listOf("onVideoDecoderInitialized", "v", 6L, 7L)), calls)
    }

    @Test fun analyticsEventsReachTheirCallbacks() {
        val listener = calls.fake<AnalyticsListener>()
        // Types 0 to 5 give seven callbacks, because type 3 raises onDrmSessionAcquired twice.
        // Both calls get the null event time, and the second also gets 9.
        for (type in 0..5) AnalyticsEventInvoker(null, 9, type).invoke(listener)
        assertEquals(listOf("onPlaybackSuppressionReasonChanged", "onRepeatModeChanged", "onTimelineChanged",
            "onDrmSessionAcquired", "onDrmSessionAcquired", "onPlaybackStateChanged", "onAudioSessionIdChanged"), calls.names())
        assertEquals(listOf(listOf("onDrmSessionAcquired", null), listOf("onDrmSessionAcquired", null, 9)), calls.subList(3, 5))
    }

    @Test fun loadErrorTakesWindowAndPeriodFromTheDispatcher() {
        val id = MediaSource.MediaPeriodId(Any())
        val error = IOException()
        // The call reports the dispatcher's window index 3 and period id, followed by the
        // notifier's own remaining arguments unchanged.
        LoadErrorNotifier(MediaSourceEventListener.EventDispatcher().withParameters(3, id, 0),
            calls.fake<MediaSourceEventListener>(), null, null, error, true).run()
        assertEquals(listOf(listOf("onLoadError", 3, id, null, null, error, true)), calls)
    }

    @Test fun mediaHelpersUseTheFactoryAndSentinels() {
        val factory = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(RuntimeEnvironment.getApplication()))
        val uri = Uri.parse("http://127.0.0.1/v.mp4")
        assertEquals(uri, MediaSourceHelper.createMediaSourceFromUri(factory, uri).mediaItem.playbackProperties!!.uri)
        assertSame(factory, MediaSourceHelper.passThroughFactory(factory, null))
        assertEquals(C.TIME_UNSET, BandwidthMeterHelper.getUnsetTimeUs(null))
        val f = MediaFormat()
        // An empty format gives the fallback values. Frame rate and width are -1. Rotation,
        // unknown integer keys and encoder delay are 0. Pixel aspect ratio is 1, and subsample
        // offset is Long.MAX_VALUE.
        assertEquals(listOf(-1f, -1, 0, 0, 1f, Long.MAX_VALUE, 0), listOf(MediaFormatHelper.getFrameRate(f), MediaFormatHelper.getWidth(f),
            MediaFormatHelper.getRotationDegrees(f), MediaFormatHelper.getIntegerByKey(f, "k"), MediaAndNotificationCompat.getPixelAspectRatio(f),
            MediaAndNotificationCompat.getSubsampleOffsetUs(f), MediaAndNotificationCompat.getEncoderDelay(f)))
        // Once width is set, getWidth returns it instead of -1.
        f.setInteger("width", 640)
        assertEquals(640, MediaFormatHelper.getWidth(f))
    }

    @Test fun platformHelpersApplyTheirArguments() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val job = JobInfo.Builder(1, ComponentName(act, "J")).also {
            JobAndFileHelper.setBatteryNotLowRequired(it, true); JobAndFileHelper.requireStorageNotLow(it) }.build()
        val dir = Files.createTempDirectory("walk").also { Files.createFile(it.resolve("f")) }
        val seen = mutableListOf<Path>()
        // Depth 0 leaves the file inside unvisited. Only dir itself is expected in seen.
        JobAndFileHelper.walkFiles(dir, emptySet<Any>(), 0, object : SimpleFileVisitor<Path>() {
            override fun visitFile(f: Path, a: BasicFileAttributes) = FileVisitResult.CONTINUE.also { seen.add(f) } })
        val layers = LayerDrawable(arrayOf(ColorDrawable(), ColorDrawable()))
        // The assertions read back layer 1, the second layer, as CENTER with height 9.
        PlatformApiHelper.setLayerGravityCenter(layers); PlatformApiHelper.setLayerSize(layers, 7, 9)
        // The last line is expected to end at 5, so only the first five characters are laid out.
        val layout = StaticLayoutBuilderFactory.obtainStaticLayoutBuilder("hello world", 5, TextPaint(), 500).build()
        val config = Configuration().also { AudioFocusHelper.setColorMode(it, 5) }
        var ran = 0
        // The executor runs work inline. Together with the back callback, ran reaches 2.
        TaskExecutorHelper.executeSerially(WorkManagerTaskExecutor { it.run() }) { ran++ }
        BackInvokeCallback { ran++ }.onBackInvoked()
        // The expected request code 12345 is read back from the activity shadow.
        PlatformServiceHelper.requestPermissionsWithCode(act, arrayOf("p"))
        // localeListEquals must be true for two default lists and false when one side is null.
        assertEquals(listOf(true, true, listOf(dir), Gravity.CENTER, 9, 5, 5, 2, 12345, true, false),
            listOf(job.isRequireBatteryNotLow, job.isRequireStorageNotLow, seen, layers.getLayerGravity(1), layers.getLayerHeight(1),
                layout.getLineEnd(layout.lineCount - 1), config.colorMode, ran,
                shadowOf(act).lastRequestedPermission.requestCode, PlatformCompatUtil.localeListEquals(LocaleList.getDefault(), LocaleList.getDefault()),
                PlatformCompatUtil.localeListEquals(null, LocaleList.getDefault())))
    }
}
