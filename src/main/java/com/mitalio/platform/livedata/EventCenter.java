/*
 * Defines the integer event codes used by this program; the class holds only public static final
 * int constants and has no behaviour. Each constant is a compile-time constant, so code that
 * references it gets the number copied in at compile time, and changing a value means recompiling
 * every class that uses it. The names group the codes by feature: base codes with matching
 * SUCCESS, FAIL, ERROR or other outcome codes, device and Bluetooth progress codes, and screen
 * navigation signals. No two constants here share a value, so any of them can sit together as case
 * labels in one switch.
 */
package com.mitalio.platform.livedata;

/**
 * Has only the implicit public constructor; every member is static, so callers read the codes
 * through the class name and never need an instance.
 */
public class EventCenter {

  /**
   * Values 44–47 are declared first but carry on the 1–43 run below; the order of declaration has
   * no effect, only the numbers do.
   */
  public static final int NOTIFICATION_EMPTY_UPDATE = 44;
  public static final int NOTIFICATION_DATA_UPDATE = 45;
  public static final int RESPONSE_GET_NOTIFICATIONS = 46;
  public static final int RESPONSE_TRENDS_TODAY = 47;

  // no internet
  public static final int NO_INTERNET = 1;

   /* ================================ auth ===========================================*/

  public static final int RESPONSE_LOGIN = 2;

  public static final int RESPONSE_SEND_OTP = 3;

  public static final int RESPONSE_VALIDATE_OTP = 4;

  public static final int RESPONSE_RESEND_OTP = 5;

  public static final int RESPONSE_REGISTER_USER = 6;

  public static final int RESPONSE_UPDATE_USER = 7;

  /**
   * From here 9, 10 and 11 come before 8, which is declared next, and 12 and 13 only appear after
   * 43. A new code in this range has to be checked against the whole block, not just its
   * neighbours.
   */
  public static final int RESPONSE_GET_ALERT = 9;

  public static final int RESPONSE_GET_FAQ = 10;

  public static final int RESPONSE_GET_ABOUT_FAQ = 11;

  /**
   * Takes the 8 that the run above leaves free between 7 and 9.
   */
  public static final int RESPONSE_UPDATE_PASSWORD = 8;

  public static final int RESPONSE_ADD_PRODUCT = 14;

  public static final int RESPONSE_GET_PRODUCTS_BY_USERID = 15;

  public static final int RESPONSE_GET_PRODUCT_BY_ID = 16;

  public static final int RESPONSE_UPDATE_PRODUCT = 17;

  public static final int RESPONSE_DELETE_PRODUCT = 18;

  public static final int RESPONSE_PRODUCT_CATEGORIES = 19;

  /**
   * Sits in the same numeric run as the feature codes around it, not with the login outcome codes
   * from 101 upward.
   */
  public static final int RESPONSE_UNAUTHORISED = 20;

  public static final int UPDATE_DEVICE = 21;

  public static final int RESPONSE_GET_PRODUCT_STATS = 22;

  public static final int RESPONSE_GET_WEATHER_RESPONSE = 23;

  public static final int RESPONSE_GET_WEATHER_FORECAST_RESPONSE = 24;

  public static final int UPDATE_LOCATION = 25;

  public static final int RESPONSE_UPDATE_NOTIFICATION_SETTINGS = 26;

  public static final int RESPONSE_UPLOAD_FILE = 27;

  public static final int RESPONSE_TRENDS = 28;

  public static final int RESPONSE_UPDATE_FEEDBACK = 29;

  public static final int RESPONSE_GET_FEEDBACK = 30;

  public static final int RESPONSE_ADD_FEEDBACK = 31;

  public static final int RESPONSE_POWERCUT = 32;

  public static final int RESPONSE_LOAD_USER_FROM_DB = 33;

  public static final int RESPONSE_UPLOAD_INVERTER_DETAIL = 34;

  public static final int RESPONSE_UPLOAD_PANEL_DETAIL = 35;

  public static final int RESPONSE_UPLOAD_BATTERY_DETAIL = 36;

  public static final int RESPONSE_UPDATE_TOKEN = 37;

  public static final int NOTIFICATION_ALERT = 38;

  public static final int UPDATE_NOTIFICATION_COUNT = 39;

  public static final int NOTIFICATION = 40;

  public static final int RESPONSE_NOTIFICATION_SETTINGS = 41;

  public static final int CHNAGE_CURRENT_SELECT_PRODUCT = 42;

  public static final int SELECT_PRODUCT_CATEGORY = 43;

  /**
   * With 13 below, this fills the gap between 11 and 14, so 1–47 has no unused number.
   */
  public static final int ADD_PRODUCT_DETAIL = 12;

  public static final int UPDATE_PRODUCT_DETAIL = 13;

  /**
   * 226 is one past the 216–225 run declared further down, so the next free number after that run
   * is 227.
   */
  public static final int OPEN_NOTIFICATION_SCREEN = 226;

  //Fragment Transactions

  public static final int LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY = 208;
  /**
   * 215 lies inside the 200–215 span that the SI product groups below share, between the OTP
   * verify codes 212–214 and the 216 delete code.
   */
  public static final int REFRESH_TOTAL_FRAGMENT_TO_DEFAULT = 215;

  //Login Responces

  public static final int RESPONSE_LOGIN_SUCCESS = 101;
  /**
   * Outcome codes in 101–182 match their base codes by name only, not by arithmetic. For example,
   * RESPONSE_LOGIN is 2 while its outcomes are 101, 102, 103 and 175, so no fixed offset turns a
   * base code into its result.
   */
  public static final int RESPONSE_LOGIN_UNAUTHORIZED = 102;
  public static final int RESPONSE_LOGIN_FAIL = 103;
  public static final int RESPONSE_SEND_OTP_SUCCESS = 104;
  public static final int RESPONSE_SEND_OTP_FAIL = 105;
  public static final int RESPONSE_VERIFY_OTP_NUMBER_ALREADY_EXIST = 106;
  public static final int RESPONSE_VERIFY_OTP_SUCCESS = 107;
  public static final int RESPONSE_VERIFY_OTP_FAIL = 108;
  public static final int RESPONSE_RESEND_OTP_SUCCESS = 109;
  public static final int RESPONSE_RESEND_OTP_FAIL = 110;
  public static final int RESPONSE_REGISTRATION_SUCCESS = 111;
  public static final int RESPONSE_ALREADY_REGISTERED = 112;
  public static final int RESPONSE_REGISTRATION_FAIL = 113;
  public static final int RESPONSE_UPDATE_PROFILE_SUCCESS = 114;
  public static final int RESPONSE_UPDATE_PROFILE_FAIL = 115;
  public static final int RESPONSE_UPDATE_PASSWORD_SUCCESS = 116;
  public static final int RESPONSE_UPDATE_PASSWORD_FAIL = 117;
  public static final int SMS_CODE_RECEIVE = 118;
  public static final int RESPONSE_ALERT_SUCCESS = 119;
  public static final int RESPONSE_ALERT_FAIL = 120;
  public static final int RESPONSE_FAQ_SUCCESS = 121;
  public static final int RESPONSE_FAQ_FAIL = 122;
  public static final int RESPONSE_ABOUT_FAQ_SUCCESS = 123;
  public static final int RESPONSE_ABOUT_FAQ_FAIL = 124;
  public static final int RESPONSE_ADD_PRODUCT_SUCCESS = 125;
  /**
   * Add-product has three outcome codes, 125 for success, 126 for conflict and 127 for fail, so a
   * switch that covers only success and fail misses 126.
   */
  public static final int RESPONSE_ADD_PRODUCT_CONFLICT = 126;
  public static final int RESPONSE_ADD_PRODUCT_FAIL = 127;
  public static final int RESPONSE_GET_PRODUCTS_SUCCESS = 128;
  /**
   * Likewise get-products has a third outcome, 129, beside 128 and 130.
   */
  public static final int RESPONSE_GET_PRODUCTS_NO_PRODUCT = 129;
  public static final int RESPONSE_GET_PRODUCTS_FAIL = 130;
  public static final int RESPONSE_GET_PRODUCT_SUCCESS = 131;
  public static final int RESPONSE_GET_PRODUCT_FAIL = 132;
  public static final int RESPONSE_UPDATE_PRODUCT_SUCCESS = 133;
  public static final int RESPONSE_UPDATE_PRODUCT_FAIL = 134;
  public static final int RESPONSE_DELETE_PRODUCT_SUCCESS = 135;
  public static final int RESPONSE_DELETE_PRODUCT_FAIL = 136;
  public static final int RESPONSE_GET_PRODUCT_CATEGORY_SUCCESS = 137;
  public static final int RESPONSE_GET_PRODUCT_CATEGORY_FAIL = 138;
  public static final int RESPONSE_GET_PRODUCT_STATS_SUCCESS = 139;
  /**
   * Product stats also has three outcomes: 139 success, 140 no record and 141 fail.
   */
  public static final int RESPONSE_GET_PRODUCT_STATS_NO_RECORD = 140;
  public static final int RESPONSE_GET_PRODUCT_STATS_FAIL = 141;
  public static final int RESPONSE_GET_CURRENT_WEATHER_SUCCESS = 142;
  public static final int RESPONSE_GET_CURRENT_WEATHER_FAIL = 143;
  public static final int RESPONSE_GET_WEATHER_FORECAST_SUCCESS = 144;
  public static final int RESPONSE_GET_WEATHER_FORECAST_FAIL = 145;
  public static final int RESPONSE_UPDATE_NOTIFICATION_SETTINGS_SUCCESS = 146;
  public static final int RESPONSE_UPDATE_NOTIFICATION_SETTINGS_FAIL = 147;
  public static final int RESPONSE_UPLOAD_FILES_SUCCESS = 148;
  public static final int RESPONSE_UPLOAD_FILE_FAIL = 149;
  public static final int RESPONSE_TRENDS_ANALYTICS_SUCCESS = 150;
  public static final int RESPONSE_TRENDS_ANALYTICS_FAIL = 151;
  public static final int RESPONSE_UPDATE_FEEDBACK_SUCCESS = 152;
  public static final int RESPONSE_UPDATE_FEEDBACK_FAIL = 153;
  public static final int RESPONSE_GET_FEEDBACK_SUUCESS = 154;
  public static final int RESPONSE_GET_FEEDBACK_FAIL = 155;
  /**
   * Add-feedback has only this success code; no fail constant for it is declared in the class.
   */
  public static final int RESPONSE_ADD_FEEDBACK_SUCCESS = 156;
  public static final int RESPONSE_GET_NOTIFICATION_SUCCESS = 157;
  public static final int RESPONSE_GET_NOTIFICATION_FAIL = 158;
  public static final int RESPONSE_POWERCUT_SUCCESS = 159;
  public static final int RESPONSE_POWERCUT_FAIL = 160;
  public static final int RESPONSE_PRODUCT_IMAGE_UPLOAD_PARTIALLY_SUCCESS = 161;
  public static final int RESPONSE_PRODUCT_IMAGE_UPLOAD_SUCCESS = 162;
  public static final int RESPONSE_UPLOAD_FILE_AGAIN = 163;
  /**
   * 164 is skipped between 163 and 165, so this part of the sequence is not contiguous.
   */
  public static final int RESPONSE_UPDATE_INVERTER_DETAIL_SUCCESS = 165;
  public static final int RESPONSE_UPDATE_INVERTER_DETAIL_FAIL = 166;
  public static final int RESPONSE_UPDATE_PANEL_DETAIL_SUCCESS = 167;
  public static final int RESPONSE_UPDATE_PANEL_DETAIL_FAIL = 168;
  public static final int RESPONSE_UPDATE_BATTERY_DETAIL_SUCCESS = 169;
  public static final int RESPONSE_UPDATE_BATTERY_DETAIL_FAIL = 170;
  public static final int RESPONSE_UPDATE_TOKEN_SUCCESS = 171;
  public static final int RESPONSE_UPDATE_TOKEN_FAIL = 172;
  public static final int RESPONSE_GET_NOTIFICATION_SETTINGS_SUCCESS = 173;
  public static final int RESPONSE_GET_NOTIFICATION_SETTINGS_FAIL = 174;
  public static final int RESPONSE_LOGIN_NUMBER_NOT_EXIST = 175;
  /**
   * 176 and 179–180 share the inverter names, with 178 between them under an unrelated name; 177
   * is unassigned.
   */
  public static final int RESPONSE_GET_INVERTER = 176;
  public static final int NOTIFICATION_REFRESH_DASHBOARD = 178;
  public static final int RESPONSE_GET_INVERTER_SUCCESS = 179;
  public static final int RESPONSE_GET_INVERTER_FAIL = 180;
  /**
   * The today trends outcomes 181–182 close the 101–182 block, and their base code is 47, declared
   * at the top.
   */
  public static final int RESPONSE_TRENDS_ANALYTICS_TODAY_SUCCESS = 181;
  public static final int RESPONSE_TRENDS_ANALYTICS_TODAY_FAIL = 182;

  /**
   * Continues after 215.
   */
  public static final int RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID = 216;
  /**
   * Success and fail follow the 216 base code as 217 and 218, the same base-then-outcomes layout
   * used by most groups below.
   */
  public static final int RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID_SUCCESS = 217;
  public static final int RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID_FAIL = 218;
  public static final int RESPONSE_VERIFY_OTP_USER_TYPE_SI_SUCCESS = 219;
  public static final int RESPONSE_REGISTRATION_FAIL_INVALID_INSTALLER_ID = 220;
  /**
   * 221 is held by RESPONSE_GET_ALL_SI_PRODUCT_FAIL further down, so this run goes from 220 to
   * 222.
   */
  public static final int RESPONSE_UPDATE_SI_PRODUCT_SUCCESS = 222;
  public static final int RESPONSE_UPDATE_SI_PRODUCT_FAIL = 223;
  /**
   * 224 and 225 are single codes with no base code or pair.
   */
  public static final int RESPONSE_INVALID_OTP = 224;
  public static final int RESPONSE_USER_ALREADY_REGISTERED = 225;


  //All SI products routes

  public static final int RESPONSE_GET_ALL_SI_PRODUCTS_BY_USER_ID_AND_USER_TYPE = 200;
  /**
   * The success code is 201, right after base 200, but the fail code is 221 because 202–220 are
   * already used by other groups.
   */
  public static final int RESPONSE_GET_ALL_SI_PRODUCT_SUCCESS = 201;
  public static final int RESPONSE_GET_ALL_SI_PRODUCT_FAIL = 221;


  //Online SI products routes

  public static final int RESPONSE_GET_ALL_ONLINE_SI_PRODUCTS = 202;
  /**
   * Online SI products use the consecutive triple 202 base, 203 success, 204 fail.
   */
  public static final int RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_SUCCESS = 203;
  public static final int RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_FAIL = 204;

  //All Faulty products

  public static final int RESPONSE_GET_ALL_FAULTY_SI_PRODUCTS = 205;
  /**
   * Faulty SI products use the consecutive triple 205, 206, 207, with 208 taken by the navigation
   * code above.
   */
  public static final int RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_SUCCESS = 206;
  public static final int RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_FAIL = 207;

  //SI_PRODUCT_OTP

  public static final int RESPONSE_SI_PRODUCT_OTP = 209;
  /**
   * SI product OTP uses 209 to 211; verify OTP continues right after it with 212 to 214.
   */
  public static final int RESPONSE_SI_PRODUCT_OTP_SUCCESS = 210;
  public static final int RESPONSE_SI_PRODUCT_OTP_FAIL = 211;

  //VERIFY_SI_PRODUCT_OTP

  public static final int RESPONSE_VERIFY_SI_PRODUCT_OTP = 212;
  /**
   * 212 to 214 run up to 215, which belongs to the fragment refresh code declared earlier.
   */
  public static final int RESPONSE_VERIFY_SI_PRODUCT_OTP_SUCCESS = 213;
  public static final int RESPONSE_VERIFY_SI_PRODUCT_OTP_FAIL = 214;

  // IOT

  public static final int DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS = 250;
  /**
   * Device association progress codes occupy 250–256; 257–300 are unassigned in this class.
   */
  public static final int DEVICE_ASSOCIATED = 251;
  public static final int DEVICE_BLE_STATS_RECIVE = 252;
  public static final int BLE_CHANNEL_READY = 253;
  public static final int BLE_DEVICE_PAIRING = 254;
  public static final int DEVICE_ASSOCIATED_FAIL = 255;
  public static final int DEVICE_ASSOCIATED_TIMEOUT = 256;

  // IOT Provisioning

  public static final int RESPONSE_GET_CERTIFICATE = 317;
  /**
   * Provisioning codes come in consecutive base, SUCCESS, ERROR triples: 317–319 certificate,
   * 320–322 provisioning, 323–325 stats.
   */
  public static final int RESPONSE_GET_CERTIFICATE_SUCCESS = 318;
  public static final int RESPONSE_GET_CERTIFICATE_ERROR = 319;
  public static final int RESPONSE_DEVICE_PROVISONING = 320;
  public static final int RESPONSE_DEVICE_PROVISONING_SUCCESS = 321;
  public static final int RESPONSE_DEVICE_PROVISONING_ERROR = 322;
  public static final int RESPONSE_SEND_STATS = 323;
  public static final int RESPONSE_SEND_STATS_SUCCESS = 324;
  public static final int RESPONSE_SEND_STATS_ERROR = 325;

  /**
   * From 326 to 335 several codes stand alone, with no success or error pair, mixed with the
   * 328–333 update and get triples.
   */
  public static final int RESPONSE_ICONTROL = 326;
  public static final int RESPONSE_BATTERY_HEALTH = 327;
  public static final int RESPONSE_UPDATE_ICONTROL = 328;
  public static final int RESPONSE_UPDATE_ICONTROL_SUCCESS = 329;
  public static final int RESPONSE_UPDATE_ICONTROL_ERROR = 330;
  public static final int RESPONSE_GET_ICONTROL = 331;
  public static final int RESPONSE_GET_ICONTROL_SUCCESS = 332;
  public static final int RESPONSE_GET_ICONTROL_ERROR = 333;
  public static final int STOP_BATTERY_TEST_COUNTER = 334;
  public static final int RESPONSE_MAC_ID = 335;
  /**
   * 336 sits between the MAC id code and the power-cut stats triple 337–339.
   */
  public static final int ZELIO_POWERCUT_SUCCESS = 336;
  public static final int RESPONSE_SEND_POWER_CUT_STATS = 337;
  public static final int RESPONSE_SEND_POWER_CUT_STATS_SUCCESS = 338;
  public static final int RESPONSE_SEND_POWER_CUT_STATS_ERROR = 339;
  public static final int RESPONSE_REGISTER_DEVICE_TO_IOT_PROVISIONING = 340;
  public static final int RESPONSE_REGISTER_DEVICE_TO_IOT_PROVISIONING_SUCCESS = 341;
  public static final int RESPONSE_REGISTER_DEVICE_TO_IOT_PROVISIONING_ERROR = 342;
  /**
   * Guest user products have four outcomes over 343–346: base, success, fail and no product.
   */
  public static final int RESPONSE_GET_GUEST_USER_PRODUCTS = 343;
  public static final int RESPONSE_GET_GUEST_USER_PRODUCTS_SUCCESS = 344;
  public static final int RESPONSE_GET_GUEST_USER_PRODUCTS_FAIL = 345;
  public static final int RESPONSE_GET_GUEST_USER_PRODUCTS_NO_PRODUCT = 346;
  public static final int REFRESH_OTHER_DEVICES_LIST = 347;

  public static final int RESPONSE_GET_SYSTEM_INTEGRATOR_STATS = 348;
  public static final int RESPONSE_GET_SYSTEM_INTEGRATOR_STATS_SUCCESS = 349;
  public static final int RESPONSE_GET_SYSTEM_INTEGRATOR_STATS_ERROR = 350;
  /**
   * 353 ends the switch-role triple; like other triples here, base, success and error follow one
   * another.
   */
  public static final int RESPONSE_SWITCH_ROLE = 351;
  public static final int RESPONSE_SWITCH_ROLE_SUCCESS = 352;
  public static final int RESPONSE_SWITCH_ROLE_ERROR = 353 ;
  public static final int RESPONSE_GET_USER = 354;
  public static final int RESPONSE_GET_USER_SUCCESS = 355;
  public static final int RESPONSE_GET_USER_ERROR = 356;
  public static final int SELECT_ZELIO_DEVICE = 357;
  public static final int RESPONSE_UPLOAD_DEVICE_STATISTICS = 358;
  public static final int RESPONSE_UPLOAD_DEVICE_STATISTICS_SUCCESS = 359;
  public static final int RESPONSE_UPLOAD_DEVICE_STATISTICS_FAIL = 360;
  /**
   * 361 and 362 form a check and checked pair with no fail code.
   */
  public static final int DEVICE_ID_CHECK = 361 ;
  public static final int DEVICE_ID_CHECKED = 362;
  /**
   * This base code is 900, outside the 348–371 run around it, and 363 stays unassigned, so its
   * success and failure codes 364 and 365 don't follow from adding one to the base.
   */
  public static final int RESPONSE_GET_DEVICE_BY_DEVICE_ID = 900;
  public static final int RESPONSE_GET_DEVICE_BY_DEVICE_ID_SUCCESS = 364;
  public static final int RESPONSE_GET_DEVICE_BY_DEVICE_ID_FAILURE = 365;
  /**
   * Battery panel and solar panel each take a consecutive triple, 366–368 and 369–371; 371 is the
   * highest code below 900.
   */
  public static final int RESPONSE_BATTERY_PANEL = 366 ;
  public static final int RESPONSE_BATTERY_PANEL_SUCCESS = 367;
  public static final int RESPONSE_BATTERY_PANEL_FAIL = 368;
  public static final int RESPONSE_SOLAR_PANEL = 369 ;
  public static final int RESPONSE_SOLAR_PANEL_SUCCESS = 370;
  public static final int RESPONSE_SOLAR_PANEL_FAIL = 371;

  /**
   * The invitation codes 301–316 are declared after 317–371 but lie numerically below them, just
   * under the provisioning codes that start at 317.
   */
  public static final int RESPONSE_INVITE_USER = 301 ;
  public static final int RESPONSE_INVITE_USER_SUCCESS = 302;
  public static final int RESPONSE_INVITE_USER_FAIL = 303;


  /**
   * Guest user listing and removal take the triples 304–306 and 307–309.
   */
  public static final int RESPONSE_GET_GUEST_USERS = 304;
    public static final int RESPONSE_GET_GUEST_USERS_SUCCESS = 305;
    public static final int RESPONSE_GET_GUEST_USERS_FAIL = 306;
    public static final int RESPONSE_REMOVE_GUEST_USER = 307;
    public static final int RESPONSE_REMOVE_GUEST_USER_SUCCESS = 308;
    public static final int RESPONSE_REMOVE_GUEST_USER_FAIL = 309;
    
    /**
     * Invitation listing 310–312 and acceptance 313–315 continue the same triple layout.
     */
    public static final int RESPONSE_GET_USER_INVITATIONS = 310;
    public static final int RESPONSE_GET_USER_INVITATIONS_SUCCESS = 311;
    public static final int RESPONSE_GET_USER_INVITATIONS_FAIL = 312;
  public static final int RESPONSE_ACCEPT_USER_INVITATION= 313;
  public static final int RESPONSE_ACCEPT_USER_INVITATION_SUCCESS = 314;
  public static final int RESPONSE_ACCEPT_USER_INVITATION_FAIL= 315;
    /**
     * 316 is the last free number before 317, closing the 301–316 block with no gaps.
     */
    public static final int UPDATE_BARCODE_DETAIL = 316;
  }
