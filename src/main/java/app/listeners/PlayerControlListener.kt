/*
 * Handles the video player's control buttons, with action choosing the effect on the
 * VideoPlayActivity. Action 0 unlocks and 1 locks the controls, 2 releases the player and closes,
 * 3 and 4 step to the previous or next item, and any other value flips between portrait and
 * landscape.
 */
package app.listeners

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View

import com.brilafen.vpnprivate.maxvpnpro.Activity.VideoPlayActivity
import com.brilafen.vpnprivate.maxvpnpro.Utils.tos

class PlayerControlListener(val activity: VideoPlayActivity,val action:Int): View.OnClickListener {


    override fun onClick(v: View) {

        when(action)
        {
            0->
            {
                // Unlocking shows the root controls and hides the lock button; locking does the
                // reverse.
                activity.setControlsMode(VideoPlayActivity.ControlsMode.FULLSCREEN)
                activity.root.visibility = View.VISIBLE
                activity.lock.visibility= View.INVISIBLE
                tos("unLocked",activity)
            }
            1->
            {
                activity.setControlsMode(VideoPlayActivity.ControlsMode.LOCK)
                activity.root.visibility=View.INVISIBLE
                activity.lock.visibility=View.VISIBLE
                tos("Locked",activity)
            }
            2->
            {
                activity.player.release()
                activity.finish()
            }
            3->{
                // The position changes before createPlayer runs, so the new player uses it. Any
                // exception while stopping or rebuilding releases the player and finishes the
                // activity.
                try {
                    activity.player.stop()
                    activity.position--
                    activity.createPlayer()
                }catch (e:Exception){
                    activity.player.release()
                    activity.finish()
                }

            }
            4->{
                try {
                    activity.player.stop()
                    activity.position++
                    activity.createPlayer()
                }catch (e:Exception){
                    activity.player.release()
                    activity.finish()
                }
            }
            else -> {
                // Only portrait and landscape are handled; any other orientation leaves the
                // request untouched. The icons adapter is refreshed after each switch.
                if(activity.resources.configuration.orientation ==
                    Configuration.ORIENTATION_PORTRAIT)
                {
                   activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    activity.playbackIconsAdapter.notifyDataSetChanged()
                }
                else if(activity.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE){
                   activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    activity.playbackIconsAdapter.notifyDataSetChanged()
                }
            }

        }
    }
}
