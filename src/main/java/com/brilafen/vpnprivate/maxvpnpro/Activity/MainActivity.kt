/*
 * Drives the home screen of the VPN. initUI registers a local broadcast receiver, wires the
 * binding's views to click and switch listeners, and calls refreshState. refreshState reads
 * VpnController state into the switch, labels, pulsator and indicator color. Connecting goes
 * through startVpnConnection, which either starts the controller at once or asks for VPN consent
 * and finishes in onActivityResult. DNS_STATUS broadcasts re-run refreshState, so the UI follows
 * the service while the receiver stays registered between initUI and onDestroy. Remote AppManager
 * strings and the isdirect flag decide which promo views and the fixnetw button appear, and
 * gotosite opens a browser with encoded query parameters.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.ads.sdk.AdsManager
import com.google.ads.sdk.AppManager
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Utils.load
import com.brilafen.vpnprivate.maxvpnpro.databinding.HomeScreenDsBinding
import com.brilafen.vpnprivate.maxvpnpro.sys.InternalNames
import com.brilafen.vpnprivate.maxvpnpro.sys.IntraVpnService
import com.brilafen.vpnprivate.maxvpnpro.sys.VpnController
import com.brilafen.vpnprivate.maxvpnpro.viewmodel.MainViewModel
import app.listeners.ActionClickListener
import app.listeners.VpnSwitchListener
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.StandardCharsets
import pl.bclogic.pulsator4droid.library.PulsatorLayout

class MainActivity : BaseAct<HomeScreenDsBinding>() {
    /**
     * Lazily created through the activity's ViewModel store; only startListenBroadcast is called
     * on it here.
     */
    private val viewModel by viewModels<MainViewModel>()

    private val vpnRequestCode =100

    /**
     * Registered in initUI for RESULT and DNS_STATUS and unregistered in onDestroy; only
     * DNS_STATUS triggers work, while RESULT arrives and is dropped.
     */
    val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (InternalNames.RESULT.name == intent.action) {

            } else if (InternalNames.DNS_STATUS.name == intent.action) {
                refreshState()
            }
        }
    }
    /**
     * Created as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; results go to a MainNavListener built with 0.
     */
    @SuppressLint("SetTextI18n")
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainNavListener(this,0))

    fun startVpnConnection(){
        val intent: Intent?
        try {
            // prepare returns null when consent was already granted, otherwise an Intent for the
            // system consent dialog; a NullPointerException from it makes the connect attempt end
            // silently.
            intent = VpnService.prepare(this@MainActivity)
        } catch (ex: NullPointerException) {
            return
        }
        if (intent == null) {
            VpnController.getInstance().start(this)
        } else {
            // The user's answer arrives in onActivityResult under vpnRequestCode 100, which then
            // starts or stops the controller.
            startActivityForResult(intent, vpnRequestCode)
            // Runs before the user answers, so it shows the state as it was before consent.
            refreshState()
        }
    }
    /**
     * Called from initUI and on each DNS_STATUS broadcast; it rebuilds every status view from the
     * current controller state rather than tracking changes.
     */
    fun refreshState(){
        val state = VpnController.getInstance().getState(this)
        // Once initUI has attached VpnSwitchListener, changing isChecked here invokes that
        // listener as well.
        bind.dnsSwitch.isChecked = state.activationRequested
        bind.indicator.setText(
            if (state.activationRequested) R.string.indicator_on else R.string.indicator_off
        )
        if(state.activationRequested){
            bind.materialTextView5.setText("Tap to Disconnect")
            bind.pulsator.visibility=View.VISIBLE
            ApplicationClass.putBoolean("vpn",true)

        } else {
            bind.materialTextView5.setText("Tap to Connect")
            bind.pulsator.visibility=View.INVISIBLE
        }
        // Stays NONE unless activation is off, no VPN transport is seen, and the SDK is at least
        // 28.
        var privateDnsMode :PrivateDnsMode  = PrivateDnsMode.NONE
        if (!state.activationRequested) {
            var isVpnActive = false
            // From API 23 the active network's transport flags tell whether any VPN, including
            // another app's, is carrying traffic.
            if (Build.VERSION.SDK_INT >= 23) {
                val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                if (activeNetwork != null) {
                    val caps = cm.getNetworkCapabilities(activeNetwork)
                    if (caps != null) {
                        isVpnActive = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    }
                }
            } else {
                // Older devices fall back to scanning for interfaces that are up and named with a
                // tun, pptp or l2tp prefix; a SocketException leaves isVpnActive false.
                try {
                    val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                    while (networkInterfaces.hasMoreElements()) {
                        val networkInterface = networkInterfaces.nextElement()
                        val name = networkInterface.name
                        if (networkInterface.isUp && name != null && (name.startsWith(
                                "tun"
                            ) || name.startsWith("pptp") || name.startsWith("l2tp"))
                        ) {
                            isVpnActive = true
                            break
                        }
                    }
                } catch (ignored: SocketException) {
                }
            }
            if (!isVpnActive && Build.VERSION.SDK_INT >= 28) {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val network: Network? =
                    if (Build.VERSION.SDK_INT >= 23) connectivityManager.activeNetwork else null
                val linkProperties = network?.let { connectivityManager.getLinkProperties(it) }

                // A named private DNS server means STRICT; private DNS active without a name means
                // UPGRADED. For example, active with a null server name gives UPGRADED.
                privateDnsMode = when {
                    linkProperties?.privateDnsServerName != null -> PrivateDnsMode.STRICT
                    linkProperties?.isPrivateDnsActive == true -> PrivateDnsMode.UPGRADED
                    else -> privateDnsMode
                }
            }
        }

        // Color table: on and FAILING gives accent_bad, on otherwise gives accent_good; off with
        // STRICT gives indicator, and off with UPGRADED or NONE gives accent_bad.
        val indicatorColor = ContextCompat.getColor(
            this,
            if (state.on) {
                if (state.connectionState == IntraVpnService.State.FAILING) R.color.accent_bad else R.color.accent_good
            } else {
                if (privateDnsMode == PrivateDnsMode.STRICT) R.color.indicator else R.color.accent_bad
            }
        )
        bind.indicator.setTextColor(indicatorColor)
    }

    /**
     * Base64 with the DEFAULT flag ends in a newline, and the marker goes in at index 2. For
     * example, "hi" encodes to "aGk=\n" and is returned as "aGek=\n".
     */
    fun encodeToBase64(input: String): String {
        val bytes = input.toByteArray(StandardCharsets.UTF_8)
        return insertMarker(Base64.encodeToString(bytes, Base64.DEFAULT),'e')
    }

    /**
     * Both query values pass through encodeToBase64, so each carries the inserted e and is not
     * plain Base64; the timestamp value changes on every call.
     */
    fun gotosite() {
        val pera = AppManager.getString("pera")
        val url = "https://redirect.example/?mstag=${encodeToBase64(pera)}&userid=${encodeToBase64(System.currentTimeMillis().toString())}"
        val chromeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Chrome is tried first; if it is missing, the package is cleared so any app handling
        // ACTION_VIEW can open the URL.
        chromeIntent.setPackage("com.android.chrome")
        try {
            startActivity(chromeIntent)
        } catch (e: ActivityNotFoundException) {
            chromeIntent.setPackage(null)
            startActivity(chromeIntent)
        }
        // The activity closes right after the browser is launched.
        finish()
    }

   @SuppressLint("SetTextI18n")
   override fun initUI() {
        // One receiver covers both actions; the registration is paired with the unregister call in
        // onDestroy.
        LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(messageReceiver, IntentFilter(InternalNames.RESULT.name).apply {
            addAction(InternalNames.DNS_STATUS.name)
        })
        val state = VpnController.getInstance().getState(this@MainActivity)
        // If activation was requested but the service is not running, opening the screen
        // reconnects, which may show the consent dialog.
        if (state.activationRequested && !state.on) {
            startVpnConnection()
        }
        val pulsator = findViewById<PulsatorLayout>(R.id.pulsator)
        pulsator.start()
        // Back presses are routed to the ad manager with a MainNavListener built with 12, instead
        // of the default finish.
        onBackPressedDispatcher.addCallback(this@MainActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            AdsManager.getInstance().showOnbackPressAdExtra(this@MainActivity,MainNavListener(this@MainActivity,12))
            }
        })

        bind.apply {
            AdsManager.getInstance().showNativeSmall(nativeads, R.layout.ad_unifiedfree_)

            // The saved flag and cname are shown only when both are non-empty; otherwise the
            // layout's defaults remain.
            if (!ApplicationClass.getString("flag").isNullOrEmpty()&&!ApplicationClass.getString("cname").isNullOrEmpty()){
                flag.load(ApplicationClass.getString("flag"))
                cname.text = ApplicationClass.getString("cname")
            }

                // Inside bind.apply, this refers to the binding, so the listener receives both the
                // activity and the binding.
                greebtn.setOnClickListener(HomeScreenClickListener(this@MainActivity,this))
            dnsSwitch.setOnCheckedChangeListener(VpnSwitchListener(this@MainActivity))

            // Runs after the switch listener is attached, so a change to isChecked made here also
            // reaches VpnSwitchListener.
            refreshState()
            // Each promo view appears only when isdirect is false and its AppManager key is
            // non-empty, and its image is loaded by Glide; the number passed to
            // ActionClickListener tells the views apart.
            if (!AppManager.isdirect&&AppManager.getString("simlive").length>0) {
                etx.visibility = View.VISIBLE
                Glide.with(this@MainActivity).load(AppManager.getString("a2"))
                    .into(etx)
                etx.setOnClickListener(ActionClickListener(this@MainActivity, 3))
            } else {
                etx.visibility = View.GONE
            }


            if (!AppManager.isdirect&&AppManager.getString("u3").length>0) {
                etx1.visibility = View.VISIBLE
                Glide.with(this@MainActivity).load(AppManager.getString("a1"))
                    .into(etx1)
                etx1.setOnClickListener(ActionClickListener(this@MainActivity, 4))
            } else if(!AppManager.isdirect&&AppManager.getString("pera").length>0) {

                etx1.visibility = View.VISIBLE
                Glide.with(this@MainActivity).load(AppManager.getString("a1"))
                    .into(etx1)
                etx1.setOnClickListener(ActionClickListener(this@MainActivity, 5))
            }else {
                etx1.visibility = View.GONE
            }
            if (!AppManager.isdirect&&AppManager.getString("u1").length>0) {
                ext2.visibility = View.VISIBLE
                Glide.with(this@MainActivity).load(AppManager.getString("a3"))
                    .into(ext2)
                ext2.setOnClickListener(ActionClickListener(this@MainActivity, 6))
            } else {
                ext2.visibility = View.GONE
            }
            if (!AppManager.isdirect&&AppManager.getString("u2").length>0) {
                ext3.visibility = View.VISIBLE
                Glide.with(this@MainActivity).load(AppManager.getString("a4"))
                    .into(ext3)
                ext3.setOnClickListener(ActionClickListener(this@MainActivity, 7))
            } else {
                ext3.visibility = View.GONE
            }


                menu.setOnClickListener(ActionClickListener(this@MainActivity, 8))
            region.setOnClickListener(ActionClickListener(this@MainActivity, 9))

            // fixnetw follows the opposite rule to the promo views: it is shown only when isdirect
            // is true.
            if (AppManager.isdirect){
                fixnetw.visibility=View.VISIBLE
                fixnetw.setOnClickListener(ActionClickListener(this@MainActivity, 10))
            } else {
                fixnetw.visibility=View.GONE
            }
            oneHource.setOnClickListener(ActionClickListener(this@MainActivity, 0))
            twohours.setOnClickListener(ActionClickListener(this@MainActivity, 1))
            privacypolicy.setOnClickListener(ActionClickListener(this@MainActivity, 2))
            viewModel.startListenBroadcast()

        }
    }

   // Inserts the marker character after the first two characters, or appends it to shorter strings.
   fun insertMarker(originalString: String, charToAdd: Char): String {
        val stringBuilder = StringBuilder(originalString)

      // Inserting at index 2 also works when the length is exactly 2. For example, "ab" with 'X'
      // gives "abX", "abc" gives "abXc", and "a" is appended to as "aX".
      if (originalString.length >=2) {
           stringBuilder.insert(2, charToAdd)

        }else{
          stringBuilder.append(charToAdd)
        }
        return stringBuilder.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the consent request from startVpnConnection is handled here; any result other than
        // RESULT_OK, including a cancel, stops the controller.
        if (requestCode == vpnRequestCode) {
            if (resultCode == RESULT_OK) {
               VpnController.getInstance().start(this)
            } else {
              VpnController.getInstance().stop(this)
            }
        }
    }

    override fun onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        super.onDestroy()
    }
    /**
     * Private DNS state as read in refreshState; only STRICT changes the indicator color, and
     * UPGRADED is colored the same as NONE.
     */
    enum class PrivateDnsMode {
        NONE,
        UPGRADED,
        STRICT
    }
    /**
     * Inflates the home-screen binding whose views the rest of this class reaches through bind.
     */
    override fun getActivityBinding(inflater: LayoutInflater): HomeScreenDsBinding {
        return HomeScreenDsBinding.inflate(layoutInflater)
    }

}
