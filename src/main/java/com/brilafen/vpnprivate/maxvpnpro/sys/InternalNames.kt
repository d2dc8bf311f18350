/*
 * The two broadcast action strings, taken from the constant names.
 */
package com.brilafen.vpnprivate.maxvpnpro.sys

/** LocalBroadcast actions of the VPN service: RESULT after each DNS query, DNS_STATUS on each state change. */
enum class InternalNames {
    RESULT,
    DNS_STATUS
}
