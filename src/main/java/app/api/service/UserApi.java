/*
 * Declares two Retrofit POST calls for the user account: one looks up a user's information and one
 * updates it. Each call sends its request object as the body and hands back an RxJava Observable
 * of the typed reply.
 */
package app.api.service;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.UserInfoQueryRequest;
import com.pelnotro.vcars.api.carme.request.UserUpdateRequest;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The update call is typed only as BaseResponseHeader, so it carries no user data back, unlike the
 * query.
 */
public interface UserApi {

    /**
     * 查询用户
     * /system/user/query POST，账号查询
     * @param request
     * @return 返回对应一个用户的信息。
     */
    @POST("/system/user/query")
    Observable<UserInfoQueryResponse> queryUserInfo(@Body UserInfoQueryRequest request);

    /**
     * 更新用户
     * /system/user/update POST，用户更新
     * @param request
     * @return 返回成功或者出错信息。
     */
    @POST("/system/user/update")
    Observable<BaseResponseHeader> updateUser(@Body UserUpdateRequest request);

}
