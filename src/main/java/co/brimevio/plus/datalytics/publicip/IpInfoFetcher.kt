package co.brimevio.plus.datalytics.publicip

import co.brimevio.plus.datalytics.publicip.IpInfoApi.IpInfo

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Gets the public ip information from external APIs
 */
internal class IpInfoFetcher(val api: IpInfoApi) : Function<String, Observable<IpInfo>> {

    override fun apply(apiUrl: String): Observable<IpInfo> {
        // A failed request or parse is logged and then replaced by an empty stream, so one bad
        // endpoint emits nothing instead of ending the caller's chain.
        return api.client.request(apiUrl)
                .map(IpInfoParser(this))
                .toObservable()
                .doOnError(FetchErrorLogger(apiUrl))
                .onErrorResumeNext(Observable.empty())

    }
}
