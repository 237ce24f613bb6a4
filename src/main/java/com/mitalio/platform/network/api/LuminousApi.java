/*
 * Declares the Retrofit calls for user accounts: registration, login, profile reads and updates,
 * OTP send and validation, alert history, password and notification settings, invitations,
 * push-token registration and role switching. Each method only describes an HTTP request, and
 * Retrofit turns the interface into Call objects that send nothing until they are executed or
 * enqueued. Paths begin with a slash, so Retrofit resolves them from the host root and ignores any
 * path on the base URL. Authenticated calls carry a token in Authorization and the acting user's
 * id in X-USERID.
 */
package com.mitalio.platform.network.api;

import com.mitalio.platform.model.invitation.Invitations;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.model.user.DeviceToken;
import com.mitalio.platform.model.user.LoginRequest;
import com.mitalio.platform.model.user.NotificationHistoryListResponse;
import com.mitalio.platform.model.user.NotificationHistoryListResponseItem;
import com.mitalio.platform.model.user.NotificationSettings;
import com.mitalio.platform.model.user.Notifications;
import com.mitalio.platform.model.user.OtpRequest;
import com.mitalio.platform.model.user.User;
import com.mitalio.platform.model.user.UserPassword;
import com.mitalio.platform.model.user.ValidateOTP;
import com.mitalio.platform.model.user.ValidateSiUserOTP;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Those two headers are plain strings and their parameter order varies between methods, for
 * example getUserInvitations and switchRole take X-USERID first, so a swapped argument compiles
 * and sends each value under the wrong header.
 */
public interface LuminousApi {
    //User
    @POST("/v1/users")
    Call<User> registerUser(@Body User user,@Header("Authorization")String authToken,
                            @Header("X-USERID") String userId);

    /**
     * Login and the three OTP calls below carry no Authorization or X-USERID header, so they can
     * be made before any token exists.
     */
    @POST("/v1/users/login")
    Call<User> userLogin(@Body LoginRequest user);

    /**
     * user_id in the path picks the account to read while X-USERID names the caller; they are
     * separate arguments. Path values are URL-encoded, and a null one makes Retrofit throw before
     * sending.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/users/{user_id}")
    Call<User> getUser(@Path("user_id") String userId,
                       @Header("Authorization")String authToken,
                       @Header("X-USERID") String loggedInUserId);

    /**
     * The reply is returned as an unconverted ResponseBody rather than a User, so any data in it
     * has to be read by the caller.
     */
    @PUT("/v1/users/{user_id}")
    Call<ResponseBody> updateUser(@Path("user_id") String userId,
                                  @Body User user,
                                  @Header("Authorization")String authToken,
                                  @Header("X-USERID") String loggedInUserId);

    /**
     * Resend and send post the same OtpRequest type to different paths, and both return the raw
     * body.
     */
    @POST("/v1/users/otp/resend")
    Call<ResponseBody> resendOTP(@Body OtpRequest otpRequest);

    //OTP
    @POST("/v1/users/otp")
    Call<ResponseBody> sendOTP(@Body OtpRequest otpRequest);

    /**
     * Unlike the send calls, the validation reply is converted into a User.
     */
    @POST("/v1/users/otp/validate")
    Call<User> validateOTP(@Body ValidateOTP validateOtp);

    //Show notification
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/users/{user_id}/system-alert")
    Call<NotificationHistoryListResponse> getNotificationHistory(@Path("user_id") String userId,
                                                                 @Header("Authorization")String authToken,
                                                                 @Header("X-USERID")String
                                                                         loggedInUserId);

    /**
     * Same endpoint as the call above but converted differently: the reply is read as a bare JSON
     * array of items instead of a NotificationHistoryListResponse object, so only the variant
     * matching the server's actual shape will parse.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/users/{user_id}/system-alert")
    Call<ArrayList<NotificationHistoryListResponseItem>> getNotificationHistoryWithResponseBody
            (@Path("user_id") String userId, @Header("Authorization")String authToken,
             @Header("X-USERID") String loggedInUserId);

    /**
     * A third view of the same system-alert endpoint, mapping each array element to Notifications.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/users/{user_id}/system-alert")
    Call<ArrayList<Notifications>> getNotification(@Path("user_id") String userId,
                                                  @Header("Authorization")String authToken, @Header("X-USERID") String loggedInUserId);
    //Notification settings
    @PUT("/v1/users/{user_id}/password")
    Call<ResponseBody> updatePassword(@Path("user_id") String userId,
                                      @Body UserPassword userPassword,
                                      @Header("Authorization")String authToken,
                                      @Header("X-USERID") String loggedInUserId);

    /**
     * Writes the same NotificationSettings type that getNotificationSettings below reads, so a
     * fetched object can be changed and sent back.
     */
    @PUT("/v1/users/{user_id}/notification-setting")
    Call<ResponseBody> updateNotification(@Path("user_id") String userId,
                                          @Body NotificationSettings notificationSettings,
                                          @Header("Authorization")String authToken,
                                          @Header("X-USERID") String loggedInUserId);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/users/{user_id}/notification-setting")
    Call<NotificationSettings> getNotificationSettings(@Path("user_id") String userId,
                                                       @Header("Authorization")String authToken,
                                                       @Header("X-USERID") String loggedInUserId);

    //Guest user
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/users/{user_id}/invitations")
    Call<ArrayList<Invitations>> getUserInvitations(@Path("user_id") String userId,@Header("X-USERID") String loggedInUserId,
                                                    @Header("Authorization") String authToken);

    //Device registration
    @POST("/v1/users/{user_id}/devices")
    Call<ResponseBody> updateToken(@Path("user_id")String userId,
                                   @Body DeviceToken deviceToken,
                                   @Header("Authorization")String authToken,
                                   @Header("X-USERID") String loggedInUserId);

    //Luminous Pro
    @POST("/v1/users/otp")
    Call<ResponseBody> sendSiProductOTP(@QueryMap HashMap<String,String> productId,
            @Body SiProductOtpRequest siProductOtpRequest,  @Header("Authorization")String
            authToken,@Header("X-USERID") String loggedInUserId);

    /**
     * Uses the validateOTP path, just as the SI send call above uses the sendOTP path, but adds
     * the map's entries as query parameters and both auth headers; Retrofit rejects a null map,
     * key or value.
     */
    @POST("/v1/users/otp/validate")
    Call<ResponseBody> validateSiProductOTP(@QueryMap HashMap<String,String> productId,
            @Body ValidateSiUserOTP validateSiUserOTP, @Header("Authorization")String authToken,
                                            @Header("X-USERID") String loggedInUserId);
    //switch the user's active role
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/v1/users/{user_id}/authenticate/role/{role_id}")
    Call<ResponseBody> switchRole(@Path("user_id") String userId, @Path("role_id") String role_id,
                    @Header("X-USERID")String loggedInUserId,
                     @Header("Authorization")String authorization
    );
}
