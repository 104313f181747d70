/*
 * Declares the backend calls for Retrofit. Each method is a suspend POST to a path under
 * HttpUtils.API_PREFIX that sends a request object as the body and returns a DataResponse. The
 * caller must check success before reading data, which may be null. Calls whose type is BaseDto
 * take no request fields.
 */
package com.obsarex.xbqcore.net.common

import com.obsarex.xbqcore.bean.MhCity
import com.obsarex.xbqcore.bean.Quadarex
import com.obsarex.xbqcore.net.BaseDto
import com.obsarex.xbqcore.net.DataResponse
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.PagedList
import com.obsarex.xbqcore.net.common.dto.AppWxLoginDto
import com.obsarex.xbqcore.net.common.dto.ConfirmOrderDto
import com.obsarex.xbqcore.net.common.dto.OpenQuadarexDto
import com.obsarex.xbqcore.net.common.dto.OrderStatusDto
import com.obsarex.xbqcore.net.common.dto.PageUserNameDto
import com.obsarex.xbqcore.net.common.dto.ProductListDto
import com.obsarex.xbqcore.net.common.dto.PutQuadarexDto
import com.obsarex.xbqcore.net.common.vo.ConfigVO
import com.obsarex.xbqcore.net.common.vo.ConfirmOrderVO
import com.obsarex.xbqcore.net.common.vo.LoginVO
import com.obsarex.xbqcore.net.common.vo.OrderStatusVO
import com.obsarex.xbqcore.net.common.vo.ProductVO
import com.obsarex.xbqcore.net.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApiService {
    @POST(HttpUtils.API_PREFIX + "configs")
    suspend fun configs(@Body dto: BaseDto): DataResponse<List<ConfigVO>>

    /**
     * The body is empty yet the reply is a LoginVO, the same type AppWxLogin returns.
     */
    @POST(HttpUtils.API_PREFIX + "WxreLogin")
    suspend fun WxreLogin(@Body dto: BaseDto): DataResponse<LoginVO>

    @POST(HttpUtils.API_PREFIX + "AppWxLogin")
    suspend fun AppWxLogin(@Body dto: AppWxLoginDto): DataResponse<LoginVO>

    /**
     * The reply data is typed Any, so callers can only use the success flag and message.
     */
    @POST(HttpUtils.API_PREFIX + "putQuadarex")
    suspend fun putQuadarex(@Body dto: PutQuadarexDto): DataResponse<Any>

    /**
     * The Quadarex returned carries the sender's message together with a gender value.
     */
    @POST(HttpUtils.API_PREFIX + "openQuadarex")
    suspend fun openQuadarex(@Body dto: OpenQuadarexDto): DataResponse<Quadarex>

    /**
     * This takes the same PageUserNameDto and returns the same paged Quadarex shape as
     * myQuadarexList.
     */
    @POST(HttpUtils.API_PREFIX + "myOpenRecord")
    suspend fun myOpenRecord(@Body dto: PageUserNameDto): DataResponse<PagedList<Quadarex>>

    @POST(HttpUtils.API_PREFIX + "myQuadarexList")
    suspend fun myQuadarexList(@Body dto: PageUserNameDto): DataResponse<PagedList<Quadarex>>

    /**
     * The returned cities carry no grouping yet. PinYinKit.filledData sets their sortLetters and
     * letter flags and puts them in index order.
     */
    @POST(HttpUtils.API_PREFIX + "getCityList")
    suspend fun getCityList(@Body dto: BaseDto): DataResponse<List<MhCity>>

    @POST(HttpUtils.API_PREFIX + "productList")
    suspend fun productList(@Body dto: ProductListDto): DataResponse<List<ProductVO>>

    /**
     * This sends a ConfirmOrderDto and returns a ConfirmOrderVO. orderStatus below takes its own
     * OrderStatusDto.
     */
    @POST(HttpUtils.API_PREFIX + "confirmOrder")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    @POST(HttpUtils.API_PREFIX + "orderStatus")
    suspend fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderStatusVO>

    /**
     * The body is empty and the reply is a list of UserFeatureVO.
     */
    @POST(HttpUtils.API_PREFIX + "userFeatures")
    suspend fun userFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO>>
}
