/*
 * Drives small callback and task classes of app.listeners against real transport, Firebase, Guava,
 * javac and Android objects under Robolectric, and checks what each one passes to its target. A
 * shared Calls recorder makes the fakes and keeps the order of the calls made on them, so most
 * assertions compare recorded method names and arguments. The uploader fixture is built once per
 * test from those fakes, a direct executor and a guard whose failure is switched by the locked
 * flag. Because pending and locked are read at call time, a test can change them after
 * construction.
 */
package app.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.view.*
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.datatransport.TransportFactory
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.*
import com.google.android.datatransport.runtime.scheduling.persistence.*
import com.google.android.datatransport.runtime.synchronization.*
import com.google.android.datatransport.runtime.time.Clock
import com.google.auto.common.BasicAnnotationProcessor
import com.google.common.collect.ImmutableSetMultimap
import com.google.common.collect.Tables
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.abt.component.AbtComponent
import com.google.firebase.components.*
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.*
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector
import com.google.firebase.perf.util.Timer
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.sun.source.util.JavacTask
import java.util.concurrent.*
import java.util.stream.Stream
import javax.annotation.processing.ProcessingEnvironment
import javax.lang.model.element.Element
import javax.tools.ToolProvider
import kotlin.streams.toList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceGlueTest {
    private val app = RuntimeEnvironment.getApplication()
    private val calls = Calls()
    private val tc = TransportContext.builder().setBackendName("b").build()
    private var pending = false
    private var locked = false
    /**
     * The lambda maps the name of the called method to the fake's return value. The map is rebuilt
     * on every call, so it sees the current value of pending, and names that are not in the map
     * give null.
     */
    private val store = calls.fake<EventStore> { mapOf("hasPendingEventsFor" to pending, "loadBatch" to listOf<Any>(), "loadActiveContexts" to listOf(tc))[it] }
    private val health = calls.fake<ClientHealthMetricsStore>()
    private val guard = object : SynchronizationGuard {
        // Stands in for a guard that cannot take its lock: while locked is true the section body
        // never runs, and SynchronizationException reaches the caller instead.
        override fun <T> runCriticalSection(s: SynchronizationGuard.CriticalSection<T>): T = if (locked) throw SynchronizationException("x", null) else s.execute()
    }
    /**
     * Both clocks read 0 and the executor runs each task inline, so all of the uploader's work
     * finishes before run() returns and the recorded order is deterministic.
     */
    private val uploader = Uploader(app, calls.fake<BackendRegistry>(), store, calls.fake<WorkScheduler>(), Executor { it.run() }, guard, Clock { 0 }, Clock { 0 }, health)

    @Test fun uploadCleansThenUploadsOrReschedulesAndAlwaysCallsBack() {
        var done = 0
        // With the host's default network present, the task goes on after cleanUp to the backend
        // lookup (get) and then to the pending-events check.
        UploadTask(uploader, tc, 2) { done++ }.run()
        assertEquals(listOf("cleanUp", "get", "hasPendingEventsFor"), calls.names().take(3))
        // Clearing limits the next assertion to the two later runs.
        calls.clear()
        // Without an active network the task records cleanUp and then reschedules instead of
        // uploading, with the attempt number raised by one, so 2 becomes 3.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        UploadTask(uploader, tc, 2) { done++ }.run()
        locked = true
        // With the guard failing, cleanUp is never recorded, yet the task still reschedules, here
        // from 5 to 6.
        UploadTask(uploader, tc, 5) { done++ }.run()
        assertEquals(listOf(listOf("cleanUp"), listOf("schedule", tc, 3), listOf("schedule", tc, 6)), calls)
        // The callback ran once per task, including the run whose guard threw.
        assertEquals(3, done)
    }

    @Test fun criticalSectionsReadAndResetTheStores() {
        pending = true
        // The integer picks the query: 0 returns hasPendingEventsFor's answer, true here, and 1
        // returns loadBatch's empty list.
        assertEquals(listOf(true, listOf<Any>()), (0..1).map { PendingEventsCriticalSection(uploader, tc, it).execute() })
        // WorkInitializer is built through HiddenMembers from the constructor with exactly these
        // parameter types, in this order.
        val init = HiddenMembers.make(WorkInitializer::class.java, arrayOf(Executor::class.java, EventStore::class.java,
            WorkScheduler::class.java, SynchronizationGuard::class.java), Executor { it.run() }, store, calls.fake<WorkScheduler>(), guard)
        // Run in this order, they record the health store's loadClientMetrics, the uploader's
        // resetClientMetrics and the store's cleanUp. The initializer then records
        // loadActiveContexts, followed by one schedule per active context.
        listOf(MultiCallback(8, health), MultiCallback(9, uploader), MultiCallback(10, store), MultiCallback(11, init)).forEach { it.execute() }
        assertEquals(listOf("hasPendingEventsFor", "loadBatch", "loadClientMetrics", "resetClientMetrics", "cleanUp", "loadActiveContexts", "schedule"), calls.names())
        // loadActiveContexts answers only tc, so exactly one schedule is recorded, and it starts
        // at attempt 1.
        assertEquals(listOf("schedule", tc, 1), calls.last())
    }

    @Test fun componentIdsReachTheirRegistrars() {
        // The app is initialized under its own name so it does not clash with a default
        // FirebaseApp, and the direct executor keeps component creation on the test thread.
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build()
        val c = ComponentRuntime.builder(Executor { it.run() }).addComponentRegistrar(ExecutorsRegistrar())
            .addComponent(Component.of(app, Context::class.java))
            .addComponent(Component.of(FirebaseApp.initializeApp(app, options, "glue"), FirebaseApp::class.java)).build()
        // Each id asks the same runtime for one component.
        val made = (0..9).map { ComponentRegistrarFactory(it).create(c) }
        // These are the expected types for ids 0 through 9, in order. The assertion message is the
        // created object, so a failure shows what an id actually produced.
        listOf(AbtComponent::class.java, ScheduledExecutorService::class.java, ScheduledExecutorService::class.java,
            ScheduledExecutorService::class.java, UiExecutor::class.java, TransportFactory::class.java, FirebaseInstallations::class.java,
            FirebaseMessaging::class.java, FirebasePerformance::class.java, DefaultUserAgentPublisher::class.java)
            .zip(made).forEach { (type, m) -> assertTrue("$m", type.isInstance(m)) }
        // Ids 1 to 3 must give three distinct executor instances, not one shared instance.
        assertEquals(3, made.subList(1, 4).toSet().size)
    }

    @Test fun comparatorFiltersAndAnnotationFunctionsGiveTheirValues() {
        val cells = listOf(Tables.immutableCell("b", 1, 0), Tables.immutableCell("a", 2, 0), Tables.immutableCell("a", 1, 0))
        // Cells are ordered by row, then by column: (a,1), (a,2), (b,1), which is the input
        // reversed.
        assertEquals(cells.reversed(), cells.sortedWith(CellComparator(naturalOrder<String>(), naturalOrder<Int>())))
        // With null comparators for row and column, this pair compares equal even though the rows
        // differ.
        assertEquals(0, CellComparator(null, null).compare(cells[0], cells[1]))
        // The system compiler needs a JDK at test time. It supplies real Elements, so annotation
        // mirrors and values can be read without running annotation processing.
        val elements = (ToolProvider.getSystemJavaCompiler().getTask(null, null, null, null, null, null) as JavacTask).elements
        val runnable = elements.getTypeElement("java.lang.Runnable")
        val fi = elements.getTypeElement("java.lang.FunctionalInterface")
        val deprecated = elements.getTypeElement("java.lang.Deprecated")
        // Runnable's first annotation is @FunctionalInterface, so only the predicate built for
        // that type matches it.
        assertEquals(listOf(true, false), listOf(fi, deprecated).map { AnnotationMirrorPredicate(it).test(runnable.annotationMirrors[0]) })
        // Filter 0 rejects null and accepts the element, and filter 1 accepts the element too.
        assertEquals(listOf(true, false, true), listOf(ElementFilter(0).test(runnable), ElementFilter(0).test(null), ElementFilter(1).test(runnable)))
        val since = deprecated.enclosedElements.first { it.simpleName.contentEquals("since") }
        // Mode 1 answers with the map entry for the element's simple name, here since.
        assertEquals("v", AnnotationValueFunction(1, mapOf("since" to "v")).apply(since))
        val step = object : BasicAnnotationProcessor.Step {
            // One name resolves to a type and one does not.
            override fun annotations() = setOf("java.lang.FunctionalInterface", "no.Such")
            override fun process(e: ImmutableSetMultimap<String, Element>) = setOf<Element>()
        }
        val processor = object : BasicAnnotationProcessor() { override fun steps() = listOf(step) }
        // The fake environment answers only getElementUtils, and every other request returns null.
        processor.init(calls.fake<ProcessingEnvironment> { if (it == "getElementUtils") elements else null })
        // Mode 0 turns the step into a stream of its annotation types, and that stream holds only
        // FunctionalInterface, without the unresolved name.
        assertEquals(listOf(fi), (AnnotationValueFunction(0, processor).apply(step) as Stream<*>).toList())
    }

    @Test fun memoryFocusAndAdConfigHelpers() {
        val collector = MemoryGaugeCollector()
        // Of these three runs (int 0, int 1, and a null timer), only two add a reading to the
        // collector.
        MemoryReadingTask(collector, Timer(), 0).run()
        MemoryReadingTask(collector, Timer(), 1).run()
        MemoryReadingTask(collector, null, 0).run()
        assertEquals(2, collector.memoryMetricReadings.size)
        // The view must be focusable in touch mode, or a focus request made from a touch would not
        // take.
        val v = View(app).apply { isFocusableInTouchMode = true }
        // The listener returns false, leaving the touch to the view, and still moves focus to it.
        assertFalse(FocusOnTouchListener().onTouch(v, null))
        assertTrue(v.hasFocus())
        val builder = AdView(app, "id", AdSize.BANNER_HEIGHT_50).buildLoadAdConfig()
        // withBid returns the same builder it was given.
        assertSame(builder, AdLoadConfigHelper.withBid(builder, "bid"))
        // This call is only checked to complete without throwing.
        AdLoadConfigHelper.buildLoadConfig(builder)
    }
}
