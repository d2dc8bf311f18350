/*
 * Each bind reads a region from list, shows its country and flag, and sets both the arrow angle
 * and the cities' visibility from the item's isExpand flag. Flipping that flag and rebinding is
 * what expands or folds a row. The nested list gets a fresh CityAdapter built with the same
 * onItemClick on every bind.
 */
package com.brilafen.vpnprivate.maxvpnpro.Adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass
import com.brilafen.vpnprivate.maxvpnpro.Model.VpnModel
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Utils.load
import app.listeners.ActionClickListener2

/**
 * Regions with their flag; a row click expands or folds the region's cities, and a city click
 * hands its ip to [onItemClick].
 */
class RegionAdapter(val activity: Activity, var list: VpnModel?, val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<RegionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** Reloads the regions stored by the splash screen. */
    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        /**
         * Replaces the list with one freshly parsed from the stored VModel JSON and redraws every
         * row, so expand flags set on the old items are lost.
         */
        list = ApplicationClass.getModel<VpnModel>("VModel")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(activity).inflate(R.layout.rv_country_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list!![position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvcountry).text = item.country
        view.findViewById<ImageView>(R.id.flage).load(item.flag)
        // For example, an expanded region turns the arrow to 90 degrees and shows its cities,
        // while a folded one leaves the arrow at 0 and hides the cities with GONE so they take no
        // space.
        view.findViewById<View>(R.id.arrow).rotation = if (item.isExpand) 90f else 0f
        val cities = view.findViewById<RecyclerView>(R.id.rv)
        cities.visibility = if (item.isExpand) View.VISIBLE else View.GONE
        cities.adapter = CityAdapter(activity, item.city, onItemClick)
        view.setOnClickListener(ActionClickListener2(2, item, this))
    }

    /**
     * A null list shows no rows instead of failing.
     */
    override fun getItemCount(): Int = list?.size ?: 0
}
