package com.brilafen.vpnprivate.maxvpnpro.Model

/** The region list that the ad SDK's extra data holds. */
class VpnModel : ArrayList<VpnModelItem>()
