/*
 * Turns the backend's ip2Address answer into a DataResult. A missing body or a success flag of
 * false becomes an Error. Otherwise the data's lat and lng become a Location.
 */
package com.api.common.network

import com.api.common.DataResult
import com.obsarex.xbqcore.net.HttpUtils
import org.json.JSONObject

/**
 * Reads the backend's {"success", "message", "data"} answers with org.json.
 */
class CommonNetworkImpl(private val call: CommonNetworkCall) : CommonNetwork {

    override fun ip2Address(): DataResult<Location> {
        val url = HttpUtils.retrofit.baseUrl().resolve(HttpUtils.API_PREFIX + "ip2Address").toString()
        val body = call.post(url, "{}") ?: return DataResult.Error("", "网络错误")
        val json = JSONObject(body)
        if (!json.optBoolean("success")) {
            return DataResult.Error("", json.optString("message"))
        }
        // getJSONObject and getDouble throw JSONException when data, lat or lng is missing, unlike
        // the opt reads above.
        val data = json.getJSONObject("data")
        return DataResult.Success(Location(data.getDouble("lat"), data.getDouble("lng")))
    }
}
