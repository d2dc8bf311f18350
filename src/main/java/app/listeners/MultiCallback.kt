/*
 * Implements many unrelated library callback interfaces in one class; each override casts value to
 * the object that callback works on and does that object's work. Where one interface method covers
 * several cases, kind picks the branch. Several overrides reach library fields and methods through
 * HiddenMembers get, set, call and make, passing the owning class, the member name and, for calls,
 * the parameter types. An instance only works for the interface matching its kind and value; any
 * other use fails its cast at run time.
 */
package app.listeners

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.decoder.SimpleDecoder
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import java.io.File
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import okhttp3.Call
import okhttp3.EventListener

// Shared callback implementation; [kind] selects the behaviour where one interface method serves several cases.
class MultiCallback(val kind:Int,val value:Any?): Interpolator,InputConnectionCompat.OnCommitContentListener,FileDownloadTask.Callback,
    DaemonRequest.Callback,LoginClient.OnCompletedListener,ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    OutputBuffer.Owner<OutputBuffer>,TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AccessibilityViewCommand,CanvasCompat.CanvasOperation,Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    Continuation<Any?, Any?>,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>, EventListener.Factory {


    /**
     * Treats the String in value as an Easing description, looks the curve up again on every call
     * and samples it at v through Double.
     */
    override fun getInterpolation(v: Float): Float {
        return Easing.getInterpolator(value as String?).get(v.toDouble())
            .toFloat()

    }

    /**
     * Turns committed keyboard content into a ContentInfoCompat and offers it to the View in value
     * through ViewCompat.performReceiveContent.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val view = value as View
        var extras = opts
        // On API 25 and above, when the input method grants read permission, that permission is
        // requested before the URI is used; if the request throws, the content is rejected by
        // returning false.
        if (Build.VERSION.SDK_INT >= 25 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
            // The platform InputContentInfo goes into a copy of the extras, so the caller's Bundle
            // is left unchanged, and a new Bundle is made when none was given.
            val info = inputContentInfo.unwrap() as InputContentInfo?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }

        // The content URI becomes the single item of a ClipData that carries the content's
        // description.
        val clipData: ClipData = ClipData(
            inputContentInfo.getDescription(),
            ClipData.Item(inputContentInfo.getContentUri())
        )
        val builder = ContentInfoCompat.Builder(
            clipData,
            ContentInfoCompat.SOURCE_INPUT_METHOD
        ).setLinkUri(inputContentInfo.getLinkUri()).setExtras(extras)
        val result = ViewCompat.performReceiveContent(view, builder.build())
        // If the system handled it (i.e. result == null), then the implementation of
        // InputConnectionCompat.onCommitContent should also return true. Otherwise, return false.
        // That typically means that we fall back to the default implementation so the app can
        // handle the insertion when the system does not handle it.
        return result == null
    }

    /**
     * Runs when the model file download finishes. If Model.build returns a model, each TaskHandler
     * in value gets its rule file downloaded with a callback holding that handler and the model; a
     * null model skips every handler.
     */
    override fun onComplete(modelFile: File) {
        val model = Model.build(modelFile)
        if (model != null) {
            // Download the rule file of every task handler that depends on this model
            for (handler in value as List<ModelManager.TaskHandler>) {
                // The name joins use case, version id and a rule suffix, so use case X with
                // version 2 gives X_2_rule.
                val ruleName = "${handler.useCase}_${handler.versionId}_rule"
                HiddenMembers.call(
                    ModelManager.TaskHandler.Companion, ModelManager.TaskHandler.Companion::class.java, "download",
                    arrayOf(String::class.java, String::class.java, FileDownloadTask.Callback::class.java),
                    handler.ruleUri,
                    ruleName,
                    RuleDownloadCallback(handler, model)
                )
            }
        }
    }

    /**
     * Delivers a GraphResponse to the FacebookCallback stored in the dialog in value: kind 3 for
     * ContextChooseDialog, 4 for ContextCreateDialog, any other for ContextSwitchDialog. With no
     * callback the response is ignored; an error becomes onError with its message, otherwise
     * onSuccess gets a Result built from the response.
     */
    override fun onCompleted(response: GraphResponse?) {
        when(kind){

            3->{
                val callback = HiddenMembers.get(value, ContextChooseDialog::class.java, "callback") as FacebookCallback<ContextChooseDialog.Result>?
                if (callback != null) {
                    // The response is asserted non-null, so a null response with a registered
                    // callback throws.
                    val error = response!!.error
                    if (error != null) {
                        callback.onError(FacebookException(error.errorMessage))
                    } else {
                        callback.onSuccess(ContextChooseDialog.Result(response))
                    }
                }
            }
            4->{
                val callback = HiddenMembers.get(value, ContextCreateDialog::class.java, "callback") as FacebookCallback<ContextCreateDialog.Result>?
                if (callback != null) {
                    val error = response!!.error
                    if (error != null) {
                        callback.onError(FacebookException(error.errorMessage))
                    } else {
                        callback.onSuccess(HiddenMembers.make(ContextCreateDialog.Result::class.java, arrayOf(GraphResponse::class.java), response))
                    }
                }
            }
            else -> {
                val callback = HiddenMembers.get(value, ContextSwitchDialog::class.java, "callback") as FacebookCallback<ContextSwitchDialog.Result>?
                if (callback != null) {
                    val error = response!!.error
                    if (error != null) {
                        callback.onError(FacebookException(error.errorMessage))
                    } else {
                        callback.onSuccess(HiddenMembers.make(ContextSwitchDialog.Result::class.java, arrayOf(GraphResponse::class.java), response))
                    }
                }
            }

        }
    }

    /**
     * Runs as a SynchronizationGuard critical section chosen by kind. Kind 8 loads client health
     * metrics from the store in value, 9 resets the metrics in the Uploader's store, 10 cleans up
     * the EventStore, and any other kind reschedules work.
     */
    override fun execute(): Any? {

        when(kind)
        {

            8->
                return (value as ClientHealthMetricsStore).loadClientMetrics()
            9->
            {
                (HiddenMembers.get(value, Uploader::class.java, "clientHealthMetricsStore") as ClientHealthMetricsStore).resetClientMetrics()
                return null
            }
            10 ->
                return (value as EventStore).cleanUp()
            else->
            {
                // For each active transport context in the initializer's store, work is scheduled
                // through its scheduler, passing 1 as the attempt count.
                val workInitializer = value as WorkInitializer
                for (transportContext in (HiddenMembers.get(workInitializer, WorkInitializer::class.java, "store") as EventStore).loadActiveContexts()) {
                    (HiddenMembers.get(workInitializer, WorkInitializer::class.java, "scheduler") as WorkScheduler)
                        .schedule(transportContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Runs once the deferred Crashlytics native component becomes available. It logs this, takes
     * the component from the provider and stores it in the proxy's availableNativeComponent
     * AtomicReference, so later reads of that reference see it.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val proxy = value as CrashlyticsNativeComponentDeferredProxy
        Logger.getLogger().d("Crashlytics native component now available.")
        val component = provider.get()
        (HiddenMembers.get(proxy, CrashlyticsNativeComponentDeferredProxy::class.java, "availableNativeComponent") as AtomicReference<CrashlyticsNativeComponent>).set(component)
    }

    /**
     * Task continuation chosen by kind: 18 finishes sending a Crashlytics report, 19 releases a
     * waiting thread, and any other kind returns the result of the Task in value.
     */
    override fun then(task: Task<Any?>): Any? {

        return when(kind){

            18->
            {
                // A failed enqueue is logged with its exception and yields false, and the report
                // file is kept.
                if (!task.isSuccessful) {
                    Logger.getLogger()
                        .w(
                            "Crashlytics report could not be enqueued to DataTransport",
                            task.exception
                        )
                    false
                } else {
                    val reportWithSessionId = task.result as CrashlyticsReportWithSessionId
                    Logger.getLogger()
                        .d(
                            "Crashlytics report successfully enqueued to DataTransport: " + reportWithSessionId.getSessionId()
                        )
                    val reportFile = reportWithSessionId.reportFile
                    // After a successful enqueue the local report file is deleted; a failed delete
                    // only logs a warning, and the result is still true.
                    if (reportFile.delete()) {
                        Logger.getLogger()
                            .d("Deleted report file: " + reportFile.path)
                    } else {
                        Logger.getLogger()
                            .w("Crashlytics could not delete report file: " + reportFile.path)
                    }
                    true
                }

            }
            19->
            {
                // Counting the latch down lets a thread waiting on it continue. The task's own
                // result is ignored and null is returned.
                val countDownLatch = value as CountDownLatch
                countDownLatch.countDown()
                null
            }
            else->{
                (value as Task<*>).result
            }


        }

    }

    /**
     * Ignores the fetched ConfigContainer and returns an already completed Task holding the
     * FetchResponse in value.
     */
    override fun then(taskOutput: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
       return Tasks.forResult((value as ConfigFetchHandler.FetchResponse))
    }

    /**
     * Hands the image response to the processResponse method of the ProfilePictureView in value.
     */
    override fun onCompleted(result: ImageResponse?) {
        HiddenMembers.call(value as ProfilePictureView, ProfilePictureView::class.java, "processResponse", arrayOf(ImageResponse::class.java), result)
    }

    /**
     * Passes the canvas to the MaskableFrameLayout method named in the string, on the layout held
     * in value.
     */
    override fun run(canvas: Canvas) {
        HiddenMembers.call(value as MaskableFrameLayout, MaskableFrameLayout::class.java, "lambda\$dispatchDraw\$1", arrayOf(Canvas::class.java), canvas)
    }

    /**
     * Ends a login flow. It clears the LoginFragment's request, maps CANCEL to RESULT_CANCELED and
     * any other code to RESULT_OK, and puts the result into an Intent extra.
     */
    override fun onCompleted(result: LoginClient.Result) {
        HiddenMembers.set(value as LoginFragment, LoginFragment::class.java, "request", null)
        val resultCode = if (result.code ==
            LoginClient.Result.Code.CANCEL
        ) Activity.RESULT_CANCELED else Activity.RESULT_OK
        val resultBundle = Bundle()
        resultBundle.putParcelable("com.facebook.LoginFragment:Result", result)
        val intent = Intent()
        intent.putExtras(resultBundle)
        // The earlier cast smart-casts value to LoginFragment. The activity gets the result and is
        // finished only while the fragment is still added.
        val activity: Activity? = value.activity
        if (value.isAdded && activity != null) {
            activity.setResult(resultCode, intent)
            activity.finish()
        }
    }

    /**
     * Returns the buffer to the SimpleSubtitleDecoder in value through releaseOutputBuffer, which
     * is declared on SimpleDecoder.
     */
    override fun releaseOutputBuffer(sameBuffer: OutputBuffer) {
        val buffer = sameBuffer as SubtitleOutputBuffer?
        HiddenMembers.call(value as SimpleSubtitleDecoder, SimpleDecoder::class.java, "releaseOutputBuffer", arrayOf(OutputBuffer::class.java), buffer)
    }

    /**
     * Maps a time in microseconds to a sample number using the FlacStreamMetadata in value.
     */
    fun timeUsToTargetTime(timeUs: Long): Long {
        return (value as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Builds a RandomTrackSelection for the definition's group, tracks and type, reusing the
     * factory's Random so every selection it creates shares one random source.
     */
    override fun createAdaptiveTrackSelection(trackSelectionDefinition: ExoTrackSelection.Definition): ExoTrackSelection {
        (value as RandomTrackSelection.Factory).apply {
            // The factory's random is passed as the last constructor argument.
            return RandomTrackSelection(
                trackSelectionDefinition.group,
                trackSelectionDefinition.tracks, trackSelectionDefinition.type,
                HiddenMembers.get(this, RandomTrackSelection.Factory::class.java, "random") as Random
            )
        }

    }

    /**
     * Expands or collapses the bottom sheet through the drag handle in value; the returned Boolean
     * reports whether the action was performed.
     */
    override fun perform(view: View, args: AccessibilityViewCommand.CommandArguments?): Boolean {
        (value as BottomSheetDragHandleView).apply {
            return HiddenMembers.call(this, BottomSheetDragHandleView::class.java, "expandOrCollapseBottomSheetIfPossible", arrayOf()) as Boolean

        }

    }

    /**
     * Returns the one EventListener in value for every call, so all calls share it.
     */
    override fun create(call: Call): EventListener {
        return (value as EventListener)
    }

}
