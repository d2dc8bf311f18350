/*
 * Binds one row per City in the list given at construction and shows only the city name. The list
 * is a val, so this adapter's cities never change. Click handling goes to ActionClickListener2
 * with code 1, the city and this adapter, through which onItemClick can be reached.
 */
package com.brilafen.vpnprivate.maxvpnpro.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilafen.vpnprivate.maxvpnpro.Model.City
import com.brilafen.vpnprivate.maxvpnpro.R
import app.listeners.ActionClickListener2

/** The cities of one region; a click stores the city's name and hands its ip to [onItemClick]. */
class CityAdapter(val activity: Activity, val list: List<City>, val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<CityAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(activity).inflate(R.layout.rv_city_items, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val city = list[position]
        holder.itemView.findViewById<TextView>(R.id.txtName).text = city.cityname
        holder.itemView.setOnClickListener(ActionClickListener2(1, city, this))
    }

    override fun getItemCount(): Int = list.size
}
