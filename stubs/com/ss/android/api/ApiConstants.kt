/*
 * Stand-in for the app's server constants com.ss.android.api.ApiConstants (an outside library,
 * not served by the registry). The real servers can't be had: the base URLs point at a stand-in
 * host; the API paths come from each service interface.
 */
package com.ss.android.api

object ApiConstants {
    const val API_HOST_I_SNSSDK = "i.app.example"
    const val HOST = "https://api.app.example"
    const val API_HOST = HOST
    const val API_URL = HOST
    const val BASE_URL = HOST
    const val AD_RAW_BASE_URL = "https://ad.app.example"
}
