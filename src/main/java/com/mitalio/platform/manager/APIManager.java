/*
 * Sends the app's REST requests through Retrofit services that share one OkHttpClient and one
 * Gson, and turns every outcome into an event on a single LiveData. Each public request method
 * picks a service method and a numeric key and passes them to enqueue, sometimes with request
 * values that the reader of the event needs. When the call finishes, publish delivers the event on
 * the main thread. Several requests share a key when their replies have the same shape, so a key
 * tells how to read a reply, not which request made it. Callers get the one instance from
 * getInstance.
 */
package com.mitalio.platform.manager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.mitalio.platform.BuildConfig;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.model.battery.BatteryPanelRequest;
import com.mitalio.platform.model.bluetooth.IControl;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Feedback;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.UpdateProduct;
import com.mitalio.platform.model.invitation.AcceptInvitationRequest;
import com.mitalio.platform.model.invitation.InviteRequest;
import com.mitalio.platform.model.solarpanel.SolarPanelRequest;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.model.user.DeviceToken;
import com.mitalio.platform.model.user.LoginRequest;
import com.mitalio.platform.model.user.NotificationSettings;
import com.mitalio.platform.model.user.OtpRequest;
import com.mitalio.platform.model.user.User;
import com.mitalio.platform.model.user.UserPassword;
import com.mitalio.platform.model.user.ValidateOTP;
import com.mitalio.platform.model.user.ValidateSiUserOTP;
import com.mitalio.platform.network.NECResponse;
import com.mitalio.platform.network.api.LuminousAdminApi;
import com.mitalio.platform.network.api.LuminousApi;
import com.mitalio.platform.network.api.LuminousAttachmentApi;
import com.mitalio.platform.network.api.LuminousProductApi;
import com.mitalio.platform.network.api.WeatherApi;
import com.mitalio.platform.utils.NetworkUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs every backend call and publishes each reply on one LiveData as
 * EventObject(key, NECResponse, extras...). The key tells DataRepository (and FileUploader) which
 * handler reads it; the extras are request values the handler needs. A call that gets no HTTP
 * reply at all publishes EventObject(key, null), which DataRepository reports as event 1.
 */
public class APIManager {
    /**
     * Tag for the failure line logged in enqueue.
     */
    private static final String TAG = "APIManager";

    /**
     * No visible source names these; attachments live on the product server and weather is an
     * OpenWeatherMap-shaped service. Both follow NetworkUtils.baseUrl like the others.
     */
    private static final String ATTACHMENT_API = BuildConfig.SERVER_PRODUCT_IP;
    private static final String WEATHER_API = "https://api.openweathermap.org/data/2.5/";
    /**
     * Sent as the units query of both weather calls.
     */
    private static final String WEATHER_UNITS = "metric";
    /**
     * The forecast handler reads item 9 of the list, so at least ten items are asked for.
     */
    private static final String WEATHER_FORECAST_COUNT = "10";

    /**
     * Created on the first getInstance call and kept afterwards. The constructor is private, so no
     * other instance is made here.
     */
    private static APIManager mInstance;

    /**
     * Every reply of every request goes through this one stream. Only the read-only LiveData
     * leaves the class, through getApiResponseEvent.
     */
    private final MutableLiveData<EventObject> mApiResponseEvent = new MutableLiveData<>();
    /**
     * Bound to the main looper, so publish can move events onto the thread that LiveData.setValue
     * requires.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final LuminousApi mLuminousApi;
    private final LuminousProductApi mProductApi;
    private final LuminousAdminApi mAdminApi;
    private final LuminousAttachmentApi mAttachmentApi;
    private final WeatherApi mWeatherApi;

    /**
     * Builds the five services once. They share one OkHttpClient, and therefore its connection
     * pool and dispatcher, plus one Gson for JSON bodies.
     */
    private APIManager() {
        OkHttpClient client = new OkHttpClient();
        Gson gson = new Gson();
        mLuminousApi = create(client, gson, BuildConfig.SERVER_IP, LuminousApi.class);
        mProductApi = create(client, gson, BuildConfig.SERVER_PRODUCT_IP, LuminousProductApi.class);
        mAdminApi = create(client, gson, BuildConfig.LUMNOUS_ADMIN_API, LuminousAdminApi.class);
        mAttachmentApi = create(client, gson, ATTACHMENT_API, LuminousAttachmentApi.class);
        mWeatherApi = create(client, gson, WEATHER_API, WeatherApi.class);
    }

    /**
     * synchronized, so two threads calling at once cannot build two instances, each with its own
     * event stream.
     */
    public static synchronized APIManager getInstance() {
        if (mInstance == null) {
            mInstance = new APIManager();
        }
        return mInstance;
    }

    /**
     * Observers receive the events for all keys and must tell them apart by key.
     */
    public LiveData<EventObject> getApiResponseEvent() {
        return mApiResponseEvent;
    }

    /**
     * Order matters: Retrofit asks converter factories in the order they were added.
     * StringConverterFactory therefore gets the first say, declines every type but String, and
     * leaves the rest to Gson.
     */
    private static <S> S create(OkHttpClient client, Gson gson, String url, Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(NetworkUtils.baseUrl(url))
                .client(client)
                .addConverterFactory(new StringConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(service);
    }

    /**
     * Call&lt;String&gt; replies (uploaded file URL, device statistics) may come as a JSON string
     * or as plain text; both decode to the string.
     */
    private static class StringConverterFactory extends Converter.Factory {
        private final Gson gson;

        StringConverterFactory(Gson gson) {
            this.gson = gson;
        }

        /**
         * Retrofit asks this once for each service method's response type.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            // Returning null means this factory does not handle the type, so Retrofit moves on to
            // the Gson factory.
            if (type != String.class) return null;
            return (Converter<ResponseBody, String>) body -> {
                // Reads the whole body as text. The trim means a quoted body with leading spaces
                // or a trailing newline still counts as quoted.
                String text = body.string().trim();
                // Example: the body "abc" with quotes goes through Gson and becomes abc, with any
                // escaped characters unescaped. The body abc without quotes is returned unchanged.
                return text.startsWith("\"") ? gson.fromJson(text, String.class) : text;
            };
        }
    }

    /**
     * Enqueues the call; its reply (or failure) is published under key with the extras after the
     * NECResponse.
     */
    private <T> void enqueue(Call<T> call, final int key, final Object... extras) {
        // Asynchronous: the request method returns at once, and the outcome arrives only as an
        // event.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Example: requestDeleteProduct passes one extra, so values has two slots,
                // [NECResponse, productId]. A call with no extras gives a one-slot array.
                Object[] values = new Object[extras.length + 1];
                // Built for every HTTP status, so 4xx and 5xx replies also land here with their
                // code. Retrofit gives a null body for non-2xx replies, so handlers must check the
                // code before reading the body.
                values[0] = new NECResponse<>(response.code(), response.body(), response.headers());
                System.arraycopy(extras, 0, values, 1, extras.length);
                publish(new EventObject(key, values));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.e(TAG, "request " + key + " failed: " + t);
                // The cast to Object makes null a single value rather than a null array. The
                // extras are not included on this path, so a handler that reads them must allow
                // for their absence.
                publish(new EventObject(key, (Object) null));
            }
        });
    }

    /**
     * setValue, so replies arriving back to back are each delivered; Retrofit already calls back
     * on the main thread, anything else is handed to it.
     */
    private void publish(EventObject eventObject) {
        // On the main thread the event is delivered right away, so observers have already run when
        // onResponse returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mApiResponseEvent.setValue(eventObject);
        } else {
            // Posted events run in the order they were posted, so events from other threads keep
            // their arrival order.
            mMainHandler.post(() -> mApiResponseEvent.setValue(eventObject));
        }
    }

    //User
    public void requestLogin(LoginRequest loginRequest) {
        // Key 2 with no extras, so the handler reads only the NECResponse.
        enqueue(mLuminousApi.userLogin(loginRequest), 2);
    }

    public void requestSendOTP(OtpRequest otpRequest) {
        enqueue(mLuminousApi.sendOTP(otpRequest), 3);
    }

    public void requestValidateOTP(ValidateOTP validateOTP) {
        enqueue(mLuminousApi.validateOTP(validateOTP), 4);
    }

    public void requestResendOTP(OtpRequest otpRequest) {
        // Takes the same OtpRequest as requestSendOTP but answers under 5 instead of 3, so the two
        // replies can be told apart.
        enqueue(mLuminousApi.resendOTP(otpRequest), 5);
    }

    /**
     * userId and authToken are the temporary X-UserID / Authorization pair from OTP validation.
     */
    public void requestRegisterUser(User user, String userId, String authToken) {
        // This method takes userId before authToken, but the service receives authToken first.
        // Keep that swap if either signature changes.
        enqueue(mLuminousApi.registerUser(user, authToken, userId), 6);
    }

    public void requestUpdateProfile(String userId, User user, String authToken) {
        // userId is passed twice with the same value: as the service's first argument and again
        // after the token.
        enqueue(mLuminousApi.updateUser(userId, user, authToken, userId), 7);
    }

    public void requestUpdatePassword(String userId, UserPassword userPassword, String authToken) {
        enqueue(mLuminousApi.updatePassword(userId, userPassword, authToken, userId), 8);
    }

    public void requestUpdateToken(String userId, DeviceToken deviceToken, String authToken) {
        // The token string is returned with the reply as the extra. deviceToken must not be null,
        // because getToken is called when the request is made.
        enqueue(mLuminousApi.updateToken(userId, deviceToken, authToken, userId), 37,
                deviceToken.getToken());
    }

    public void requestGetNotificationSettings(String userId, String authToken) {
        enqueue(mLuminousApi.getNotificationSettings(userId, authToken, userId), 41);
    }

    public void requestUpdateNotificationSettings(String userId, NotificationSettings notificationSettings,
                                                  String authToken) {
        // The settings that were sent come back as the extra, so the handler has the exact values
        // the server was given.
        enqueue(mLuminousApi.updateNotification(userId, notificationSettings, authToken, userId), 26,
                notificationSettings);
    }

    public void requestGetNotification(String userId, String authToken) {
        enqueue(mLuminousApi.getNotification(userId, authToken, userId), 46);
    }

    public void requestSiProductOTP(HashMap<String, String> productId, SiProductOtpRequest siProductOtpRequest,
                                    String userId, String authToken) {
        // The product id here is a map handed whole to the service, not a single string.
        enqueue(mLuminousApi.sendSiProductOTP(productId, siProductOtpRequest, authToken, userId), 209);
    }

    public void requestValidateSiProductOTP(HashMap<String, String> productId,
                                            ValidateSiUserOTP validateSiUserOTP, String userId,
                                            String authToken) {
        enqueue(mLuminousApi.validateSiProductOTP(productId, validateSiUserOTP, authToken, userId), 212);
    }

    public void requestSwitchRole(String userId, Byte role, String authToken) {
        // String.valueOf turns the Byte 2 into "2", and a null Byte would give the text "null".
        // Here userId comes before authToken in the service call, the reverse of the user calls
        // above, and the Byte itself is the extra.
        enqueue(mLuminousApi.switchRole(userId, String.valueOf(role), userId, authToken), 351, role);
    }

    public void requestGetUserProfile(String userId, String authToken) {
        enqueue(mLuminousApi.getUser(userId, authToken, userId), 354);
    }

    public void requestGetUserInvitations(String userId, String authToken) {
        // Follows the same userId-before-token order as switchRole.
        enqueue(mLuminousApi.getUserInvitations(userId, userId, authToken), 310);
    }

    //Product categories, FAQ and alerts; categoryId is the product category id
    public void requestFaq(String categoryId, String userId, String authToken) {
        enqueue(mProductApi.getFaq(categoryId, authToken, userId), 10);
    }

    public void requestAlertDetail(String categoryId, String userId, String authToken) {
        // Keys do not follow the order of the methods: alerts answer under 9 and the FAQ under 10.
        enqueue(mProductApi.getAlert(categoryId, authToken, userId), 9);
    }

    public void requestAboutFaq(String categoryId, String userId, String authToken) {
        enqueue(mProductApi.getAboutFaq(categoryId, authToken, userId), 11);
    }

    public void requestGetProductCategories(String userId, String authToken) {
        enqueue(mProductApi.getProductCategories(authToken, userId), 19);
    }

    //Products
    public void requestAddProduct(Product product, String userId, String authToken) {
        enqueue(mProductApi.addProduct(product, authToken, userId), 14);
    }

    public void requestGetProductByUserId(HashMap<String, String> queryMap, String userId, String authToken) {
        enqueue(mProductApi.getProductByUserId(queryMap, authToken, userId), 15);
    }

    public void requestGuestUserProducts(HashMap<String, String> queryMap, String userId, String authToken) {
        // Takes the same kind of query map as requestGetProductByUserId, but guest products answer
        // under 343 instead of 15.
        enqueue(mProductApi.getGuestUserProduct(queryMap, authToken, userId), 343);
    }

    public void requestGetProductById(String productId, String userId, String authToken) {
        enqueue(mProductApi.getProductById(productId, authToken, userId), 16);
    }

    public void requestUpdateProduct(String productId, UpdateProduct updateProduct, String userId,
                                     String authToken) {
        enqueue(mProductApi.updateProduct(productId, updateProduct, authToken, userId), 17);
    }

    public void requestDeleteProduct(String productId, String userId, String authToken) {
        // The extra tells the handler which product the reply belongs to.
        enqueue(mProductApi.deleteProduct(productId, authToken, userId), 18, productId);
    }

    public void requestProductStats(String productId, String userId, String authToken) {
        // Key 22, with productId as the extra in the same way as the delete.
        enqueue(mProductApi.getProductStats(productId, authToken, userId), 22, productId);
    }

    //Analytics
    public void requestTodayPowerGeneration(String productId, HashMap<String, String> queryMap, String userId,
                                            String authToken, CalenderType calenderType) {
        // calenderType is not sent to the server. It only travels with the reply, so the handler
        // knows which CalenderType the figures are for.
        enqueue(mProductApi.getDayWiseGeneration(productId, queryMap, authToken, userId), 47, calenderType);
    }

    public void requestPowerGeneration(String productId, HashMap<String, String> queryMap, String userId,
                                       String authToken, CalenderType calenderType) {
        // Same pattern as the day-wise request, but answers under 28.
        enqueue(mProductApi.getAnalytics(productId, queryMap, authToken, userId), 28, calenderType);
    }

    public void requestPowerCut(String productId, HashMap<String, String> queryMap, String userId,
                                String authToken, CalenderType calenderType) {
        enqueue(mProductApi.getPowerCutAnalytics(productId, queryMap, authToken, userId), 32, calenderType);
    }

    /**
     * Same reply shape as requestPowerCut, so it goes to the same power cut handler.
     */
    public void requestZelioPowerCut(String productId, HashMap<String, String> queryMap, String userId,
                                     String authToken, CalenderType calenderType) {
        enqueue(mProductApi.getZelioPowerCutAnalytics(productId, queryMap, authToken, userId), 32,
                calenderType);
    }

    public void requestSendPowerCutData(Map<String, Integer> powerCutStats, String productId, String userId,
                                        String authToken) {
        // The map of counts is the request body, and the reply carries no extras.
        enqueue(mProductApi.sendPowerCutStats(productId, powerCutStats, authToken, userId), 337);
    }

    //Feedback
    public void requestAddFeedback(Feedback feedback, String productId, String userId, String authToken) {
        enqueue(mProductApi.addFeedback(feedback, productId, authToken, userId), 31);
    }

    public void requestUpdateFeedback(Feedback feedback, String productId, String userId, String authToken) {
        // Update answers under 29 and add answers under 31, although both send a Feedback.
        enqueue(mProductApi.updateFeedback(feedback, productId, authToken, userId), 29);
    }

    public void requestGetFeedback(String productId, String userId, String authToken) {
        enqueue(mProductApi.getFeedback(productId, authToken, userId), 30);
    }

    //Weather; no app id exists in the app, so none is sent (Retrofit drops a null query)
    public void requestCurrentWeather(String lat, String lon) {
        // lat and lon are sent exactly as given; nothing here formats them.
        enqueue(mWeatherApi.getCurrentWeatherLatLong(lat, lon, WEATHER_UNITS, null), 23);
    }

    public void requestForecastWeather(String city) {
        // Looks up by city name, whereas the current weather uses coordinates.
        enqueue(mWeatherApi.getDailyForecast(city, WEATHER_FORECAST_COUNT, WEATHER_UNITS, null), 24);
    }

    //Files
    public void requestuploadFiles(MultipartBody.Part filePart, HashMap<String, String> queryMap,
                                   RequestBody description) {
        // No auth token or user id is passed, unlike the statistics upload below.
        enqueue(mAttachmentApi.uploadsFiles(filePart, queryMap, description), 27);
    }

    public void requestuploadDeviceSatistics(String authToken, String userId, MultipartBody.Part filePart,
                                             HashMap<String, String> queryMap, RequestBody description) {
        // This admin service takes authToken before userId. The query map is the extra, so
        // values[1] holds the same map object that was sent.
        enqueue(mAdminApi.uploadDeviceSatistics(authToken, userId, filePart, queryMap, description), 358,
                queryMap);
    }

    //Product parts from the settings screens
    public void requestUpdateInverterDetail(String productId, ArrayList<Inverter> inverters, String userId,
                                            String authToken) {
        // Uses the same service call as requestUpdateInverterImage, but answers under 34 with the
        // sent list as the extra.
        enqueue(mProductApi.updateInverterImage(inverters, productId, authToken, userId), 34, inverters);
    }

    public void requestUpdatePanelDetail(String productId, Panel panel, String userId, String authToken) {
        // Same as the inverter detail: key 35, with the Panel sent as the extra.
        enqueue(mProductApi.updatePanelImage(panel, productId, authToken, userId), 35, panel);
    }

    public void requestUpdateBatteryDetail(String productId, Battery battery, String userId, String authToken) {
        // Key 36, with the Battery sent as the extra.
        enqueue(mProductApi.updateBatteryImage(battery, productId, authToken, userId), 36, battery);
    }

    public void requestBatteryPanel(String productId, BatteryPanelRequest batteryPanelRequest, String userId,
                                    String authToken) {
        // Key 366 with no extras.
        enqueue(mProductApi.getBatteryPanel(productId, batteryPanelRequest, authToken, userId), 366);
    }

    public void requestSolarPanel(String productId, SolarPanelRequest solarPanelRequest, String userId,
                                  String authToken) {
        // Key 369 with no extras.
        enqueue(mProductApi.getSolarPanelUpdate(productId, solarPanelRequest, authToken, userId), 369);
    }

    //Image update chain of FileUploader: every step replies under 161
    public void requestUpdateInverterImage(String productId, ArrayList<Inverter> inverters, String userId,
                                           String authToken) {
        // No extras, so a reply under 161 does not say which part was updated.
        enqueue(mProductApi.updateInverterImage(inverters, productId, authToken, userId), 161);
    }

    public void requestUpdatePanelImage(String productId, Panel panel, String userId, String authToken) {
        enqueue(mProductApi.updatePanelImage(panel, productId, authToken, userId), 161);
    }

    public void requestUpdateBatteryImage(String productId, Battery battery, String userId, String authToken) {
        enqueue(mProductApi.updateBatteryImage(battery, productId, authToken, userId), 161);
    }

    public void requestUpdateBillImage(String productId, Product product, String userId, String authToken) {
        // The whole Product is sent as the body for the bill image.
        enqueue(mProductApi.updateBillImage(product, productId, authToken, userId), 161);
    }

    //System integrator
    public void requestGetAllSiProductsByUserIdAndUserType(HashMap<String, String> queryMap, String userId,
                                                           String authToken) {
        // Key 200; the query map selects which products come back.
        enqueue(mProductApi.getAllSiProductsByUserIdAndUserType(queryMap, authToken, userId), 200);
    }

    public void requestGetAllOnlineSiProducts(HashMap<String, String> queryMap, String userId, String authToken) {
        // Key 202.
        enqueue(mProductApi.getAllOnlineSiProducts(queryMap, authToken, userId), 202);
    }

    public void requestGetAllFaultySiProduct(HashMap<String, String> queryMap, String userId, String authToken) {
        // Key 205.
        enqueue(mProductApi.getAllFaultySiProduct(queryMap, authToken, userId), 205);
    }

    /**
     * Takes the token before the user id; the product id goes with the reply so its local row can
     * be deleted.
     */
    public void requestToDeleteSiProductByProductId(String productId, HashMap<String, String> queryMap,
                                                    String authToken, String userId) {
        enqueue(mProductApi.deleteSiProductByUserIdAndProductId(productId, queryMap, authToken, userId), 216,
                productId);
    }

    /**
     * Replies like requestUpdateProduct (a Product), so it uses the same key.
     */
    public void requestUpdateSystemIntegratorProduct(String productId, HashMap<String, String> queryMap,
                                                     UpdateProduct updateProduct, String userId,
                                                     String authToken) {
        // Sends the query map together with the UpdateProduct body, with the token before userId.
        enqueue(mProductApi.updateSystemIntegratorProduct(productId, queryMap, updateProduct, authToken, userId),
                17);
    }

    public void requestGetSystemIntegratorStats(HashMap<String, String> queryMap, String userId, String authToken) {
        // Key 348 with no extras.
        enqueue(mProductApi.getSystemIntegratorStats(queryMap, authToken, userId), 348);
    }

    //Guest users
    public void requestSendInvite(String productId, InviteRequest inviteRequest, String userId, String authToken) {
        // From here on the guest calls pass userId before authToken to the service.
        enqueue(mProductApi.sendInvite(productId, inviteRequest, userId, authToken), 301);
    }

    public void requestGetGuestUsersByProductId(String productId, String userId, String authToken) {
        enqueue(mProductApi.getGuestUserByProductId(productId, userId, authToken), 304);
    }

    public void requestRemoveGuestUser(String productId, String guestUserId, String userId, String authToken) {
        // guestUserId is the user being removed; userId is the one making the request.
        enqueue(mProductApi.removeGuestUser(productId, guestUserId, userId, authToken), 307);
    }

    public void requestAcceptUserInvitations(AcceptInvitationRequest acceptInvitationRequest,
                                             HashMap<String, String> queryMap, String userId, String authToken) {
        // The service takes the query map before the body, the reverse of this method's parameter
        // order.
        enqueue(mProductApi.acceptUserInvitation(queryMap, acceptInvitationRequest, userId, authToken), 313);
    }

    //Device provisioning and control
    public void requestGetCertificate(String productId, String userId, String authToken) {
        // userId comes before authToken, as in the guest calls.
        enqueue(mProductApi.getCertificates(productId, userId, authToken), 317);
    }

    public void requestDeviceProvisoning(String deviceId, String userId, String authToken) {
        // Key 320; the only id sent is deviceId.
        enqueue(mProductApi.deviceProvisoning(deviceId, userId, authToken), 320);
    }

    public void requestRegisterDeviceToProvisoning(String deviceId, String userId, String authToken) {
        // Key 340 with no extras.
        enqueue(mProductApi.registerDeviceToProvisoning(deviceId, userId, authToken), 340);
    }

    /**
     * Replies with the same DeviceConnectionString as requestRegisterDeviceToProvisoning, whose
     * handler is the only one for it.
     */
    public void requestGetConnectionString(String deviceId, String userId, String authToken) {
        enqueue(mProductApi.getConnectionString(deviceId, userId, authToken), 340);
    }

    public void requestUpdateIControl(IControl iControl, String productId, String userId, String authToken) {
        // The update answers under 328 and the read under 331.
        enqueue(mProductApi.updateIControl(iControl, productId, userId, authToken), 328);
    }

    public void requestGetIControl(String productId, String userId, String authToken) {
        // Key 331.
        enqueue(mProductApi.getIControl(productId, userId, authToken), 331);
    }

    //Admin device registry
    public void requestUpdateInverterMapping(String deviceId, String inverterId) {
        // Neither a token nor a user id is sent with this admin call.
        enqueue(mAdminApi.updateInverterDetails(deviceId, inverterId), 176);
    }

    /**
     * connectionType ("GSM" / "WIFI") goes with the reply; the screen reads it back on 365.
     */
    public void requestGetDeviceByDeviceId(String deviceId, String authToken, String userId,
                                           String connectionType) {
        // Unlike the other device calls, the token goes before userId here.
        enqueue(mAdminApi.getDeviceByDeviceId(deviceId, authToken, userId), 900, connectionType);
    }
}
