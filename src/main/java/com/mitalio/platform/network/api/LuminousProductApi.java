/*
 * Declares the Retrofit calls for products and the data around them: product create, read, update
 * and delete, generation and power-cut analytics, guest invitations, feedback, IoT hub
 * certificates, connection strings and provisioning, iControl settings, image, panel and battery
 * updates, categories with their FAQs and alerts, and system-integrator lists and stats. Several
 * methods share one endpoint and differ only in the declared reply type, the body model or the
 * query map the caller builds; GET /v1/products alone backs five list methods, and the power-cut
 * GET and PUT exchange the same Map of String to Integer. Paths begin with a slash, so they
 * resolve from the host root.
 */
package com.mitalio.platform.network.api;

import com.mitalio.platform.deviceprovisoning.model.Certificates;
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
import com.mitalio.platform.model.invitation.InviteRequest;
import com.mitalio.platform.model.solarpanel.SolarPanelRequest;
import com.mitalio.platform.model.solarpanel.SolarPanelResponse;
import com.mitalio.platform.model.systemintegrator.SiStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Header arguments are not in a uniform order: some methods take Authorization before X-USERID and
 * others the reverse, and since both are plain strings the compiler cannot catch a swap.
 */
public interface LuminousProductApi {
    //Devices
    @POST("/v1/products")
    Call<Product> addProduct(@Body Product product,@Header("Authorization")String authToken,
                             @Header("X-USERID") String loggedInUserId);

    /**
     * Sends an UpdateProduct body but expects the reply converted into a full Product.
     */
    @PUT("/v1/products/{product_id}")
    Call<Product> updateProduct(@Path("product_id")String productId,
                                @Body UpdateProduct updateProduct,
                                @Header("Authorization")String authToken,
                                @Header("X-USERID") String loggedInUserId);

    /**
     * Path values are URL-encoded, so a slash inside an id becomes %2F, and a null productId makes
     * Retrofit throw before any request.
     */
    @GET("/v1/products/{product_id}")
    Call<Product> getProductById(@Path("product_id") String productId,
                                 @Header("Authorization") String authToken,
                                 @Header("X-USERID") String loggedInUserId);

    /**
     * Deletes by id with no query parameters; deleteSiProductByUserIdAndProductId sends the same
     * DELETE plus a query map. The reply comes back unconverted.
     */
    @DELETE("/v1/products/{product_id}")
    Call<ResponseBody> deleteProduct(@Path("product_id") String productId,
                                     @Header("Authorization") String authToken,
                                     @Header("X-USERID") String loggedInUserId);

    /**
     * Which products come back is decided only by the map's entries, each sent as a query
     * parameter; an empty map adds none. The analytics pair below likewise share the
     * power-generations path and differ only in the reply type each expects.
     */
    @GET("/v1/products")
    Call<ArrayList<Product>> getProductByUserId(@QueryMap HashMap<String,String> userId, @Header("Authorization") String authToken, @Header("X-USERID") String loggedInUserId);
    //Analytics
    @GET("/v1/products/{product_id}/power-generations")
    Call<GenerationResponse> getAnalytics(@Path("product_id") String productId,
                                          @QueryMap HashMap<String, String> dayOfMonth,
                                          @Header("Authorization") String authToken,
                                          @Header("X-USERID") String loggedInUserId);
    //get day wise generation details
    @GET("/v1/products/{product_id}/power-generations")
    Call<TodayGenerationResponse> getDayWiseGeneration(@Path("product_id") String productId,
                                                       @QueryMap HashMap<String, String> dayOfMonth,
                                                       @Header("Authorization") String authToken,
                                                       @Header("X-USERID") String loggedInUserId);
    //get power cut statistics
    @GET("/v1/products/{product_id}/power-cut/")
    Call<Map<String, Integer>> getPowerCutAnalytics(@Path("product_id") String productId,
                                                    @QueryMap HashMap<String, String> dayOfMonth,
                                                    @Header("Authorization") String authToken,
                                                    @Header("X-USERID") String loggedInUserId);
    //get zelio power cut statistics
    @GET("/v1/products/{product_id}/zelio-powercut/")
    Call<Map<String, Integer>> getZelioPowerCutAnalytics(@Path("product_id") String productId,
                                                         @QueryMap HashMap<String, String> dayOfMonth,
                                                         @Header("Authorization") String authToken,
                                                         @Header("X-USERID") String loggedInUserId);

    //Send power cut details
    @PUT("/v1/products/{product_id}/power-cut")
    Call<ResponseBody> sendPowerCutStats(@Path("product_id") String productId,
                                         @Body Map<String, Integer> map,
                                         @Header("Authorization") String authToken,
                                         @Header("X-USERID") String loggedInUserId);

    //Guest user
    @GET("/v1/products")
    Call<ArrayList<Product>> getGuestUserProduct(@QueryMap HashMap<String,String> userId, @Header("Authorization") String authToken, @Header("X-USERID") String loggedInUserId);

    /**
     * Sends the map's entries as query parameters together with the request body; here X-USERID
     * precedes Authorization in the parameters.
     */
    @POST("/v1/products/invite_accept")
    Call<ResponseBody> acceptUserInvitation(@QueryMap HashMap<String,String> stringStringHashMap,
            @Body AcceptInvitationRequest acceptInvitationRequest, @Header("X-USERID") String
            loggedInUserId, @Header("Authorization") String authToken);

    /**
     * Invites a guest to the product named in the path, with header order X-USERID then
     * Authorization.
     */
    @POST("/v1/products/{product_id}/invite")
    Call<ResponseBody> sendInvite(@Path("product_id") String productId,
                                  @Body InviteRequest inviteRequest,
                                  @Header("X-USERID") String loggedInUserId,
                                  @Header("Authorization") String authToken);

    /**
     * Returns the product's secondary_users list converted into GuestUser objects.
     */
    @GET("/v1/products/{product_id}/secondary_users")
    Call<ArrayList<GuestUser>> getGuestUserByProductId(@Path("product_id")String productId,
                                                       @Header("X-USERID") String loggedInUserId,
                                                       @Header("Authorization") String authToken);

    /**
     * Removal needs both the product id and the guest user id as path segments; a null for either
     * makes Retrofit throw.
     */
    @DELETE("/v1/products/{product_id}/remove_user/{guest_user_id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ResponseBody> removeGuestUser(@Path("product_id") String productId,
                                       @Path("guest_user_id") String guestUserId,
                                       @Header("X-USERID") String loggedInUserId,
                                       @Header("Authorization") String authToken);
    //Feedback
    @POST("/v1/products/{product_id}/feedback")
    Call<Feedback> addFeedback(@Body Feedback feedback,
                               @Path("product_id") String productId,@Header("Authorization") String authToken,
                               @Header("X-USERID") String loggedInUserId);

    /**
     * addFeedback POSTs and this PUTs the same Feedback body to one path; here the body is the
     * first parameter and the path id the second.
     */
    @PUT("/v1/products/{product_id}/feedback")
    Call<Feedback> updateFeedback(@Body Feedback feedback,
                                  @Path("product_id") String productId,@Header("Authorization") String authToken,
                                  @Header("X-USERID") String loggedInUserId);

    /**
     * Reads the product's Feedback from the path shared with the add and update calls.
     */
    @GET("/v1/products/{product_id}/feedback")
    Call<Feedback> getFeedback(@Path("product_id") String productId,
                               @Header("Authorization") String authToken,
                               @Header("X-USERID") String loggedInUserId);

    //Certificate request
    @GET("/v1/iothub/certificate/{product_id}")
    Call<Certificates> getCertificates(@Path("product_id") String productId,
                                       @Header("X-USERID") String loggedInUserId,
                                       @Header("Authorization") String authToken);
    //Product stats
    @GET("/v1/products/{product_id}/stats")
    Call<Stats> getProductStats(@Path("product_id") String productId,
                                @Header("Authorization") String authToken,
                                @Header("X-USERID") String loggedInUserId);

    //Device registration
    @POST("/v1/iothub/device_registration/{product_id}")
    Call<DeviceConnectionString> registerDeviceToProvisoning(@Path("product_id") String productId,
                                                             @Header("X-USERID") String loggedInUserId,
                                                             @Header("Authorization") String authToken);
    /**
     * Reads a DeviceConnectionString with a GET on device_connection_string, while the POST above
     * on device_registration returns the same type.
     */
    @GET("/v1/iothub/device_connection_string/{product_id}")
    Call<DeviceConnectionString> getConnectionString(@Path("product_id") String productId,
                                                     @Header("X-USERID") String loggedInUserId,
                                                     @Header("Authorization") String authToken);

    //    Device logs
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/products/{product_id}/icontrol")
    Call<IControl> getIControl(@Path("product_id") String productId, @Header("X-USERID") String
            loggedInUserId, @Header("Authorization") String authToken);

    /**
     * Sends back the same IControl model that getIControl reads, so a fetched object can be edited
     * and PUT as is.
     */
    @PUT("/v1/products/{product_id}/icontrol")
    Call<ResponseBody> updateIControl(@Body IControl iControl, @Path("product_id") String productId,
            @Header("X-USERID") String loggedInUserId,
            @Header("Authorization") String authToken);

//Images
    @PUT("/v1/products/{product_id}/inverters")
    Call<ResponseBody> updateInverterImage(@Body ArrayList<Inverter> inverter,
                                        @Path("product_id") String productId, @Header("Authorization") String authToken,
                                        @Header("X-USERID") String loggedInUserId);

    /**
     * Same PUT path as updateProduct, but the body is a whole Product and the reply is returned
     * raw instead of converted.
     */
    @PUT("/v1/products/{product_id}")
    Call<ResponseBody> updateBillImage(@Body Product imageId,
                                        @Path("product_id") String productId, @Header("Authorization") String authToken,
                                        @Header("X-USERID") String loggedInUserId);

    /**
     * Same PUT path as getBatteryPanel at the end of the interface, with a Battery body and a raw
     * reply instead of BatteryPanelRequest and BatteryPanelResponse.
     */
    @PUT("/v1/products/{product_id}/battery")
    Call<ResponseBody> updateBatteryImage(@Body Battery battery,
                                        @Path("product_id") String productId, @Header("Authorization") String authToken,
                                        @Header("X-USERID") String loggedInUserId);

    /**
     * Same PUT path as getSolarPanelUpdate, with a Panel body and a raw reply instead of
     * SolarPanelRequest and SolarPanelResponse; the path variable name differs but the URL built
     * is the same.
     */
    @PUT("/v1/products/{product_id}/panel")
    Call<ResponseBody> updatePanelImage(@Body Panel panel,
                                        @Path("product_id") String productId, @Header("Authorization") String authToken,
                                        @Header("X-USERID") String loggedInUserId);

    //Device Provisioning
    @POST("/v1/iothub/device_provisoning/{product_id}")
    Call<StatsStatus> deviceProvisoning(@Path("product_id") String productId,
                                        @Header("X-USERID") String loggedInUserId,
                                        @Header("Authorization") String authToken);

    //Get product categories
    @GET("/v1/product-categories")
    Call<ArrayList<Category>> getProductCategories(@Header("Authorization") String authToken,
                                                   @Header("X-USERID") String loggedInUserId);

    //get faq
    @GET("/v1/product-categories/{product_category_id}/faqs")
    Call<ArrayList<AboutFaq>> getAboutFaq(@Path("product_category_id") String productCategoryId,
                                           @Header("Authorization") String authToken,
                                           @Header("X-USERID") String loggedInUserId);

    /**
     * The dosdont path returns a single Faq object, unlike the FAQ list above.
     */
    @GET("/v1/product-categories/{product_category_id}/dosdont")
    Call<Faq> getFaq(@Path("product_category_id") String productCategoryId,
                     @Header("Authorization") String authToken,
                     @Header("X-USERID") String loggedInUserId);

    /**
     * A category's alert details come back as a JSON array of AlertDetail.
     */
    @GET("/v1/product-categories/{product_category_id}/alertsdetail")
    Call<ArrayList<AlertDetail>> getAlert(@Path("product_category_id") String productCategoryId,
                                                @Header("Authorization") String authToken,
                                          @Header("X-USERID") String loggedInUserId);
    //SI Product list
    @GET("/v1/products")
    Call<ArrayList<Product>> getAllSiProductsByUserIdAndUserType(@QueryMap HashMap<String, String> userIdAndRole,
                                                 @Header("Authorization") String authToken,
                                                 @Header("X-USERID") String loggedInUserId);
    /**
     * Same DELETE path as deleteProduct, with the map's entries added as query parameters;
     * Retrofit rejects a null map, key or value.
     */
    @DELETE("/v1/products/{product_id}")
    Call<ResponseBody> deleteSiProductByUserIdAndProductId(@Path("product_id") String productId,
                                      @QueryMap HashMap<String, String> userId,
                                      @Header("Authorization") String authToken,
                                      @Header("X-USERID") String loggedInUserId);
    /**
     * Same request shape as the SI list above; only the contents of userIdAndRole tell the two
     * apart, and the faulty-product call below is the same again.
     */
    @GET("/v1/products")
    Call<ArrayList<Product>> getAllOnlineSiProducts (@QueryMap HashMap<String, String> userIdAndRole,
                                                          @Header("Authorization") String authToken,
                                                          @Header("X-USERID") String loggedInUserId);
    //faulty product
    @GET("/v1/products")
    Call<ArrayList<Product>> getAllFaultySiProduct (@QueryMap HashMap<String, String> userIdAndRole,
                                                     @Header("Authorization") String authToken,
                                                     @Header("X-USERID") String loggedInUserId);

    /**
     * Same PUT path as updateProduct plus query parameters from the map; the body is an
     * UpdateProduct and the reply is converted into a Product.
     */
    @PUT("/v1/products/{product_id}")
    Call<Product> updateSystemIntegratorProduct(@Path("product_id") String productId,
                            @QueryMap HashMap<String, String> userId,
                            @Body UpdateProduct updateSiProduct,
                            @Header("Authorization") String authToken,
                            @Header("X-USERID") String loggedInUserId);

    /**
     * si_stats is a literal path segment, and each entry of the criteria map becomes a query
     * parameter of the stats request.
     */
    @GET("/v1/products/si_stats")
    Call<SiStats> getSystemIntegratorStats(@QueryMap HashMap<String,String> criteria, @Header
            ("Authorization") String authToken, @Header("X-USERID")String loggedInUserId);

    // Solar Panel
    @PUT("/v1/products/{productId}/panel")
    Call<SolarPanelResponse> getSolarPanelUpdate(@Path("productId")String productId,
                             @Body SolarPanelRequest solarPanelRequest,
                             @Header("Authorization")String authorization,
                             @Header("X-USERID")String loggedInUserId);

    // Battery Panel
    @PUT("/v1/products/{productId}/battery")
    Call<BatteryPanelResponse> getBatteryPanel(@Path("productId")String productId,
                                                 @Body BatteryPanelRequest batteryPanelRequest,
                                                 @Header("Authorization")String authorization,
                                                 @Header("X-USERID")String loggedInUserId);
}
