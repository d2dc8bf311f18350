package com.brilafen.vpnprivate.maxvpnpro.Model

/** One video of the `simlive` list: its title, picture url and video link. */
data class VideoModelItem(val title: String = "", val image: String = "", val link: String = "")
