/*
 * A city's display name and the ip returned when the city is picked.
 */
package com.brilafen.vpnprivate.maxvpnpro.Model

data class City(val cityname: String = "", val ip: String = "")
