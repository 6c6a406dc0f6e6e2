package co.brimevio.plus.datalytics.publicip

import co.brimevio.plus.datalytics.publicip.IpInfoApi.IpInfo

import io.reactivex.functions.Function

/**
 * Trims the response data retrieved by the client and parses it with [IpInfoApi]
 */
internal class IpInfoParser(private val fetcher: IpInfoFetcher): Function<String, IpInfo> {
    override fun apply(response: String): IpInfo {
        // Surrounding whitespace or a trailing newline from the response is removed so the parser
        // only sees the payload.
        return fetcher.api.parse(response.trim())
    }

}
