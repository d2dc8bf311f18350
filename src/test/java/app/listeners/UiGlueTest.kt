/*
 * Exercises UI callback and listener classes of app.listeners against real Material, AppCompat,
 * Lottie, lifecycle and coroutine objects in a Robolectric activity. Widgets are made from ctx,
 * which wraps the activity in a Material3 theme because Material components need one, and shown
 * attaches a view as the activity's content before it is used. Each test calls a listener directly
 * with a chosen mode number or input and then reads the widget's state. The listeners are
 * therefore checked through their effect on real objects rather than through mocks.
 */
package app.listeners

import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.*
import android.view.*
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.*
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.layer.BaseLayer
import com.airbnb.lottie.model.layer.CompositionLayer
import com.brilafen.vpnprivate.maxvpnpro.Ui
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.snackbar.*
import java.io.IOException
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.google.android.material.R as MR

@RunWith(RobolectricTestRunner::class)
class UiGlueTest {
    private val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val ctx = ContextThemeWrapper(act, MR.style.Theme_Material3_Light_NoActionBar)
    /**
     * setContentView attaches the view to the window, so focus, insets and global-rectangle
     * lookups work on it.
     */
    private fun <T : View> shown(v: T): T = v.also { act.setContentView(it); Ui.idle() }
    /**
     * Builds insets with left, top and right system-window values and a bottom of zero.
     */
    private fun insets(l: Int, t: Int, r: Int) = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(l, t, r, 0)).build()

    @Test fun searchViewListenersShowClearFocusPadAndHide() {
        val sv = shown(SearchView(ctx))
        // Mode 1 opens the search view.
        SearchViewClickHandler(sv, 1).onClick(sv); Ui.idle(500)
        assertTrue(sv.isShowing)
        sv.editText.setText("abc")
        // Mode 2 clears the query text.
        SearchViewClickHandler(sv, 2).onClick(sv)
        assertEquals("", sv.text.toString())
        // Focus task 0 moves focus into the edit text.
        SearchViewFocusTask(sv, 0).run()
        assertTrue(sv.editText.hasFocus())
        // In the default soft-input mode, a touch leaves the edit text focused and the listener
        // does not consume it.
        assertFalse(SearchViewTouchListener(sv).onTouch(sv, null)); Ui.idle()
        assertTrue(sv.editText.hasFocus())
        // Once SOFT_INPUT_ADJUST_NOTHING is applied through updateSoftInputMode, the same touch
        // clears the edit text's focus.
        act.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); sv.updateSoftInputMode()
        assertFalse(SearchViewTouchListener(sv).onTouch(sv, null)); Ui.idle()
        assertFalse(sv.editText.hasFocus())
        // Task 1, run after task 0, leaves the edit text unfocused.
        SearchViewFocusTask(sv, 0).run(); SearchViewFocusTask(sv, 1).run()
        assertFalse(sv.editText.hasFocus())
        // This listener returns true, consuming the touch.
        assertTrue(SearchViewConsumeTouchListener().onTouch(sv, null))
        val l = SearchViewInsetsListener(sv)
        // The two-argument form sizes the status-bar spacer to the top inset, 30.
        l.onApplyWindowInsets(sv, insets(24, 30, 10))
        assertEquals(30, sv.findViewById<View>(MR.id.search_view_status_bar_spacer).layoutParams.height)
        // The three-argument form adds the left and right insets to the starting padding, giving
        // 16+24=40 and 8+10=18, while top 5 and bottom 7 stay as given.
        l.onApplyWindowInsets(sv, insets(24, 30, 10), ViewUtils.RelativePadding(16, 5, 8, 7))
        sv.toolbar.run { assertEquals(listOf(40, 5, 18, 7), listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)) }
        // Mode 0 hides the view again.
        SearchViewClickHandler(sv, 0).onClick(sv); Ui.idle(500)
        assertFalse(sv.isShowing)
    }

    @Test fun appBarKeysExpandNearTopAndCollapseWhenScrolled() {
        val seen = mutableListOf<Boolean>()
        // Records each setExpanded request instead of changing the bar.
        val bar = object : AppBarLayout(ctx) { override fun setExpanded(expanded: Boolean) { seen += expanded } }
        // Measured exactly, so the view has a real 100 by 100 size.
        val v = View(ctx).apply { View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY).let { measure(it, it) } }
        // At scroll 0, a DPAD_UP press asks to expand the bar, and the listener returns false,
        // leaving the key unhandled.
        assertFalse(AppBarKeyEventListener(AppBarLayout.Behavior(), v, bar).onKey(v, 0, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)))
        v.scrollTo(0, 5)
        // Once the view is scrolled by 5, a PAGE_DOWN release seen as an unhandled key asks to
        // collapse the bar.
        assertFalse(AppBarUnhandledKeyListener(AppBarLayout.Behavior(), v, bar).onUnhandledKeyEvent(v, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PAGE_DOWN)))
        assertEquals(listOf(true, false), seen)
    }

    @Test fun marginsComeFromTheFixedOffsets() {
        val p = ViewGroup.MarginLayoutParams(0, 0)
        // The fixed offsets are 16 on the left and 4 on the right.
        val l = MarginInsetsListener(p, 16, 4)
        val i = insets(24, 0, 8)
        // The insets come back unchanged, and applying them twice must not add up.
        repeat(2) { assertSame(i, l.onApplyWindowInsets(View(ctx), i)) }
        // Each margin is offset plus inset, 16+24=40 and 4+8=12, and stays the same after both
        // passes.
        assertEquals(listOf(40, 12), listOf(p.leftMargin, p.rightMargin))
    }

    @Test fun menuProviderAddsDropsAndRemovesByLifecycle() {
        var invalidated = 0
        var prepared = 0
        val helper = MenuHostHelper { invalidated++ }
        val provider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {}
            override fun onMenuItemSelected(item: MenuItem) = false
            override fun onPrepareMenu(menu: Menu) { prepared++ }
        }
        val menu = PopupMenu(ctx, View(ctx)).menu
        val registry = act.lifecycle as LifecycleRegistry
        // Registering with the activity's lifecycle adds an observer and invalidates the menu
        // once.
        helper.addMenuProvider(provider, act)
        val observers = registry.observerCount
        val o = MenuProviderLifecycleObserver(helper, Lifecycle.State.STARTED, provider)
        // ON_STOP is the event down from STARTED, so the provider leaves the menu and the menu is
        // invalidated a second time. The lifecycle observer stays registered.
        o.onStateChanged(act, Lifecycle.Event.ON_STOP)
        helper.onPrepareMenu(menu)
        assertEquals(listOf(0, 2, observers), listOf(prepared, invalidated, registry.observerCount))
        // ON_START brings the provider back.
        o.onStateChanged(act, Lifecycle.Event.ON_START)
        // The remover ignores ON_STOP, so the provider stays and the next prepare reaches it.
        MenuProviderRemover(helper, provider).onStateChanged(act, Lifecycle.Event.ON_STOP)
        helper.onPrepareMenu(menu)
        assertEquals(1, prepared)
        // ON_DESTROY removes the provider outright, which also drops the observer that
        // addMenuProvider registered.
        o.onStateChanged(act, Lifecycle.Event.ON_DESTROY)
        helper.onPrepareMenu(menu)
        assertEquals(listOf(1, observers - 1), listOf(prepared, registry.observerCount))
    }

    @Test fun layerVisibilityTogglesAndInvalidatesOnlyOnChange() {
        // A one-layer composition whose layer is shown only between frames 10 and 50.
        val comp = LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":9,"h":9,
            "layers":[{"ty":3,"ind":1,"ip":10,"op":50,"st":0,"ks":{}}]}""", null).value!!
        var invalidations = 0
        // Counts invalidations instead of redrawing.
        val drawable = object : LottieDrawable() { override fun invalidateSelf() { invalidations++ } }
        val layer = CompositionLayer(drawable, comp.layers[0], emptyList(), comp)
        // visible is a private field of BaseLayer, so it is read and written through
        // HiddenMembers.
        val visible = { HiddenMembers.get(layer, BaseLayer::class.java, "visible") }
        val l = LayerVisibilityListener(layer)
        // Taken after the layer is built, so invalidations made during construction are not
        // counted.
        val before = invalidations
        // Visibility is already false, so the listener changes nothing and does not invalidate.
        l.onValueChanged()
        assertEquals(listOf(false, before), listOf(visible(), invalidations))
        HiddenMembers.set(layer, BaseLayer::class.java, "visible", true)
        // The first call turns visible from true to false and invalidates once, and the second
        // call finds no change and does not invalidate.
        l.onValueChanged(); l.onValueChanged()
        assertEquals(listOf(false, before + 1), listOf(visible(), invalidations))
    }

    @Test fun animatorAndSliderCallbacksReachTheirTargets() {
        val v = View(ctx)
        val arrow = DrawerArrowDrawable(ctx)
        var updated: View? = null
        // A null interpolator makes ValueAnimator linear, so fraction 0.25 gives the animated
        // value 0.25.
        val a = ValueAnimator.ofFloat(0f, 1f).apply { interpolator = null }
        // Each handler mode targets a different object: 0 a view, 1 a fade-through drawable, 2 a
        // drawer arrow. The adapter passes its own view to the callback.
        listOf(AnimationUpdateHandler(0, v), AnimationUpdateHandler(1, FadeThroughDrawable(ColorDrawable(), ColorDrawable())),
            AnimationUpdateHandler(2, arrow), ViewAnimatorUpdateAdapter({ updated = it }, v)).forEach(a::addUpdateListener)
        a.setCurrentFraction(0.25f)
        // At 0.25 the view's alpha is 0 and the arrow's progress follows the animated value. The
        // drawable is only checked not to throw.
        assertEquals(listOf(0f, 0.25f, v), listOf(v.alpha, arrow.progress, updated))
        val s = RangeSlider(ctx)
        val got = mutableListOf<Any>()
        // The notifier passes slider, value and the from-user flag to the listener unchanged.
        RangeSliderNotifier.notifyValueChange({ slider, value, user -> got.add(listOf(slider, value, user)) }, s, 2f, true)
        // A separate recorder shows that stop-tracking reaches the listener together with the
        // slider.
        val touch = Calls().apply { RangeSliderTouchHelper.notifyStopTrackingTouch(fake<RangeSlider.OnSliderTouchListener>(), s) }
        assertEquals(listOf(listOf(s, 2f, true), listOf("onStopTrackingTouch", s)), got + touch)
    }

    @Test fun scrollSendsVisibleBoundsAndAClosedChannelDropsIt() = runBlocking {
        val v = shown(View(ctx))
        val r = Rect().also { v.getGlobalVisibleRect(it) }
        // onScrollChanged cannot suspend, so capacity 1 lets its value be buffered with no
        // receiver waiting. The value received is the view's global visible rectangle.
        assertEquals(r, produce<Rect>(capacity = 1) { PipHintScrollListener(this, v).onScrollChanged() }.receive())
        // After the channel is closed with an IOException, the callback must return normally
        // rather than throw.
        produce<Rect> { close(IOException()); PipHintScrollListener(this, v).onScrollChanged() }
        // Makes the runBlocking result Unit, because JUnit needs a test method that returns void
        // and not the channel from produce.
        Unit
    }

    @Test fun snackbarActionDismissesWithTheActionEvent() {
        // Snackbar.make looks for a suitable parent, and a CoordinatorLayout root gives it one.
        val root = shown(CoordinatorLayout(ctx))
        var event = -1
        var clicked = false
        // LENGTH_INDEFINITE keeps the bar up until something dismisses it, so only the action can
        // end it here.
        val bar = Snackbar.make(root, "m", Snackbar.LENGTH_INDEFINITE).addCallback(object : Snackbar.Callback() {
            override fun onDismissed(b: Snackbar?, e: Int) { event = e }
        })
        bar.show(); Ui.idle(1000)
        // Mode 0 runs the wrapped click listener and dismisses the bar with the action event.
        ActionClickListener2(0, bar, View.OnClickListener { clicked = true }).onClick(root); Ui.idle(1000)
        assertEquals(listOf(true, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION), listOf(clicked, event))
    }
}
