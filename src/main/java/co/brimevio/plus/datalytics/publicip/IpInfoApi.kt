package co.brimevio.plus.datalytics.publicip

import co.brimevio.plus.utils.HttpUtils

/**
 * A public-ip API: the caller gives its URL, and the response body is the caller's address as
 * plain text.
 */
internal class IpInfoApi(val client: HttpUtils) {

    /**
     * Throws IllegalArgumentException when the (trimmed) body is not an IPv4 or IPv6 address.
     */
    fun parse(response: String): IpInfo {
        require(ipv4.matches(response) || ipv6.matches(response)) { "Not an ip address: '$response'" }
        return IpInfo(response)
    }

    data class IpInfo(val ip: String)

    private companion object {
        val ipv4 = Regex("""((25[0-5]|2[0-4]\d|1?\d?\d)\.){3}(25[0-5]|2[0-4]\d|1?\d?\d)""")
        val ipv6 = Regex("""[0-9a-fA-F:.]*:[0-9a-fA-F:.]*""")
    }
}
