/*
 * Builds Volley string requests, GET or POST, sends them through the queue it is given, and
 * reports the outcome to a VolleyCallBack. Every request carries a token header read from Prefs
 * and a retry policy with a 9000 ms timeout. Errors go to the callback first. When the error
 * carries an HTTP response, a danger toast with a status-specific message follows through Helpers.
 * A successful response clears the whole queue cache after the callback returns.
 */
package ir.qualanor.app.utils;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pixplicity.easyprefs.library.Prefs;

import ir.qualanor.app.enumable.PrefsName;

import java.util.HashMap;
import java.util.Map;

public class NetRequest {
    public RequestQueue mRequestQueue;
    public Helpers helpers;

    public NetRequest(RequestQueue mRequestQueue, Helpers helpers) {
        this.mRequestQueue = mRequestQueue;
        this.helpers = helpers;
    }

    /**
     * Cancels the queued requests tagged cancel_request; with no queue it does nothing.
     */
    public void RequestFree() {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll("cancel_request");
        }
    }

    /**
     * onSuccess receives the raw response body, and onError receives Volley's error before any
     * toast is shown.
     */
    public interface VolleyCallBack {
        void onSuccess(String result);

        void onError(VolleyError error);

    }

    /**
     * Builds, configures and enqueues one GET; the callback runs later, when Volley delivers the
     * response or the error.
     */
    public void SendGetRequest(VolleyCallBack callback, final String url, final Map<String, String> params) {
        Request<String> request = new StringRequest(Request.Method.GET, url, response -> {
            Log.i("Request URL", url);
            Log.i("Request Response", response);
            callback.onSuccess(response);
            // Runs after the callback and empties the queue's entire cache, not only this URL's
            // entry.
            mRequestQueue.getCache().clear();
        }, error -> {
            callback.onError(error);
            String msg = null;
            // Errors that carry no HTTP response reach only the callback and show no toast.
            if (error.networkResponse != null) {
                // Statuses 500, 429 and 401 map to fixed messages; any other status shows Network
                // Error followed by Volley's message.
                switch (error.networkResponse.statusCode) {
                    case 500:
                        msg = "خطایی در سمت سرور اتفاق افتاده است";
                        break;
                    case 429:
                        msg = "تعداد درخواست های بالا بعدا تلاش کنید";
                        break;
                    case 401:
                        msg = "لطفا ابتدا وارد شوید!";
                        break;
                    default:
                        msg = "Network Error : " + error.getMessage();
                        break;
                }
                helpers.showToast(msg, "danger");
            }
        }) {
            // Replaces null values with empty strings inside the passed map itself, so the
            // caller's map changes too; {q=null} becomes {q=}.
            private Map<String, String> checkParams(Map<String, String> map) {
                for (Map.Entry<String, String> pairs : map.entrySet()) {
                    if (pairs.getValue() == null) {
                        map.put(pairs.getKey(), "");

                    }
                }
                return map;
            }

            @Override
            public Map<String, String> getParams() {
                return checkParams(params);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> final_headers = new HashMap<>();
                // The token is read when Volley asks for headers, not when the request is built.
                // If no token is stored, the header is sent with an empty value.
                final_headers.put("token", Prefs.getString(PrefsName.AUTH_HEADER, ""));
                return final_headers;
            }
        };
        // Sets a 9000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(9000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

    /**
     * Follows the same flow as SendGetRequest but uses POST, where getParams supplies the form
     * body.
     */
    public void SendStringRequest(VolleyCallBack callback, final String url, final Map<String, String> params) {
        Request<String> request = new StringRequest(Request.Method.POST, url, response -> {
            Log.i("Request URL", url);
            Log.i("Request Response", response);
            callback.onSuccess(response);
            mRequestQueue.getCache().clear();
        }, error -> {
            callback.onError(error);
            String msg = "";
            if (error.networkResponse != null) {
                // Adds a 503 case and uses a different 401 message from the GET handler.
                switch (error.networkResponse.statusCode) {
                    case 500:
                        msg = "خطایی در سمت سرور اتفاق افتاده است";
                        break;
                    case 429:
                        msg = "تعداد درخواست های بالا بعدا تلاش کنید";
                        break;
                    case 503:
                        msg = "تعداد درخواست های بالا لطفا بعدا تلاش کنید";
                        break;
                    case 401:
                        msg = "اطلاعات ارسال شده صحیح نیست";
                        break;
                    default:
                        msg = "Network Error : " + error.getMessage();
                        break;
                }
                helpers.showToast(msg, "danger");
            }
        }) {
            private Map<String, String> checkParams(Map<String, String> map) {
                for (Map.Entry<String, String> pairs : map.entrySet()) {
                    if (pairs.getValue() == null) {
                        map.put(pairs.getKey(), "");

                    }
                }
                return map;
            }

            @Override
            public Map<String, String> getParams() {
                return checkParams(params);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> final_headers = new HashMap<>();
                final_headers.put("token", Prefs.getString(PrefsName.AUTH_HEADER, ""));
                return final_headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(9000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

}
