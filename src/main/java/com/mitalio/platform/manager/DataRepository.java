/*
 * Connects the app's screens to the network layer in both directions. Public request methods
 * forward to APIManager, mostly adding the user id and authorization token that UserManager holds
 * at call time, and return nothing. Results arrive later on APIManager's response event stream,
 * which the lazily built singleton observes from construction onward; a switch on each event's key
 * casts the payload array and picks a handler. Handlers check the HTTP status, update shared state
 * in UserManager, AppPreferences, ProductManager, SiProductManager, AnalyticsManager,
 * WeatherManager, NotificationManager, OfflineManager or the local database, and most then
 * republish an EventCenter id with parameters on mBroadcastEvent. A null response inside an event
 * is reported as NO_INTERNET, and 401 responses other than for login are mapped to session or OTP
 * failure events before any handler runs.
 */
package com.mitalio.platform.manager;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.mitalio.platform.AnalyticsComparator;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.database.entitiy.OfflineStatsEntity;
import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.deviceprovisoning.IOTDeviceProvisioningManager;
import com.mitalio.platform.deviceprovisoning.model.Data;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.analytics.GenerationResponse;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.analytics.TodayGenerationResponse;
import com.mitalio.platform.model.battery.BatteryPanelRequest;
import com.mitalio.platform.model.battery.BatteryPanelResponse;
import com.mitalio.platform.model.bluetooth.IControl;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Category;
import com.mitalio.platform.model.device.DeviceConnectionString;
import com.mitalio.platform.model.device.Feedback;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.StatsStatus;
import com.mitalio.platform.model.device.UpdateProduct;
import com.mitalio.platform.model.faq.AboutFaq;
import com.mitalio.platform.model.faq.AlertDetail;
import com.mitalio.platform.model.faq.Faq;
import com.mitalio.platform.model.invitation.AcceptInvitationRequest;
import com.mitalio.platform.model.invitation.GuestUser;
import com.mitalio.platform.model.invitation.Invitations;
import com.mitalio.platform.model.invitation.InviteRequest;
import com.mitalio.platform.model.mapping.InverterMapping;
import com.mitalio.platform.model.solarpanel.SolarPanelRequest;
import com.mitalio.platform.model.solarpanel.SolarPanelResponse;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.model.systemintegrator.SiStats;
import com.mitalio.platform.model.user.DeviceToken;
import com.mitalio.platform.model.user.LoginRequest;
import com.mitalio.platform.model.user.NotificationSettings;
import com.mitalio.platform.model.user.Notifications;
import com.mitalio.platform.model.user.OtpRequest;
import com.mitalio.platform.model.user.User;
import com.mitalio.platform.model.user.UserPassword;
import com.mitalio.platform.model.user.ValidateOTP;
import com.mitalio.platform.model.user.ValidateSiUserOTP;
import com.mitalio.platform.model.weather.CurrentWeather;
import com.mitalio.platform.model.weather.WeatherForecast;
import com.mitalio.platform.network.NECResponse;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.utils.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Only one instance exists, so every screen shares one broadcast stream and one APIManager
 * observer. Nothing here unsubscribes, so the observer stays attached for as long as the static
 * field holds the instance.
 */
public class DataRepository {
    private static final String TAG = "DataRepository";

    /**
     * Created on first use by getInstance and never replaced. Because this field is static, the
     * forever-observer registered in the constructor and both LiveData streams live for the whole
     * process.
     */
    private static DataRepository mInstance;
    /**
     * Carries every outcome as a LiveDataEvent wrapping an EventObject made of an EventCenter id
     * and the handler's parameters. Screens observe it through getBroadCastEvent and branch on the
     * id. Each handler fixes the parameter order for its ids; for example,
     * RESPONSE_TRENDS_ANALYTICS_SUCCESS carries the generations list, then the CalenderType, then
     * the average.
     */
    private MediatorLiveData<LiveDataEvent<EventObject>> mBroadcastEvent;
    /**
     * Holds the newest notification list from the server. Only handleGetNotifications writes it,
     * using postValue, and getLatestNotificationData hands out this same instance rather than a
     * copy.
     */
    private MutableLiveData<ArrayList<Notifications>> mutableLiveData;

    /**
     * Private, so the only instance comes from getInstance. subscribeToAPIManager runs first, so
     * the repository is already listening before any caller can use its request methods.
     */
    private DataRepository() {
        subscribeToAPIManager();
        mBroadcastEvent = new MediatorLiveData<>();
        mutableLiveData = new MutableLiveData<>();
    }

    /**
     * The synchronized keyword makes the null check and the creation one atomic step. Two threads
     * calling at the same moment therefore still get one instance and one APIManager subscription;
     * a second subscription would handle and broadcast every API result twice.
     */
    public synchronized static DataRepository getInstance() {
        if (mInstance == null) {
            mInstance = new DataRepository();
        }
        return mInstance;
    }

    /**
     * Each APIManager result arrives as a keyed event whose getValue() array holds the NECResponse
     * at index 0. For some keys it also holds request context at indexes 1 and 2, such as a
     * product id, a CalenderType, the object that was sent, or raw stats bytes. The observer is
     * added with observeForever and never removed, so it receives results even while no screen is
     * observing.
     */
    private void subscribeToAPIManager() {
        APIManager.getInstance().getApiResponseEvent().observeForever(response -> {
            // A null event is dropped without any broadcast.
            if (response == null) return;

            // The response is read before the key is examined. A null NECResponse is treated as a
            // failed call and reported as NO_INTERNET for every key, so no handler below ever
            // receives a null response object.
            NECResponse nec = (NECResponse) response.getValue()[0];

            if (nec == null) {
                updateBroadCastEvent(EventCenter.NO_INTERNET);
                return;
            }
            Log.d(TAG, "received event on data repository " + response.getKey());

            // Because && binds tighter than ||, this reads as (key is RESPONSE_LOGIN) or (code is
            // not 401). Every non-401 response is dispatched, and a 401 is dispatched only for
            // login, where handleLoginRequest turns it into RESPONSE_LOGIN_UNAUTHORIZED. Once the
            // key equals RESPONSE_LOGIN, the two != tests are always true. Every other 401 skips
            // the switch and goes to the block after it.
            if (response.getKey() == EventCenter.RESPONSE_LOGIN && response.getKey() != EventCenter.RESPONSE_SEND_STATS && response.getKey() != EventCenter.RESPONSE_GET_CERTIFICATE ||
                nec.getResponseCode() != 401) {

                // This check comes before the switch so that a 409 on registration becomes its own
                // event. As a result, handleRegistrationRequest never sees 409; otherwise it would
                // fold that code into the generic RESPONSE_REGISTRATION_FAIL.
                if (response.getKey() == EventCenter.RESPONSE_REGISTER_USER && nec.getResponseCode() == 409) {
                    updateBroadCastEvent(EventCenter.RESPONSE_USER_ALREADY_REGISTERED);
                    return;
                }

                // Each case casts index 0 to the NECResponse type its handler expects. These
                // generic casts are unchecked, so a body of the wrong type only fails with a
                // ClassCastException when the handler uses it. Keys with no case here produce no
                // broadcast at all.
                switch (response.getKey()) {
                    case EventCenter.RESPONSE_LOGIN:
                        handleLoginRequest((NECResponse<User>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_SEND_OTP:
                        handleSendOTPRequest((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_VALIDATE_OTP:
                        handleValidateOTPRequest((NECResponse<User>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_RESEND_OTP:
                        handleResendOTPRequest((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_REGISTER_USER:
                        handleRegistrationRequest((NECResponse<User>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_UPDATE_USER:
                        handleUpdateProfileRequest((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_UPDATE_PASSWORD:
                        handleUpdatePasswordRequest((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_ALERT:
                        handleGetAlertRequest((NECResponse<ArrayList<AlertDetail>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_FAQ:
                        handleGetFaqRequest((NECResponse<Faq>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_ABOUT_FAQ:
                        handleGetAboutFaqRequest((NECResponse<ArrayList<AboutFaq>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_ADD_PRODUCT:
                        handleAddProductResponse((NECResponse<Product>) response.getValue()[0]);
                        Log.d(TAG, this.toString());
                        break;
                    case EventCenter.RESPONSE_GET_PRODUCTS_BY_USERID:
                        handleGetProductsResponse((NECResponse<ArrayList<Product>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_PRODUCT_BY_ID:
                        handleGetProductResponse((NECResponse<Product>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_UPDATE_PRODUCT:
                        handleUpdateProductResponse((NECResponse<Product>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_DELETE_PRODUCT:
                        // Index 1 is the product id the delete request was made for. The handler
                        // uses it to drop the product locally, because the reply body carries
                        // nothing to identify the product.
                        handleDeleteProductResponse((NECResponse<ResponseBody>) response.getValue()[0],
                                                    (String) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_PRODUCT_CATEGORIES:
                        handleProductCategoriesResponse((NECResponse<ArrayList<Category>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_PRODUCT_STATS:
                        handleProductStatsResponse((NECResponse<Stats>) response.getValue()[0],
                                                   (String) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_GET_WEATHER_RESPONSE:
                        handleCurrentWeatherInfoResponse((NECResponse<CurrentWeather>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_WEATHER_FORECAST_RESPONSE:
                        handleWeatherForecastInfoResponse((NECResponse<WeatherForecast>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_UPDATE_NOTIFICATION_SETTINGS:
                        // Index 1 is the settings object that was sent with the request. On
                        // success the handler stores that object, not the reply body.
                        handleUpdateNotificationSettingsRequest((NECResponse<NotificationSettings>) response.getValue()[0],
                                                                (NotificationSettings) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_UPLOAD_FILE:
                        handleUploadFileRequest((NECResponse<String>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_TRENDS:
                        // The CalenderType at index 1 tells the handler which period the
                        // generation data covers. Only WEEK changes how the data is stored.
                        handleGenerationTrends((NECResponse<GenerationResponse>) response.getValue()[0],
                                               (CalenderType) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_UPDATE_FEEDBACK:
                        handleUpdateFeedbackRequest((NECResponse<Feedback>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_FEEDBACK:
                        handleGetFeedbackRequest((NECResponse<Feedback>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_ADD_FEEDBACK:
                        handleAddFeedbackRequest((NECResponse<Feedback>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_POWERCUT:
                        handlePowecutTrends((NECResponse<Map<String, Integer>>) response.getValue()[0],
                                            (CalenderType) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_UPLOAD_INVERTER_DETAIL:
                        // The details that were uploaded come along at index 1. The reply is a
                        // plain ResponseBody, so the handler applies this sent copy to
                        // ProductManager instead.
                        handleUploadInverterDetail((NECResponse<ResponseBody>) response.getValue()[0],
                                                   (ArrayList<Inverter>) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_UPLOAD_PANEL_DETAIL:
                        handleUploadPanelDetail((NECResponse<ResponseBody>) response.getValue()[0],
                                                (Panel) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_UPLOAD_BATTERY_DETAIL:
                        handleUploadBatteryDetail((NECResponse<ResponseBody>) response.getValue()[0],
                                                  (Battery) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_UPDATE_TOKEN:
                        // This is the push token id that was sent. The handler saves it in
                        // preferences only after the server accepts it.
                        handleUpdateTokenRequest((NECResponse<ResponseBody>) response.getValue()[0],
                                                 (String) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_NOTIFICATION_SETTINGS:
                        handleGetNotificationSettingsRequest((NECResponse<NotificationSettings>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_NOTIFICATIONS:
                        handleGetNotifications((NECResponse<ArrayList<Notifications>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_TRENDS_TODAY:
                        handleTodayGenerationTrends((NECResponse<TodayGenerationResponse>) response.getValue()[0],
                                                    (CalenderType) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_GET_INVERTER:
                        handleGetInverterDetails((NECResponse<InverterMapping>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_ALL_SI_PRODUCTS_BY_USER_ID_AND_USER_TYPE:
                        handleGetSiProductResponse((NECResponse<ArrayList<Product>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCTS:
                        handleGetAllOnlineSiProductsResponse((NECResponse<ArrayList<Product>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_SI_PRODUCT_OTP:
                        handleSiProductOtpResponse((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP:
                        handleVerifySiProductOtpResponse((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID:
                        handleDeleteSiProductByInstallerIdResponse((NECResponse<ResponseBody>) response.getValue()[0],
                                                                   (String) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCTS:
                        handleGetAllFaultySiProductResponse((NECResponse<ArrayList<Product>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_INVITE_USER:
                        handleSendInviteResponse((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_GUEST_USERS:
                        handleGetGuestUserResponse((NECResponse<ArrayList<GuestUser>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_REMOVE_GUEST_USER:
                        handleRemoveGuestUserResponse((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_USER_INVITATIONS:
                        handleGetUserInvitationsResponse((NECResponse<ArrayList<Invitations>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_ACCEPT_USER_INVITATION:
                        handleAcceptUserInvitationsResponse((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_CERTIFICATE:
                        handleGetCertificateResponse((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_DEVICE_PROVISONING:
                        handleDeviceProvisoningResponse((NECResponse<StatsStatus>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_SEND_STATS:
                        // Index 1 holds the compressed stats bytes and index 2 the device id. This
                        // lets a failed upload be stored offline by handleSendStatsResponse
                        // without the original request.
                        handleSendStatsResponse((NECResponse<StatsStatus>) response.getValue()[0],
                                                (byte[]) response.getValue()[1], (String) response.getValue()[2]);
                        break;
                    case EventCenter.RESPONSE_UPDATE_ICONTROL:
                        handleUpdateIControlResponse((NECResponse<ResponseBody>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_ICONTROL:
                        handleGetIControlResponse((NECResponse<IControl>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_REGISTER_DEVICE_TO_IOT_PROVISIONING:
                        handleRegisterDeviceIOTProvisioningResponse((NECResponse<DeviceConnectionString>)
                                                                            response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_SEND_POWER_CUT_STATS:
                        handleSendPowerCutStatsResponse((NECResponse<NECResponse>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_SYSTEM_INTEGRATOR_STATS:
                        handleGetTotalCapacityAndGeneration((NECResponse<SiStats>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_SWITCH_ROLE:
                        // The Byte at index 1 is the user type that was requested. It becomes the
                        // stored user type on success.
                        handleSwitchRoleResponse((NECResponse<ResponseBody>) response.getValue()[0],
                                                 (Byte) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_GET_USER:
                        handleGetUser((NECResponse<User>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_UPLOAD_DEVICE_STATISTICS:
                        // The HashMap at index 1 is the query map sent with the upload. The
                        // handler passes it back unchanged with the success event.
                        handleUploadDeviceStatisticsRequest((NECResponse<String>) response.getValue()[0],
                                                            (HashMap) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS:
                        handleGetGuestUSerProductsResponse((NECResponse<ArrayList<Product>>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_GET_DEVICE_BY_DEVICE_ID:
                        // The device id at index 1 is echoed in both the success event and the 404
                        // event, since the reply body is not read.
                        handleGetDeviceByDeviceIdResponse((NECResponse<String>) response.getValue()[0],
                                                          (String) response.getValue()[1]);
                        break;
                    case EventCenter.RESPONSE_BATTERY_PANEL:
                        handleGetBatteryDetailsResponse((NECResponse<BatteryPanelResponse>) response.getValue()[0]);
                        break;
                    case EventCenter.RESPONSE_SOLAR_PANEL:
                        handleGetSolarDetailsResponse((NECResponse<SolarPanelResponse>) response.getValue()[0]);
                        break;
                }
                // Every dispatched response stops here. The 401 handling below therefore only sees
                // responses that the condition above kept out.
                return;
            }

            // Unauthorised response: most requests end the session, a few report their own event
            if (response.getKey() != EventCenter.RESPONSE_GET_WEATHER_RESPONSE && response.getKey() != EventCenter.RESPONSE_GET_WEATHER_FORECAST_RESPONSE && response.getKey() != EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP &&
                response.getKey() != EventCenter.RESPONSE_VALIDATE_OTP && response.getKey() != EventCenter.RESPONSE_SEND_STATS) {
                // Reached for a 401 on any key outside the five listed. Only the event is sent
                // here; no handler runs and no shared state is changed.
                updateBroadCastEvent(EventCenter.RESPONSE_UNAUTHORISED);
                return;
            }
            // Of the five excluded keys, only the SI product OTP check and the OTP validation map
            // to events, both failures without a code parameter. A 401 on either weather key or on
            // RESPONSE_SEND_STATS produces no broadcast at all. For stats this also means nothing
            // is saved offline, because handleSendStatsResponse never runs.
            if (response.getKey() == EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP) {
                updateBroadCastEvent(EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_FAIL);
            } else if (response.getKey() == EventCenter.RESPONSE_VALIDATE_OTP) {
                updateBroadCastEvent(EventCenter.RESPONSE_INVALID_OTP);
            }
        });
    }

    /**
     * Like most handlers below, only 200 counts as success and the body is passed on. Any other
     * code becomes the single parameter of the FAIL event; for example, a 500 goes out as
     * RESPONSE_SOLAR_PANEL_FAIL with params [500].
     */
    private void handleGetSolarDetailsResponse(NECResponse<SolarPanelResponse> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_SOLAR_PANEL_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_SOLAR_PANEL_FAIL, response.getResponseCode());
        }
    }

    /**
     * Uses the same 200-versus-other split as the solar handler, for the battery panel events.
     * Nothing is cached locally.
     */
    private void handleGetBatteryDetailsResponse(NECResponse<BatteryPanelResponse> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_BATTERY_PANEL_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_BATTERY_PANEL_FAIL, response.getResponseCode());
        }
    }

    /**
     * Only 200 opens a session. The user is set in UserManager at once and written to the database
     * on the disk executor as a separate UserEntity, so the success event can arrive before the
     * row is stored. The Authorization response header is the session token; it is saved both in
     * AppPreferences and in UserManager, where later request methods read it. The id and user type
     * come from the body.
     */
    private void handleLoginRequest(NECResponse<User> response) {
        if (response.getResponseCode() == 200) {
            UserManager.getInstance().setUser(new UserEntity(response.getResponse()));
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                BaseApplication.getInstance().getDatabase().userDao().insertUser(new UserEntity(response.getResponse()));
            });

            String token = response.getHeaders().get("Authorization");

            AppPreferences.getInstance().setAuthorizationToken(token);
            AppPreferences.getInstance().setUserId(response.getResponse().getId());
            AppPreferences.getInstance().setUserType(response.getResponse().getUserType());
            AppPreferences.getInstance().setLogin(true);

            UserManager.getInstance().setAuthorizationToken(token);

            updateBroadCastEvent(EventCenter.RESPONSE_LOGIN_SUCCESS, response.getResponse());
        } else if (response.getResponseCode() == 401) {
            updateBroadCastEvent(EventCenter.RESPONSE_LOGIN_UNAUTHORIZED);
        } else if (response.getResponseCode() == 204) {
            updateBroadCastEvent(EventCenter.RESPONSE_LOGIN_NUMBER_NOT_EXIST);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_LOGIN_FAIL, response.getResponseCode());
        }
    }

    private void handleSendOTPRequest(NECResponse<ResponseBody> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_SEND_OTP_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_SEND_OTP_FAIL, response.getResponseCode());
        }
    }

    /**
     * Handles three outcomes by status. A 200 for a system-integrator user with no name returns
     * before any session state is stored. Any other 200 opens a full session, as login does. A 204
     * reports RESPONSE_VERIFY_OTP_SUCCESS with header values only. Every other code is a failure
     * carrying the code; a 401 here is caught earlier and sent as RESPONSE_INVALID_OTP.
     */
    private void handleValidateOTPRequest(NECResponse<User> response) {

        if (response.getResponseCode() == 200) {

            // Every part of this test must hold. A null body or a null user type falls to the
            // full-session path below, which then calls getId() on the body.
            if (response.getResponse() != null && response.getResponse().getUserType() != null &&
                response.getResponse().getUserType() == RoleType.SYSTEM_INTEGRATOR.getValue() &&
                response.getResponse().getName() == null) {
                // These header and body values are only forwarded in the event. Nothing in this
                // branch writes them to AppPreferences or UserManager, so the session is not
                // opened yet.
                String token = response.getHeaders().get("Authorization");
                String userId = response.getHeaders().get("X-UserID");
                String installerId = response.getResponse().getInstallerId();

                updateBroadCastEvent(EventCenter.RESPONSE_VERIFY_OTP_USER_TYPE_SI_SUCCESS, response.getResponse(), token, userId,
                                     installerId);
                return;
            }

            UserManager.getInstance().setUser(new UserEntity(response.getResponse()));
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                BaseApplication.getInstance().getDatabase().userDao().insertUser(new UserEntity(response.getResponse()));
            });

            String token = response.getHeaders().get("Authorization");

            AppPreferences.getInstance().setAuthorizationToken(token);
            AppPreferences.getInstance().setUserId(response.getResponse().getId());
            AppPreferences.getInstance().setUserType(response.getResponse().getUserType());
            AppPreferences.getInstance().setLogin(true);

            UserManager.getInstance().setAuthorizationToken(token);
            updateBroadCastEvent(EventCenter.RESPONSE_VERIFY_OTP_NUMBER_ALREADY_EXIST, response.getResponse());
        } else if (response.getResponseCode() == 204) {
            // A 204 has no user body, so the event's first parameter is whatever getResponse()
            // returns for an empty reply. It is followed by the Authorization and X-UserID header
            // values, which are not stored here.
            String token = response.getHeaders().get("Authorization");
            String userId = response.getHeaders().get("X-UserID");

            updateBroadCastEvent(EventCenter.RESPONSE_VERIFY_OTP_SUCCESS, response.getResponse(), token, userId);

        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_VERIFY_OTP_FAIL, response.getResponseCode());
        }
    }

    private void handleResendOTPRequest(NECResponse<ResponseBody> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_RESEND_OTP_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_RESEND_OTP_FAIL, response.getResponseCode());
        }
    }

    /**
     * Result of UpdateInverterMapping. The mapping body is broadcast as is and is not kept in any
     * manager.
     */
    private void handleGetInverterDetails(NECResponse<InverterMapping> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_INVERTER_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_INVERTER_FAIL, response.getResponseCode());
        }
    }

    /**
     * Success here is 201, not 200, and stores the same session state as login. A 204 is reported
     * as an invalid installer id, with the code as its parameter. A 409 never arrives, because the
     * dispatcher turns it into RESPONSE_USER_ALREADY_REGISTERED first.
     */
    private void handleRegistrationRequest(NECResponse<User> response) {
        if (response.getResponseCode() == 201) {
            UserManager.getInstance().setUser(new UserEntity(response.getResponse()));
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                BaseApplication.getInstance().getDatabase().userDao().insertUser(new UserEntity(response.getResponse()));
            });

            String token = response.getHeaders().get("Authorization");

            AppPreferences.getInstance().setAuthorizationToken(token);
            AppPreferences.getInstance().setUserId(response.getResponse().getId());
            AppPreferences.getInstance().setUserType(response.getResponse().getUserType());
            AppPreferences.getInstance().setLogin(true);

            UserManager.getInstance().setAuthorizationToken(token);

            updateBroadCastEvent(EventCenter.RESPONSE_REGISTRATION_SUCCESS, response.getResponse());
        } else if (response.getResponseCode() == 204) {
            updateBroadCastEvent(EventCenter.RESPONSE_REGISTRATION_FAIL_INVALID_INSTALLER_ID, response.getResponseCode());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_REGISTRATION_FAIL, response.getResponseCode());
        }
    }

    /**
     * The reply is only relayed; nothing in this handler changes the user held by UserManager or
     * stored in the database.
     */
    private void handleUpdateProfileRequest(NECResponse<ResponseBody> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PROFILE_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PROFILE_FAIL, response.getResponseCode());
        }
    }

    private void handleUpdatePasswordRequest(NECResponse<ResponseBody> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PASSWORD_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PASSWORD_FAIL, response.getResponseCode());
        }
    }

    /* Stores the push token locally once the cloud has accepted it. */
    private void handleUpdateTokenRequest(NECResponse<ResponseBody> response, String pushTokenId) {
        // The token is saved only after a 200. A token the server rejects is therefore never
        // recorded as the device token in AppPreferences.
        if (response.getResponseCode() == 200) {
            AppPreferences.getInstance().setDeviceToken(pushTokenId);
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_TOKEN_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_TOKEN_FAIL, response.getResponseCode());
        }
    }

    /* Handles the notification settings received from the cloud */
    private void handleGetNotificationSettingsRequest(NECResponse<NotificationSettings> response) {
        // The server's copy is pushed into NotificationManager before the event is queued.
        // Listeners that read NotificationManager when they receive the success event see the new
        // values.
        if (response.getResponseCode() == 200) {
            NotificationManager.getInstance().updateNotificationSettings(response.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_NOTIFICATION_SETTINGS_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_NOTIFICATION_SETTINGS_FAIL, response.getResponseCode());
        }
    }

    /* Handles the result of updating notification settings */
    private void handleUpdateNotificationSettingsRequest(NECResponse<NotificationSettings> response,
                                                         NotificationSettings mSettings) {
        // The reply is not what gets stored. On 200 the settings object the app sent, carried at
        // index 1, replaces NotificationManager's copy, while the reply body only goes out in the
        // event.
        if (response.getResponseCode() == 200) {
            NotificationManager.getInstance().updateNotificationSettings(mSettings);
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_NOTIFICATION_SETTINGS_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_NOTIFICATION_SETTINGS_FAIL, response.getResponseCode());
        }
    }

    /* Handles the latest notifications received from the cloud */
    private void handleGetNotifications(NECResponse<ArrayList<Notifications>> response) {
        // Only 200 is handled. Any other code, including 204, leaves both the list and the
        // broadcast stream untouched. postValue can be called from any thread. The event carries
        // just the status code, so listeners read the list itself from getLatestNotificationData.
        if (response.getResponseCode() == 200) {
            mutableLiveData.postValue(response.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_NOTIFICATIONS, response.getResponseCode());
        }
    }

    /* This method is used to get latest notification data as live data */
    public MutableLiveData<ArrayList<Notifications>> getLatestNotificationData() {
        // Returns the live instance, not a copy. Observers are notified each time
        // handleGetNotifications posts a new list.
        return mutableLiveData;
    }

    private void handleGetAlertRequest(NECResponse<ArrayList<AlertDetail>> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_ALERT_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_ALERT_FAIL, response.getResponseCode());
        }
    }

    /**
     * A successful about-FAQ fetch also sets the stored login flag to true, after the success
     * event has been queued.
     */
    private void handleGetAboutFaqRequest(NECResponse<ArrayList<AboutFaq>> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_ABOUT_FAQ_SUCCESS, response.getResponse());
            AppPreferences.getInstance().setLogin(true);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_ABOUT_FAQ_FAIL, response.getResponseCode());
        }
    }

    private void handleGetFaqRequest(NECResponse<Faq> response) {
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_FAQ_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_FAQ_FAIL, response.getResponseCode());
        }
    }

    /**
     * Only 201 counts as success. The product is added to ProductManager first. If the product
     * reports that provisioning is needed, its MAC id goes to a background connection-string fetch
     * whose result is not part of this event. A 409 means a conflict and has no parameter.
     */
    private void handleAddProductResponse(NECResponse<Product> productRequestNECResponse) {
        if (productRequestNECResponse.getResponseCode() == 201) {
            Product nProduct = productRequestNECResponse.getResponse();
            Log.d(TAG, "The id from productRequestNECResponse is : " + nProduct.getId());
            ProductManager.getInstance().addProduct(nProduct);

            // Get Connection String of device
            if (nProduct.isDeviceProvisoningNeeded()) {
                getDeviceConnectionString(productRequestNECResponse.getResponse().getMacId());
            }
            updateBroadCastEvent(EventCenter.RESPONSE_ADD_PRODUCT_SUCCESS, productRequestNECResponse.getResponse());
        } else if (productRequestNECResponse.getResponseCode() == 409) {
            updateBroadCastEvent(EventCenter.RESPONSE_ADD_PRODUCT_CONFLICT);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_ADD_PRODUCT_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    /* Fetches the device connection string in the background */
    private void getDeviceConnectionString(String macId) {
        // The provisioning call runs on the network executor, away from the thread handling this
        // response. Any exception is logged and swallowed, so the add-product success event is
        // sent whether or not the fetch works.
        BaseApplication.getInstance().getAppExecutors().networkIO().execute(() -> {
            try {
                IOTDeviceProvisioningManager.getInstance().getConnectionStringFromDevice(macId);
            } catch (Exception e) {
                Log.d(TAG, "Failed to get connection string", e);
            }
        });
    }

    /**
     * For a stored system-integrator user type the response is ignored entirely. ProductManager
     * gets SiProductManager's combined list and no event is broadcast, whatever the status. For
     * other users, a 200 replaces the in-memory list, saves it to the database, broadcasts, and
     * then requests generation data for ProductManager's current product.
     */
    private void handleGetProductsResponse(NECResponse<ArrayList<Product>> productRequestNECResponse) {
        Log.d(TAG, "handle get product response");

        if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
            Log.d(TAG, "JORDAN : SI USER PRODUCT");
            ProductManager.getInstance().setProducts(SiProductManager.getInstance().getTotalSiProduct());
        } else {

            if (productRequestNECResponse.getResponseCode() == 200) {
                ProductManager.getInstance().setProducts(productRequestNECResponse.getResponse());
                ProductManager.getInstance().insertAllProductInDB(productRequestNECResponse.getResponse());
                updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCTS_SUCCESS, productRequestNECResponse.getResponse());
                // Two requests go out for the same product. The first asks for a week range, from
                // getWeekEpochSec to the current epoch second, tagged WEEK. The second asks for
                // the single current second, tagged TODAY. getCurrentProduct() is read after
                // setProducts has run.
                getPowerGeneration(ProductManager.getInstance().getCurrentProduct().getId(),
                                   DateFormatter.getWeekEpochSec(), DateFormatter.getCurrentEpochSec(),
                                   CalenderType.WEEK);
                getPowerGeneration(ProductManager.getInstance().getCurrentProduct().getId(),
                                   DateFormatter.getCurrentEpochSec(),
                                   CalenderType.TODAY);
            } else if (productRequestNECResponse.getResponseCode() == 204) {
                // A 204 (no products) clears the stored product table. The in-memory
                // ProductManager list is not reset here.
                ProductManager.getInstance().clearProductDB();
                updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCTS_NO_PRODUCT, productRequestNECResponse.getResponse());
            } else {
                updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCTS_FAIL, productRequestNECResponse.getResponseCode());
            }
        }
    }

    // Get Guest User Product
    private void handleGetGuestUSerProductsResponse(NECResponse<ArrayList<Product>> productRequestNECResponse) {
        // Guest products go to a separate ProductManager list and are not written to the database.
        // A 204 leaves that list as it was.
        Log.d(TAG, "handle get guest user product response");
        if (productRequestNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().setGuestUserProducts(productRequestNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS_SUCCESS, productRequestNECResponse.getResponse());
        } else if (productRequestNECResponse.getResponseCode() == 204) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS_NO_PRODUCT, productRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    /**
     * On 200 ProductManager's current product is refreshed from the body before the event is
     * queued.
     */
    private void handleGetProductResponse(NECResponse<Product> productNECResponse) {
        if (productNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().updateCurrentProductFromServer(productNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_SUCCESS, productNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_FAIL, productNECResponse.getResponseCode());
        }
    }

    /* Get Switch USer Role */
    private void handleSwitchRoleResponse(NECResponse<ResponseBody> productNECResponse, Byte userType) {
        // A role switch returns a new token in the Authorization header, which is stored in both
        // places. The stored user type is the Byte that was requested, not a value read from the
        // body. Cached roles and the product list are cleared before the event goes out.
        if (productNECResponse.getResponseCode() == 200) {

            String token = productNECResponse.getHeaders().get("Authorization");

            AppPreferences.getInstance().setAuthorizationToken(token);
            AppPreferences.getInstance().setUserType(userType);

            UserManager.getInstance().setAuthorizationToken(token);
            UserManager.getInstance().clearUserRoles();
            ProductManager.getInstance().clear();

            updateBroadCastEvent(EventCenter.RESPONSE_SWITCH_ROLE_SUCCESS, productNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_SWITCH_ROLE_ERROR, productNECResponse.getResponseCode());
        }
    }

    /* Handles the user profile response */
    private void handleGetUser(NECResponse<User> userResponse) {
        // Refreshes the stored profile in memory and, on the disk executor, in the database.
        // Unlike login, it leaves the token, user id and preferences as they are.
        if (userResponse.getResponseCode() == 200) {

            UserManager.getInstance().setUser(new UserEntity(userResponse.getResponse()));
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                BaseApplication.getInstance().getDatabase().userDao().insertUser(new UserEntity(userResponse.getResponse()));
            });

            updateBroadCastEvent(EventCenter.RESPONSE_GET_USER_SUCCESS, userResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_USER_ERROR, userResponse.getResponseCode());
        }
    }

    // Get SIStats
    private void handleGetTotalCapacityAndGeneration(NECResponse<SiStats> response) {
        // The integrator stats are only relayed and not cached.
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_SYSTEM_INTEGRATOR_STATS_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_SYSTEM_INTEGRATOR_STATS_ERROR, response.getResponseCode());
        }
    }

    /**
     * The same response list is written to both ProductManager and SiProductManager, so screens
     * reading either manager see the same system-integrator products.
     */
    private void handleGetSiProductResponse(NECResponse<ArrayList<Product>> productRequestNECResponse) {
        if (productRequestNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().setProducts(productRequestNECResponse.getResponse());
            SiProductManager.getInstance().setSiProducts(productRequestNECResponse.getResponse());

            updateBroadCastEvent(EventCenter.RESPONSE_GET_ALL_SI_PRODUCT_SUCCESS, productRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_ALL_SI_PRODUCT_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    /**
     * Stores the online subset in SiProductManager and then calls updateOnlineProduct. Both steps
     * finish before the success event is queued.
     */
    private void handleGetAllOnlineSiProductsResponse(NECResponse<ArrayList<Product>> productRequestNECResponse) {
        if (productRequestNECResponse.getResponseCode() == 200) {
            SiProductManager.getInstance().setSiOnlineProducts(productRequestNECResponse.getResponse());
            SiProductManager.getInstance().updateOnlineProduct();
            updateBroadCastEvent(EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_SUCCESS, productRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    /**
     * Same order as the online handler: the faulty subset is stored, then updateFaultyProduct
     * runs, then the event is queued.
     */
    private void handleGetAllFaultySiProductResponse(NECResponse<ArrayList<Product>> productRequestNECResponse) {
        if (productRequestNECResponse.getResponseCode() == 200) {
            SiProductManager.getInstance().setSiFaultyProducts(productRequestNECResponse.getResponse());
            SiProductManager.getInstance().updateFaultyProduct();
            updateBroadCastEvent(EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_SUCCESS, productRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    /**
     * Requesting a product OTP changes no local state; only the outcome is relayed.
     */
    private void handleSiProductOtpResponse(NECResponse<ResponseBody> productRequestNECResponse) {
        if (productRequestNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_SI_PRODUCT_OTP_SUCCESS, productRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_SI_PRODUCT_OTP_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    /**
     * Unlike most handlers, success here is 204 rather than 200. The Authorization header is
     * forwarded in the event but stored nowhere. A 401 for this key never reaches here; the
     * dispatcher sends the same FAIL id, but without a code parameter.
     */
    private void handleVerifySiProductOtpResponse(NECResponse<ResponseBody> productRequestNECResponse) {
        if (productRequestNECResponse.getResponseCode() == 204) {
            String token = productRequestNECResponse.getHeaders().get("Authorization");
            updateBroadCastEvent(EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_SUCCESS, productRequestNECResponse.getResponse(),
                                 token);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    private void handleDeleteSiProductByInstallerIdResponse(NECResponse<ResponseBody> productNECResponse,
                                                            String installerId) {
        // On 200, the id passed with the request is given to deviceDao().deleteProduct on the disk
        // executor. Unlike handleDeleteProductResponse, ProductManager's in-memory list is not
        // changed here.
        if (productNECResponse.getResponseCode() == 200) {
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                BaseApplication.getInstance().getDatabase().deviceDao().deleteProduct(installerId);

            });
            updateBroadCastEvent(EventCenter.RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID_SUCCESS, productNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID_FAIL, productNECResponse.getResponseCode());
        }
    }

    private void handleSendInviteResponse(NECResponse<ResponseBody> productRequestNECResponse) {
        // This handler and the invitation and guest-user handlers below only relay the outcome.
        // None of them changes any local state.
        if (productRequestNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_INVITE_USER_SUCCESS, productRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_INVITE_USER_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    private void handleGetGuestUserResponse(NECResponse<ArrayList<GuestUser>> responsePost) {
        if (responsePost.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_GUEST_USERS_SUCCESS, responsePost.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_GUEST_USERS_FAIL, responsePost.getResponseCode());
        }
    }

    private void handleRemoveGuestUserResponse(NECResponse<ResponseBody> productRequestNECResponse) {
        if (productRequestNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_REMOVE_GUEST_USER_SUCCESS, productRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_REMOVE_GUEST_USER_FAIL, productRequestNECResponse.getResponseCode());
        }
    }

    private void handleGetUserInvitationsResponse(NECResponse<ArrayList<Invitations>> responsePost) {
        if (responsePost.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_USER_INVITATIONS_SUCCESS, responsePost.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_USER_INVITATIONS_FAIL, responsePost.getResponseCode());
        }
    }

    private void handleAcceptUserInvitationsResponse(NECResponse<ResponseBody> responsePost) {
        if (responsePost.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_ACCEPT_USER_INVITATION_SUCCESS, responsePost.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_ACCEPT_USER_INVITATION_FAIL, responsePost.getResponseCode());
        }
    }

    private void handleUpdateProductResponse(NECResponse<Product> productNECResponse) {
        // On 200 the returned product is passed to ProductManager.updateProduct before the event
        // is queued.
        if (productNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().updateProduct(productNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS, productNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PRODUCT_FAIL, productNECResponse.getResponseCode());
        }
    }

    private void handleDeleteProductResponse(NECResponse<ResponseBody> productNECResponse, String productId) {
        // The database row is deleted on the disk executor, while the in-memory list is updated at
        // once, so the event can arrive before the row is gone. The id comes from the request
        // context, not from the empty reply.
        if (productNECResponse.getResponseCode() == 200) {
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                BaseApplication.getInstance().getDatabase().deviceDao().deleteProduct(productId);

            });
            ProductManager.getInstance().deleteProduct(productId);
            updateBroadCastEvent(EventCenter.RESPONSE_DELETE_PRODUCT_SUCCESS, productNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_DELETE_PRODUCT_FAIL, productNECResponse.getResponseCode());
        }
    }

    private void handleProductCategoriesResponse(NECResponse<ArrayList<Category>> productCategoryNECResponse) {
        // Categories are stored in ProductManager before the event is queued, so listeners can
        // read them from there.
        if (productCategoryNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().setProductCategory(productCategoryNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_CATEGORY_SUCCESS, productCategoryNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_CATEGORY_FAIL, productCategoryNECResponse.getResponseCode());
        }
    }

    private void handleProductStatsResponse(NECResponse<Stats> productStatsNECResponse, String productId) {
        // On 200 the stats are stored in AnalyticsManager and also passed to
        // ProductManager.updateProduct. A 204 means there is no record yet and carries no
        // parameter.
        if (productStatsNECResponse.getResponseCode() == 200) {
            AnalyticsManager.getInstance().setCurrentStats(productStatsNECResponse.getResponse());
            ProductManager.getInstance().updateProduct(productStatsNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_STATS_SUCCESS, productStatsNECResponse.getResponse());

        } else if (productStatsNECResponse.getResponseCode() == 204) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_STATS_NO_RECORD);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_STATS_FAIL, productStatsNECResponse.getResponseCode());
        }
    }

    private void handleCurrentWeatherInfoResponse(NECResponse<CurrentWeather> weatherNECResponse) {
        // Weather results are stored in WeatherManager before the event is sent. A 401 for either
        // weather key is dropped by the dispatcher without any event.
        if (weatherNECResponse.getResponseCode() == 200) {
            WeatherManager.getInstance().setCurrentWeather(weatherNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_CURRENT_WEATHER_SUCCESS, weatherNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_CURRENT_WEATHER_FAIL, weatherNECResponse.getResponseCode());
        }
    }

    private void handleWeatherForecastInfoResponse(NECResponse<WeatherForecast> weatherNECResponse) {
        if (weatherNECResponse.getResponseCode() == 200) {
            // Only the entry at index 9 of the forecast list is stored, so the reply must hold at
            // least ten entries. The whole forecast object still goes out in the event.
            WeatherManager.getInstance().setForecastWeather(weatherNECResponse.getResponse().getList().get(9));
            updateBroadCastEvent(EventCenter.RESPONSE_GET_WEATHER_FORECAST_SUCCESS, weatherNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_WEATHER_FORECAST_FAIL, weatherNECResponse.getResponseCode());
        }
    }

    /* Handles the result of a file upload. */
    private void handleUploadFileRequest(NECResponse<String> response) {
        // On 200 the event carries the string the server returned for the upload. On failure it
        // carries only the status code.
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_UPLOAD_FILES_SUCCESS, response.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPLOAD_FILE_FAIL, response.getResponseCode());
        }
    }

    /* Handles the result of a device statistics upload. */
    private void handleUploadDeviceStatisticsRequest(NECResponse<String> response, HashMap param) {
        // The success event carries the status code, the returned string and the query map sent
        // with the upload, in that order. Failure carries only the code.
        Log.d(TAG, "Device Statistics File Upload Event Response Code : " + response.getResponseCode());
        if (response.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_UPLOAD_DEVICE_STATISTICS_SUCCESS, response.getResponseCode(),
                                 response.getResponse(), param);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPLOAD_DEVICE_STATISTICS_FAIL, response.getResponseCode());
        }
    }

    private void handleUpdateFeedbackRequest(NECResponse<Feedback> feedbackNECResponse) {
        // Both update and get store the returned feedback in ProductManager before the event is
        // queued.
        if (feedbackNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().setProductFeedback(feedbackNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_FEEDBACK_SUCCESS, feedbackNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_FEEDBACK_FAIL, feedbackNECResponse.getResponseCode());
        }
    }

    private void handleGetFeedbackRequest(NECResponse<Feedback> feedbackNECResponse) {
        if (feedbackNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().setProductFeedback(feedbackNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_FEEDBACK_SUUCESS, feedbackNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_FEEDBACK_FAIL, feedbackNECResponse.getResponseCode());
        }
    }

    private void handleAddFeedbackRequest(NECResponse<Feedback> feedbackNECResponse) {
        // Adding expects 201 rather than 200. A failure is reported with
        // RESPONSE_UPDATE_FEEDBACK_FAIL, the same id the update handler uses, so listeners cannot
        // tell add and update failures apart by id.
        if (feedbackNECResponse.getResponseCode() == 201) {
            ProductManager.getInstance().setProductFeedback(feedbackNECResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_ADD_FEEDBACK_SUCCESS, feedbackNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_FEEDBACK_FAIL, feedbackNECResponse.getResponseCode());
        }
    }

    /**
     * Handles three cases: 200 with a generations list, 200 without one (no event at all), and any
     * other code (failure with the code). The list is sorted in place with AnalyticsComparator
     * before anything reads it, so AnalyticsManager and the event both see the sorted order. Only
     * WEEK data is kept as the average-generation series, while avgGen, when present, is stored
     * for any type.
     */
    private void handleGenerationTrends(NECResponse<GenerationResponse> generationStatsNECResponse,
                                        CalenderType type) {


        if (generationStatsNECResponse.getResponseCode() == 200 &&
            generationStatsNECResponse.getResponse().getGenerations() != null) {

            // Sort
            Collections.sort(generationStatsNECResponse.getResponse().getGenerations(), new AnalyticsComparator());

            if (type == CalenderType.WEEK) {
                AnalyticsManager.getInstance().setGetAveragePowerGeneration(generationStatsNECResponse.getResponse()
                                                                                   .getGenerations());
            }

            if (generationStatsNECResponse.getResponse().getAvgGen() != null) {
                AnalyticsManager.getInstance().setAveragePowerGeneration(generationStatsNECResponse.getResponse()
                                                                                 .getAvgGen());
            }
            updateBroadCastEvent(EventCenter.RESPONSE_TRENDS_ANALYTICS_SUCCESS,
                                 generationStatsNECResponse.getResponse().getGenerations(), type,
                                 generationStatsNECResponse.getResponse().getAvgGen());
        } else if (generationStatsNECResponse.getResponseCode() != 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_TRENDS_ANALYTICS_FAIL,
                                 generationStatsNECResponse.getResponseCode());
        }
    }

    private void handleTodayGenerationTrends(NECResponse<TodayGenerationResponse> generationStatsNECResponse,
                                             CalenderType type) {
        // The body and the CalenderType are passed through without being stored anywhere.
        if (generationStatsNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_TRENDS_ANALYTICS_TODAY_SUCCESS, generationStatsNECResponse.getResponse(),
                                 type);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_TRENDS_ANALYTICS_TODAY_FAIL, generationStatsNECResponse.getResponseCode());
        }
    }

    private void handlePowecutTrends(NECResponse<Map<String, Integer>> generationStatsNECResponse,
                                     CalenderType type) {
        // The body maps string keys to integer counts and is forwarded with the CalenderType.
        // Nothing is cached.
        if (generationStatsNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_POWERCUT_SUCCESS, generationStatsNECResponse.getResponse(), type);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_POWERCUT_FAIL, generationStatsNECResponse.getResponseCode());
        }
    }

    private void handleUploadInverterDetail(NECResponse<ResponseBody> productDetailUpdateRequestNECResponse,
                                            ArrayList<Inverter> inverter) {
        // The reply carries no inverter data. On 200 the list that was sent is applied through
        // ProductManager.updateProduct; on failure the local product is left unchanged.
        if (productDetailUpdateRequestNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().updateProduct(inverter);
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_INVERTER_DETAIL_SUCCESS,
                                 productDetailUpdateRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_INVERTER_DETAIL_FAIL,
                                 productDetailUpdateRequestNECResponse.getResponseCode());
        }
    }

    private void handleUploadPanelDetail(NECResponse<ResponseBody> productDetailUpdateRequestNECResponse,
                                         Panel panel) {
        // Same pattern as the inverter handler, applying the Panel that was sent.
        if (productDetailUpdateRequestNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().updateProduct(panel);
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PANEL_DETAIL_SUCCESS,
                                 productDetailUpdateRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PANEL_DETAIL_FAIL,
                                 productDetailUpdateRequestNECResponse.getResponseCode());
        }
    }

    private void handleUploadBatteryDetail(NECResponse<ResponseBody> productDetailUpdateRequestNECResponse,
                                           Battery battery) {
        // Same pattern again, applying the Battery that was sent.
        if (productDetailUpdateRequestNECResponse.getResponseCode() == 200) {
            ProductManager.getInstance().updateProduct(battery);
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_BATTERY_DETAIL_SUCCESS,
                                 productDetailUpdateRequestNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_BATTERY_DETAIL_FAIL,
                                 productDetailUpdateRequestNECResponse.getResponseCode());
        }
    }

    private void handleGetCertificateResponse(NECResponse<ResponseBody> certificateNECResponse) {
        // A 401 on this key is turned into RESPONSE_UNAUTHORISED by the dispatcher and never
        // reaches this handler.
        if (certificateNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_CERTIFICATE_SUCCESS, certificateNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_CERTIFICATE_ERROR, certificateNECResponse.getResponseCode());
        }
    }

    private void handleDeviceProvisoningResponse(NECResponse<StatsStatus> statusNECResponse) {
        // Success needs both a 200 and isSuccess() on the body. A 200 whose body reports failure
        // is sent as the error event, with 200 as its code.
        if (statusNECResponse.getResponseCode() == 200 &&
            statusNECResponse.getResponse().isSuccess()) {
            updateBroadCastEvent(EventCenter.RESPONSE_DEVICE_PROVISONING_SUCCESS, statusNECResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_DEVICE_PROVISONING_ERROR, statusNECResponse.getResponseCode());
        }
    }

    private void handleRegisterDeviceIOTProvisioningResponse(NECResponse<DeviceConnectionString>
                                                                     deviceConnectionStringNECResponse) {
        // The returned connection string is not read, and the success event carries no parameter.
        if (deviceConnectionStringNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_REGISTER_DEVICE_TO_IOT_PROVISIONING_SUCCESS);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_REGISTER_DEVICE_TO_IOT_PROVISIONING_ERROR,
                                 deviceConnectionStringNECResponse.getResponseCode());
        }
    }

    private void handleSendPowerCutStatsResponse(NECResponse<NECResponse> responseNECResponse) {
        // Success carries no parameter; a failure carries only the code.
        if (responseNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_SEND_POWER_CUT_STATS_SUCCESS);
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_SEND_POWER_CUT_STATS_ERROR, responseNECResponse.getResponseCode());
        }
    }

    private void handleSendStatsResponse(NECResponse<StatsStatus> statusNECResponse, byte[] data, String deviceId) {
        // Success needs a 200 and isSuccess(). Any other outcome stores the raw bytes,
        // Base64-encoded, together with the device id and the current time through OfflineManager,
        // then reports the error with the code. Base64.DEFAULT wraps long output into lines, so
        // the stored string can span several lines.
        if (statusNECResponse.getResponseCode() == 200 &&
            statusNECResponse.getResponse().isSuccess()) {
            updateBroadCastEvent(EventCenter.RESPONSE_SEND_STATS_SUCCESS, statusNECResponse.getResponse());
        } else {
            OfflineManager.getInstance()
                    .insertOfflineStats(new OfflineStatsEntity(deviceId, Base64.encodeToString(data, Base64.DEFAULT),
                                                               DateFormatter.getCurrentTime()));
            updateBroadCastEvent(EventCenter.RESPONSE_SEND_STATS_ERROR, statusNECResponse.getResponseCode());
        }
    }

    private void handleUpdateIControlResponse(NECResponse<ResponseBody> iControlResponse) {
        // Only the reply is relayed; nothing local changes.
        if (iControlResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_ICONTROL_SUCCESS, iControlResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_ICONTROL_ERROR, iControlResponse.getResponseCode());
        }
    }

    private void handleGetIControlResponse(NECResponse<IControl> iControlResponse) {
        // The fetched IControl is passed to ProductManager.updateProduct before the event is
        // queued.
        if (iControlResponse.getResponseCode() == 200) {
            ProductManager.getInstance().updateProduct(iControlResponse.getResponse());
            updateBroadCastEvent(EventCenter.RESPONSE_GET_ICONTROL_SUCCESS, iControlResponse.getResponse());
        } else {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_ICONTROL_ERROR, iControlResponse.getResponseCode());
        }
    }

    /**
     * Public, unlike the other handlers. Only 200 and 404 produce events, and both carry the
     * requested device id; any other code produces no event.
     */
    public void handleGetDeviceByDeviceIdResponse(NECResponse<String> generationStatsNECResponse,
                                                  String deviceId) {
        if (generationStatsNECResponse.getResponseCode() == 200) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_DEVICE_BY_DEVICE_ID_SUCCESS, deviceId);
        } else if (generationStatsNECResponse.getResponseCode() == 404) {
            updateBroadCastEvent(EventCenter.RESPONSE_GET_DEVICE_BY_DEVICE_ID_FAILURE, deviceId);
        }
    }


    /* Sends the login request to the server. */
    public void loginUser(LoginRequest loginRequest) {
        // Like the request methods below, this only forwards to APIManager and returns nothing.
        // Any outcome is delivered later as a broadcast event, never as a return value.
        APIManager.getInstance().requestLogin(loginRequest);
    }

    /* Requests an OTP. */
    public void sendOTP(OtpRequest otpRequestBody) {
        APIManager.getInstance().requestSendOTP(otpRequestBody);
    }

    /* Validates the OTP entered by the user. */
    public void verifyOTP(ValidateOTP validateOTP) {
        APIManager.getInstance().requestValidateOTP(validateOTP);
    }

    /* Requests the OTP again. */
    public void resendOTP(OtpRequest otpRequestBody) {
        APIManager.getInstance().requestResendOTP(otpRequestBody);
    }

    /* Registers a new user account */
    public void registerUser(User user, String password, String referralCode) {

        // The order here differs from this method's own parameters: referralCode is passed before
        // password.
        APIManager.getInstance().requestRegisterUser(user, referralCode, password);
    }

    /* This method is used to update the user profile */
    public void updateProfile(User user) {
        // The user id and token are read from UserManager at call time, so this needs a signed-in
        // session. The same holds for every request method below that reads UserManager.
        APIManager.getInstance().requestUpdateProfile(UserManager.getInstance().getUserId(), user,
                                                      UserManager.getInstance().getAuthorizationToken());
    }

    /* This method is used to update password */
    public void updatePassword(String password) {
        APIManager.getInstance().requestUpdatePassword(UserManager.getInstance().getUserId(),
                                                       new UserPassword(password),
                                                       UserManager.getInstance().getAuthorizationToken());
    }

    /* This method is used to update fcm token on cloud. This token will be used for sending push notifications. */
    public void updateToken(String token) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so the request is
        // skipped until a user id exists, for example before login.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            return;
        }
        APIManager.getInstance().requestUpdateToken(UserManager.getInstance().getUserId(), new DeviceToken(token),
                                                    UserManager.getInstance().getAuthorizationToken());
    }

    /* This method is used to get notification settings */
    public void getNotificationSettings(String userId, String authToken) {
        // Uses the caller's id and token instead of UserManager's.
        APIManager.getInstance().requestGetNotificationSettings(userId, authToken);
    }

    /* This method is used to update notification settings */
    public void updateNotificationSettings(NotificationSettings notificationSettings) {

        APIManager.getInstance().requestUpdateNotificationSettings(UserManager.getInstance().getUserId(),
                                                                   notificationSettings, UserManager.getInstance()
                                                                           .getAuthorizationToken());
    }

    /* This method is used to get latest notification */
    public void getLatestNotifications() {
        APIManager.getInstance().requestGetNotification(UserManager.getInstance().getUserId(),
                                                        UserManager.getInstance().getAuthorizationToken());
    }


    /* Requests the FAQ for the given user type. */
    public void getFaq(String userType) {
        APIManager.getInstance().requestFaq(userType, UserManager.getInstance().getUserId(),
                                            UserManager.getInstance().getAuthorizationToken());
    }

    /* Requests the details of an alert. */
    public void getAlert(String alertId) {
        APIManager.getInstance().requestAlertDetail(alertId, UserManager.getInstance().getUserId(),
                                                    UserManager.getInstance().getAuthorizationToken());
    }

    /* Requests the about FAQ details. */
    public void getAboutFaq(String faqId) {
        APIManager.getInstance().requestAboutFaq(faqId, UserManager.getInstance().getUserId(),
                                                 UserManager.getInstance().getAuthorizationToken());
    }

    /* Adds a product for the current user */
    public void addProduct(Product newProduct) {
        // The Gson output is only logged. APIManager receives the Product object itself.
        String json = new Gson().toJson(newProduct);
        Log.d(TAG, json);

        APIManager.getInstance().requestAddProduct(newProduct, UserManager.getInstance().getUserId(),
                                                   UserManager.getInstance().getAuthorizationToken());
    }

    /* Get Product Lists of add by particular user */
    public void getProductByUserId(String userId, String userToken) {

        Log.d(TAG, "request for get product");
        // The user id is sent both as the user_id query value and as the id argument, together
        // with the caller's token.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("user_id", userId);

        APIManager.getInstance().requestGetProductByUserId(queryMap, userId, userToken);
    }

    public void getGuestUserProducts(String userId, String userToken) {
        Log.d(TAG, "request for get guest user product");
        // Same query as getProductByUserId, with type set to Constants.GUEST_USER as well.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("user_id", userId);
        queryMap.put("type", Constants.GUEST_USER);

        APIManager.getInstance().requestGuestUserProducts(queryMap, userId, userToken);
    }


    /* Get Individual product details of specific productId */
    public void getProductById(String productId) {
        APIManager.getInstance().requestGetProductById(productId, UserManager.getInstance().getUserId(),
                                                       UserManager.getInstance().getAuthorizationToken());
    }


    /*editing the product and updating on the cloud for a given product.*/
    public void updateProduct(String productId, UpdateProduct updateProduct) {
        APIManager.getInstance().requestUpdateProduct(productId, updateProduct,
                                                      UserManager.getInstance().getUserId(),
                                                      UserManager.getInstance().getAuthorizationToken());
    }

    /*removal of product on the cloud for a given product and user.*/
    public void deleteProduct(String productId) {
        APIManager.getInstance().requestDeleteProduct(productId, UserManager.getInstance().getUserId(),
                                                      UserManager.getInstance().getAuthorizationToken());
    }

    /* Requests the product categories from the cloud. */
    public void getProductCategories() {
        APIManager.getInstance().requestGetProductCategories(UserManager.getInstance().getUserId(),
                                                             UserManager.getInstance().getAuthorizationToken());
    }

    /* Requests the stats of a particular product from the cloud. */
    public void getProductStats(String productId) {

        APIManager.getInstance().requestProductStats(productId, UserManager.getInstance().getUserId(),
                                                     UserManager.getInstance().getAuthorizationToken());
    }

    /* Requests the power generation for a single date */
    public void getPowerGeneration(String productId, long date, CalenderType calenderType) {

        // The map holds one entry, date, with the long written as decimal text; for example, 12345
        // becomes "12345". This single-date form goes to requestTodayPowerGeneration.
        HashMap<String, String> emptyParam = new HashMap<>();
        emptyParam.put("date", String.valueOf(date));
        APIManager.getInstance().requestTodayPowerGeneration(productId, emptyParam,
                                                             UserManager.getInstance().getUserId(),
                                                             UserManager.getInstance().getAuthorizationToken(),
                                                             calenderType);
    }

    /* Requests the power generation for a date range */
    public void getPowerGeneration(String productId, long startDate, long endDate, CalenderType calenderType) {

        // Two entries, start_date and end_date, each a long written as decimal text.
        // handleGetProductsResponse uses this form for the week range.
        HashMap<String, String> emptyParam = new HashMap<>();
        emptyParam.put("start_date", String.valueOf(startDate));
        emptyParam.put("end_date", String.valueOf(endDate));
        APIManager.getInstance().requestPowerGeneration(productId, emptyParam,
                                                        UserManager.getInstance().getUserId(),
                                                        UserManager.getInstance().getAuthorizationToken(),
                                                        calenderType);
    }


    /*to add user feedback on the dashboard*/
    public void addFeedback(Feedback feedback, String productId) {
        APIManager.getInstance().requestAddFeedback(feedback, productId, UserManager.getInstance().getUserId(),
                                                    UserManager.getInstance().getAuthorizationToken());
    }

    /*to update the user feedback on the dashboard*/
    public void updateFeedback(Feedback feedback, String productId) {
        APIManager.getInstance().requestUpdateFeedback(feedback, productId,
                                                       UserManager.getInstance().getUserId(),
                                                       UserManager.getInstance().getAuthorizationToken());
    }

    /*to get the feedback from on the cloud*/
    public void getFeedback(String productId) {
        APIManager.getInstance().requestGetFeedback(productId, UserManager.getInstance().getUserId(),
                                                    UserManager.getInstance().getAuthorizationToken());
    }

    /* Requests the current weather at the product's installation location. */
    public void getCurrentWeather() {

        // The coordinates of the current product's installation are read from ProductManager at
        // call time.
        APIManager.getInstance().requestCurrentWeather(ProductManager.getInstance().getProductInstallationLatitude(),
                                                       ProductManager.getInstance().getProductInstallationLongitude());
    }

    /* Requests the weather forecast for the product's installation location. */
    public void getWeatherForecast() {

        // The forecast uses ProductManager's installation location value rather than separate
        // coordinates.
        APIManager.getInstance().requestForecastWeather(ProductManager.getInstance()
                                                                .getProductInstallationLocation());
    }

    /* Insert new notifications in local db*/
    public boolean insertNewNotification(final NotificationEntity notification) {
        // Queues the insert on the disk executor and returns true at once. The return value
        // therefore does not tell whether the insert succeeded.
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            BaseApplication.getInstance().getDatabase().notificationsDao().insertNotifications(notification);
        });
        return true;
    }

    /* Requests the power cut statistics for a single date */
    public void getPowerCutAnalytics(String productId, long date, CalenderType calenderType) {

        // Single-date form: one date entry holding the long as decimal text.
        HashMap<String, String> emptyParam = new HashMap<>();
        emptyParam.put("date", String.valueOf(date));

        APIManager.getInstance().requestPowerCut(productId, emptyParam, UserManager.getInstance().getUserId(),
                                                 UserManager.getInstance().getAuthorizationToken(), calenderType);

    }

    /**
     * Range form: start_date and end_date as decimal text, sent through the same requestPowerCut
     * as the single-date overload.
     */
    public void getPowerCutAnalytics(String productId, long startDate, long endDate,
                                     final CalenderType calenderType) {

        HashMap<String, String> emptyParam = new HashMap<>();
        emptyParam.put("start_date", String.valueOf(startDate));
        emptyParam.put("end_date", String.valueOf(endDate));

        APIManager.getInstance().requestPowerCut(productId, emptyParam, UserManager.getInstance().getUserId(),
                                                 UserManager.getInstance().getAuthorizationToken(), calenderType);

    }

    /**
     * Builds the same range query as the ranged power-cut overload but sends it to a different
     * APIManager request.
     */
    public void getZelioPowerCutAnalytics(String productId, long startDate, long endDate,
                                          final CalenderType calenderType) {

        HashMap<String, String> emptyParam = new HashMap<>();
        emptyParam.put("start_date", String.valueOf(startDate));
        emptyParam.put("end_date", String.valueOf(endDate));

        APIManager.getInstance().requestZelioPowerCut(productId, emptyParam, UserManager.getInstance()
                                                              .getUserId(),
                                                      UserManager.getInstance().getAuthorizationToken(),
                                                      calenderType);

    }

    /*to upload file on server*/
    public void uploadAttachment(String filePath, String tag, String productId) {

        // filePath must name a decodable image. BitmapFactory.decodeFile returns null otherwise,
        // and compress would then throw.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Re-encodes the image as JPEG at quality 50 in memory, so the upload is always JPEG,
        // whatever the source format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"),
                                                     byteArrayOutputStream.toByteArray());

        // MultipartBody.Part is used to send also the actual file name
        String fileName = productId + "_" + tag + "_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        // The file name joins productId, tag and the current epoch milliseconds with underscores;
        // for example, product p1 with tag roof at 1000 ms gives p1_roof_1000.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);

        // add another part within the multipart request
        String descriptionString = UserManager.getInstance().getUserId();
        // The user id goes as a separate text/plain part, while tag, productId and metatag=product
        // go as query values.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), descriptionString);

        HashMap<String, String> queries = new HashMap<>();
        queries.put("tag", tag);
        queries.put("productId", productId);
        queries.put("metatag", "product");

        APIManager.getInstance().requestuploadFiles(body, queries, description);
    }

    public void uploadDeviceStatistics(String filePath, String deviceId) {

        MultipartBody.Part body = null;
        File logsZipFile = new File(filePath);

        if (deviceId.equalsIgnoreCase("Logs")) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/zip"), logsZipFile);
            String fileName = deviceId + "_" + UserManager.getInstance().getUser().getName() + "_" +
                              DateFormatter.getDateFromTimestamp(Calendar.getInstance().getTimeInMillis(),
                                                                 "dd-MM-yyyy hh:mm a") + ".zip";
            body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        } else {
            RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), logsZipFile);
            String fileName = deviceId + "_" + UserManager.getInstance().getUser().getName() + "_" +
                              DateFormatter.getDateFromTimestamp(Calendar.getInstance().getTimeInMillis(),
                                                                 "dd-MM-yyyy hh:mm a") + ".3gp";
            body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        }

        // add another part within the multipart request
        String descriptionString = UserManager.getInstance().getUserId();
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), descriptionString);

        HashMap<String, String> queries = new HashMap<>();
        // Only the tag query is set, to deviceId. The token and user id are passed as separate
        // arguments.
        queries.put("tag", deviceId);

        APIManager.getInstance().requestuploadDeviceSatistics(UserManager.getInstance().getAuthorizationToken(),
                                                              UserManager.getInstance().getUserId(),
                                                              body, queries, description);
    }

    /* Updates the inverter details of a product in the cloud */
    public void updateInverterDetail(String productId, ArrayList<Inverter> inverters) {
        APIManager.getInstance().requestUpdateInverterDetail(productId, inverters,
                                                             UserManager.getInstance().getUserId(),
                                                             UserManager.getInstance().getAuthorizationToken());

    }

    /* Updates the panel details of a product in the cloud */
    public void updatePanelDetail(String productId, Panel panel) {
        APIManager.getInstance().requestUpdatePanelDetail(productId, panel,
                                                          UserManager.getInstance().getUserId(),
                                                          UserManager.getInstance().getAuthorizationToken());
    }

    /* Updates the battery details of a product in the cloud */
    public void updateBatteryDetail(String productId, Battery battery) {

        APIManager.getInstance().requestUpdateBatteryDetail(productId, battery, UserManager.getInstance().getUserId(),
                                                            UserManager.getInstance().getAuthorizationToken());
    }

    /**
     * Returns the shared stream itself. An observer that subscribes later is given the last value
     * the LiveData still holds, as LiveData does for any new observer.
     */
    public MediatorLiveData<LiveDataEvent<EventObject>> getBroadCastEvent() {
        return mBroadcastEvent;
    }

    /**
     * Wraps the id and parameters in an EventObject and sets it from a task on the main-thread
     * executor, so callers on any thread end up setting the value on the main thread. Each call
     * queues its own setValue, so events raised back to back are delivered one after another and
     * not merged.
     */
    public void updateBroadCastEvent(int event, Object... params) {
        BaseApplication.getInstance().getAppExecutors().mainThread()
                .execute(() -> mBroadcastEvent.setValue(new LiveDataEvent<>(new EventObject(event, params))));
    }

    /**
     * Uses postValue directly. LiveData keeps only the last value posted before the main thread
     * runs, so two quick calls here can deliver only the second event.
     */
    public void updateBroadCastEventPost(int event, Object... params) {
        mBroadcastEvent.postValue(new LiveDataEvent<>(new EventObject(event, params)));
    }

    /*to get the product list off the user from the cloud*/
    public void getSiProductsByUserIdAndType(String productId, String userType, String userTokne) {
        // The first argument is sent as user_id and as the id argument, with the caller's type and
        // token rather than UserManager's.
        Log.d(TAG, "get si products by productId and type");
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("user_id", productId);
        queryMap.put("type", userType);

        APIManager.getInstance().requestGetAllSiProductsByUserIdAndUserType(queryMap, productId,
                                                                            userTokne);
    }

    public void getAllOnlineSiProduct(String productId, String userType, String userTokne) {
        Log.d(TAG, "request for get all online si product");
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("user_id", productId);
        queryMap.put("type", userType);
        // Same query as getSiProductsByUserIdAndType, plus online set to "true".
        queryMap.put("online", "true");

        APIManager.getInstance().requestGetAllOnlineSiProducts(queryMap, productId, userTokne);
    }

    public void getAllFaultySiProduct(String productId, String userType, String userTokne) {
        Log.d(TAG, "request for get all faulty si product");
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("user_id", productId);
        queryMap.put("type", userType);
        // Same query again, plus fault set to "true".
        queryMap.put("fault", "true");

        APIManager.getInstance().requestGetAllFaultySiProduct(queryMap, productId, userTokne);
    }

    public void requestForSiProductOTP(String productId, SiProductOtpRequest otpRequest,
                                       String userId, String userToken) {

        Log.d(TAG, "request for si product otp");

        HashMap<String, String> emptyParam = new HashMap<>();
        // The product id goes as the product_id query value; the user id and token are the
        // caller's.
        emptyParam.put("product_id", productId);

        APIManager.getInstance().requestSiProductOTP(emptyParam, otpRequest, userId, userToken);
    }

    public void verifySiProductOTP(String productId, ValidateSiUserOTP validateSiUserOTP,
                                   String userId, String userToken) {

        Log.d(TAG, "request for verify si product otp");

        // Same product_id query as the OTP request, with the OTP to check sent in the request
        // body.
        HashMap<String, String> emptyParam = new HashMap<>();
        emptyParam.put("product_id", productId);

        APIManager.getInstance().requestValidateSiProductOTP(emptyParam, validateSiUserOTP, userId,
                                                             userToken);
    }

    public void requestToDeleteSiProductByProductId(String productId, String userId,
                                                    String userToken) {

        Log.d(TAG, "request server for to delete si product by productId and productId");

        HashMap<String, String> emptyParam = new HashMap<>();
        // The product id is the path argument and the user id the user_id query value. APIManager
        // receives the token before the user id.
        emptyParam.put("user_id", userId);

        APIManager.getInstance().requestToDeleteSiProductByProductId(productId, emptyParam,
                                                                     userToken, userId);
    }

    public void updateSystemIntegratorProduct(String productId, String token,
                                              UpdateProduct updateProduct, String userToken) {

        Log.d(TAG, "update system integrator product");

        HashMap<String, String> emptyParam = new HashMap<>();
        // The token argument is sent as a query value, while userToken authorises the request and
        // the user id comes from UserManager.
        emptyParam.put("token", token);

        APIManager.getInstance().requestUpdateSystemIntegratorProduct(productId, emptyParam,
                                                                      updateProduct,
                                                                      UserManager.getInstance()
                                                                              .getUserId(),
                                                                      userToken);
    }

    /* Requests the inverter mapping for the given MAC and version */
    public void UpdateInverterMapping(String mac, String version) {
        // Trims surrounding whitespace from the MAC before sending; for example, " ab " goes out
        // as "ab". mac must not be null.
        mac = mac.trim();
        APIManager.getInstance().requestUpdateInverterMapping(mac, version);
    }

    /* Send Invite Request to another user */
    public void sendInvite(String productId, InviteRequest inviteRequest) {
        Log.d(TAG, "send invite");
        APIManager.getInstance().requestSendInvite(productId, inviteRequest, UserManager.getInstance().getUserId(),
                                                   UserManager.getInstance().getAuthorizationToken());
    }

    /* Get Guest User List by their product Product Id*/
    public void getGuestUsersByProductId(String productId) {
        Log.d(TAG, "get guest users by product id");
        APIManager.getInstance().requestGetGuestUsersByProductId(productId, UserManager.getInstance().getUserId(),
                                                                 UserManager.getInstance().getAuthorizationToken());
    }

    /* To remove the guest user*/
    public void removeGuestUser(String userProductId, String guestUserId) {
        Log.d(TAG, "remove guest user");
        APIManager.getInstance().requestRemoveGuestUser(userProductId, guestUserId, UserManager.getInstance()
                                                                .getUserId(),
                                                        UserManager.getInstance().getAuthorizationToken());
    }

    /* To get the list of user Invitations*/
    public void getInvitationsList() {
        Log.d(TAG, "get user invitations");
        APIManager.getInstance().requestGetUserInvitations(UserManager.getInstance().getUserId(),
                                                           UserManager.getInstance().getAuthorizationToken());
    }

    /* To Accept or Reject invitation */
    public void acceptUserInvitation(AcceptInvitationRequest acceptInvitationRequest, final String userId) {
        Log.d(TAG, "accept user invitations");

        HashMap<String, String> emptyParam = new HashMap<>();
        // The caller's userId fills both the user_id query and the id argument, while the token
        // comes from UserManager.
        emptyParam.put("user_id", userId);

        APIManager.getInstance().requestAcceptUserInvitations(acceptInvitationRequest, emptyParam, userId,
                                                              UserManager.getInstance().getAuthorizationToken());
    }

    /* To get Certificates */
    public void getCertificates(String productId) {
        Log.d(TAG, "get certificates");
        APIManager.getInstance().requestGetCertificate(productId, UserManager.getInstance().getUserId(),
                                                       UserManager.getInstance().getAuthorizationToken());
    }

    /* Requests device provisioning in the cloud */
    public void deviceProvisoning(String deviceId) {
        Log.d(TAG, "device provisioning");
        APIManager.getInstance().requestDeviceProvisoning(deviceId, UserManager.getInstance().getUserId(),
                                                          UserManager.getInstance().getAuthorizationToken());
    }

    /* Send Stats; stored offline when no network is available */
    public void sendStats(Data data, byte[] compressBytes) {
        Log.d(TAG, "send stats");

        // With no network, the compressed bytes are stored Base64-encoded through OfflineManager,
        // with the device id and the current time, and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance().getApplicationContext())) {
            OfflineManager.getInstance()
                    .insertOfflineStats(new OfflineStatsEntity(data.getMessage().getDeviceId(),
                                                               Base64.encodeToString(compressBytes, Base64.DEFAULT),
                                                               DateFormatter.getCurrentTime()));

            Log.d(TAG, "STATS_SAVED_IN_DB_TIMESTAMP " + data.getMessage().getTimeStamps());

            return;
        }
        Log.d(TAG, "STATS_SENT_TIMESTAMP " + data.getMessage().getTimeStamps());

        // With a network, the whole Data object, not the compressed bytes, is serialised by Gson
        // and sent to the IoT hub. An exception there is only logged, and nothing is stored
        // offline on this path.
        try {
            IOTDeviceProvisioningManager.getInstance()
                    .sendDataToIOTHub(data.getMessage().getDeviceId(), new Gson().toJson(data));
        } catch (Exception e) {
            Log.e(TAG, "Exception while opening IoTHub connection: " + e.toString());
        }
    }

    /* To update the available modes data */
    public void updateIControl(IControl iControl, String productId) {
        Log.d(TAG, "updated icontrol");
        APIManager.getInstance().requestUpdateIControl(iControl, productId, UserManager.getInstance().getUserId(),
                                                       UserManager.getInstance().getAuthorizationToken());

    }

    /* To request the available modes data */
    public void getIControl(String productId) {
        Log.d(TAG, "get icontrol");
        APIManager.getInstance().requestGetIControl(productId, UserManager.getInstance().getUserId(),
                                                    UserManager.getInstance().getAuthorizationToken());

    }

    /* Sends power cut statistics of a product to the cloud */
    public void sendPowerCutStatsData(String productId, LinkedTreeMap<String, Integer> powerCutStas) {
        Log.d(TAG, "send power cut stats data");
        // The power-cut map is forwarded unchanged with the product id and the session from
        // UserManager.
        APIManager.getInstance().requestSendPowerCutData(powerCutStas, productId,
                                                         UserManager.getInstance().getUserId(),
                                                         UserManager.getInstance()
                                                                 .getAuthorizationToken());
    }

    /*to register device in IOT Provisioning*/
    public void registerDeviceToProvisioning(String deviceID) {
        Log.d(TAG, "register device provisioning");
        APIManager.getInstance().requestRegisterDeviceToProvisoning(deviceID,
                                                                    UserManager.getInstance().getUserId(),
                                                                    UserManager.getInstance()
                                                                            .getAuthorizationToken());
    }

    /* to get the connection string of a device */
    public void getConnectionString(String deviceID) {
        Log.d(TAG, "get connection string");
        APIManager.getInstance().requestGetConnectionString(deviceID,
                                                            UserManager.getInstance().getUserId(),
                                                            UserManager.getInstance()
                                                                    .getAuthorizationToken());
    }

    public void getSystemIntegratorStats(String userId, String userToken) {

        Log.d(TAG, "get SystemIntegrator Stats");
        HashMap<String, String> queryMap = new HashMap<>();
        // The user id is sent as the user_id query value and as the id argument, with the caller's
        // token.
        queryMap.put("user_id", userId);

        APIManager.getInstance().requestGetSystemIntegratorStats(queryMap, userId, userToken);
    }

    /*to hit the cloud to switch user roles*/
    public void switchRole(String role, Byte type, String token) {

        // Uses the caller's token, not UserManager's, together with the requested role and type.
        APIManager.getInstance().requestSwitchRole(role, type, token);
    }

    /* to get the user profile */
    public void getUserProfile(String userId, String userToken) {

        APIManager.getInstance().requestGetUserProfile(userId, userToken);
    }

    public void requestGetDeviceByDeviceId(String deviceId, String userType, String userRole, String userToken) {
        // Passes all four arguments unchanged; nothing is read from UserManager.
        APIManager.getInstance().requestGetDeviceByDeviceId(deviceId, userType, userRole, userToken);
    }

    /* Sends battery panel details to the server */
    public void batteryPanelDetails(String token, BatteryPanelRequest batteryPanelRequest) {
        // The token argument is forwarded alongside UserManager's authorization token, so two
        // different tokens go in one call.
        APIManager.getInstance().requestBatteryPanel(token, batteryPanelRequest, UserManager.getInstance().getUserId(),
                                                     UserManager.getInstance().getAuthorizationToken());
    }

    public void solarPanelUpdateDetails(String token, SolarPanelRequest solarPanelRequest) {
        // Same argument pattern as batteryPanelDetails, carrying the solar panel request.
        APIManager.getInstance().requestSolarPanel(token, solarPanelRequest, UserManager.getInstance().getUserId(),
                                                   UserManager.getInstance().getAuthorizationToken());
    }
}
