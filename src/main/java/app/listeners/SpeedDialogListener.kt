/*
 * Applies the playback speed picked in a dialog list: indexes 0 to 4 map to 0.5, 1, 1.25, 1.5 and
 * 2 times normal speed, and any other index changes nothing.
 */
package app.listeners

import android.content.DialogInterface

import com.google.android.exoplayer2.PlaybackParameters
import com.brilafen.vpnprivate.maxvpnpro.Activity.VideoPlayActivity

class SpeedDialogListener(val activity: VideoPlayActivity): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(which){
            // Each branch stores the speed, wraps it in PlaybackParameters kept on the activity
            // and hands those to the player, so activity.speed and the player stay in step; index
            // 2, for example, runs the player at 1.25 times normal speed.
            0 ->{
                activity.speed=0.5f
                activity.parameters = PlaybackParameters(activity.speed)
                activity.player.setPlaybackParameters(activity.parameters)
            }
            1 ->{
                activity.speed=1f
                activity.parameters = PlaybackParameters(activity.speed)
                activity.player.setPlaybackParameters(activity.parameters)

            }
            2 ->{
                activity.speed=1.25f
                activity.parameters = PlaybackParameters(activity.speed)
                activity.player.setPlaybackParameters(activity.parameters)

            }
            3 ->{
                activity.speed=1.5f
                activity.parameters = PlaybackParameters(activity.speed)
                activity.player.setPlaybackParameters(activity.parameters)

            }
            4 ->{
                activity.speed=2f
                activity.parameters = PlaybackParameters(activity.speed)
                activity.player.setPlaybackParameters(activity.parameters)
            }
        }
    }
}
