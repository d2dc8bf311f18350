/*
 * Shows each video's title and picture. A click starts VideoPlayActivity with the whole list
 * serialised by Gson and the row's current position, so the player can move through the same list
 * without loading it again.
 */
package com.brilafen.vpnprivate.maxvpnpro.Adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brilafen.vpnprivate.maxvpnpro.Activity.VideoPlayActivity
import com.brilafen.vpnprivate.maxvpnpro.Model.VideoModelItem
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Utils.load

/** The video list; a click opens the player on that item, with the whole list as JSON. */
class VideoAdapter(val activity: Activity, val list: ArrayList<VideoModelItem>) :
    RecyclerView.Adapter<VideoAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(activity).inflate(R.layout.foldervideoitem, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.video_title).text = item.title
        holder.itemView.findViewById<ImageView>(R.id.ivimage).load(item.image)
        holder.itemView.setOnClickListener {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            // The whole list is encoded again on every click, and VideoPlayActivity decodes it
            // back into an array.
            intent.putExtra("list", Gson().toJson(list))
            // The position is read at click time instead of bind time, so the index stays right if
            // rows have moved since binding. It is NO_POSITION, -1, for a row that is no longer
            // bound.
            intent.putExtra("position", holder.bindingAdapterPosition)
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = list.size
}
