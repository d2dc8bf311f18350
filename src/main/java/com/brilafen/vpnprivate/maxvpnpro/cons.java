/*
 * Holds a shared, reassignable DNS-over-HTTPS endpoint URL.
 */
package com.brilafen.vpnprivate.maxvpnpro;

public class cons {

    public static String urldns="https://cloudflare-dns.com/dns-query";
}
