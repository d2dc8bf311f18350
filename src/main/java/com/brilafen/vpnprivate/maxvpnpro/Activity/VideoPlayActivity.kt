/*
 * initUI reads the JSON list and the start position from the intent, wires the controls and the
 * two-icon row, and builds the first player. createPlayer can run again for another item: it
 * releases the previous player and applies the activity's parameters each time, so a new player
 * starts at the speed those hold. onDestroy releases whichever player is current.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.brilafen.vpnprivate.maxvpnpro.Model.VideoModelItem
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.databinding.ActivityVideoPlayBinding
import com.brilafen.vpnprivate.maxvpnpro.databinding.IconsLayoutBinding
import app.listeners.PlayerControlListener
import app.listeners.SpeedDialogListener

/**
 * Plays the item at [position] of the list handed over by VideoAdapter ("list" as JSON,
 * "position"). The controls of custom_playback_view are driven by PlayerControlListener; the
 * icons row holds rotate and speed.
 */
class VideoPlayActivity : BaseAct<ActivityVideoPlayBinding>() {
    /**
     * The two control states that setControlsMode switches between. The mode starts as FULLSCREEN.
     */
    enum class ControlsMode { FULLSCREEN, LOCK }

    lateinit var player: SimpleExoPlayer
    lateinit var root: View
    lateinit var lock: View
    lateinit var playbackIconsAdapter: PlaybackIconsAdapter
    /**
     * Index of the item that is playing. createPlayer reads it, so it must be changed before that
     * call and must stay within the list.
     */
    var position = 0
    var speed = 1f
    /**
     * Built once from the initial speed of 1. Changing speed alone does not rebuild it, and
     * createPlayer applies this object, not speed.
     */
    var parameters = PlaybackParameters(speed)
    private var controlsMode = ControlsMode.FULLSCREEN
    private lateinit var list: Array<VideoModelItem>

    override fun getActivityBinding(inflater: LayoutInflater): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    override fun initUI() {
        list = Gson().fromJson(intent.getStringExtra("list"), Array<VideoModelItem>::class.java)
        // A missing position extra starts at the first item, index 0.
        position = intent.getIntExtra("position", 0)
        root = findViewById(R.id.root)
        lock = findViewById(R.id.lock)
        // Listener codes by view: 0 on lock, 1 on unlock, 2 on video_back, 3 on exo_prev and 4 on
        // exonext. The icons row uses 5 for rotate.
        lock.setOnClickListener(PlayerControlListener(this, 0))
        findViewById<View>(R.id.unlock).setOnClickListener(PlayerControlListener(this, 1))
        findViewById<View>(R.id.video_back).setOnClickListener(PlayerControlListener(this, 2))
        findViewById<View>(R.id.exo_prev).setOnClickListener(PlayerControlListener(this, 3))
        findViewById<View>(R.id.exonext).setOnClickListener(PlayerControlListener(this, 4))
        playbackIconsAdapter = PlaybackIconsAdapter()
        findViewById<RecyclerView>(R.id.recyclerview_icon).adapter = playbackIconsAdapter
        createPlayer()
    }

    /** Plays the item at [position]; an index out of the list throws before anything changes. */
    fun createPlayer() {
        val item = list[position]
        // isInitialized guards the first call, when no player exists yet. Later calls release the
        // old player before the view gets a new one.
        if (::player.isInitialized) player.release()
        findViewById<TextView>(R.id.video_title).text = item.title
        player = SimpleExoPlayer.Builder(this).build()
        // Each call builds a fresh instance, so the view must be pointed at it every time.
        bind.exoplayerView.player = player
        player.setMediaItem(MediaItem.fromUri(item.link))
        // The parameters are set before prepare so playback starts at the stored speed.
        player.setPlaybackParameters(parameters)
        player.prepare()
        // Playback starts as soon as preparation finishes, without a tap.
        player.playWhenReady = true
    }

    fun setControlsMode(mode: ControlsMode) {
        controlsMode = mode
    }

    override fun onDestroy() {
        // Only the last player built needs releasing here, because createPlayer released every
        // earlier one.
        player.release()
        super.onDestroy()
    }

    /** The icons row: 0 rotates the screen, 1 opens the speed choice. */
    inner class PlaybackIconsAdapter : RecyclerView.Adapter<PlaybackIconsAdapter.Holder>() {
        inner class Holder(val icons: IconsLayoutBinding) : RecyclerView.ViewHolder(icons.root)

        /**
         * The row is inflated without attaching, because RecyclerView attaches rows itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(IconsLayoutBinding.inflate(layoutInflater, parent, false))
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            // This parameter hides the activity's position field: the row index picks the icon, 0
            // for Rotate and any other index, in practice 1, for Speed.
            if (position == 0) {
                holder.icons.iconTitle.text = "Rotate"
                holder.icons.playbackIcon.setImageResource(android.R.drawable.ic_menu_rotate)
                holder.icons.root.setOnClickListener(PlayerControlListener(this@VideoPlayActivity, 5))
            } else {
                holder.icons.iconTitle.text = "Speed"
                holder.icons.playbackIcon.setImageResource(android.R.drawable.ic_media_ff)
                holder.icons.root.setOnClickListener {
                    // The dialog lists five speeds in order, and SpeedDialogListener gets the
                    // clicked index, from 0 for 0.5x to 4 for 2x.
                    AlertDialog.Builder(this@VideoPlayActivity).setTitle("Speed")
                        .setItems(arrayOf("0.5x", "1x", "1.25x", "1.5x", "2x"), SpeedDialogListener(this@VideoPlayActivity))
                        .show()
                }
            }
        }

        /**
         * Always two rows, so only positions 0 and 1 are ever bound.
         */
        override fun getItemCount(): Int = 2
    }
}
