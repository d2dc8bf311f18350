package com.brilafen.vpnprivate.maxvpnpro.Model

/** One region: its flag image url, country name and cities; isExpand is the list's own state. */
data class VpnModelItem(
    val flag: String = "",
    val country: String = "",
    val city: List<City> = emptyList(),
    var isExpand: Boolean = false
)
