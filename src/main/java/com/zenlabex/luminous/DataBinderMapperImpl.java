/*
 * Turns requests for this app's data binding layouts into the matching binding implementation
 * objects, and maps tag strings and binding ids back to names. A layout resource id is first
 * translated through a static SparseIntArray into a dense local number from 1 to 97. getDataBinder
 * then checks the root view's tag, picks one of two switch methods by blocks of 50, and constructs
 * the binding whose expected tag string matches exactly. getLayoutId runs the reverse path,
 * turning a tag string into a layout resource id through a lazily built HashMap, and
 * convertBrIdToString turns a small binding-property index into its name. All lookup tables are
 * static and filled once in static initializers, so every instance shares them, and
 * collectDependencies returns three further library mappers.
 */
package com.zenlabex.luminous;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.databinding.ActivityAddGuestUserBindingImpl;
import com.zenlabex.luminous.databinding.ActivityAddProductBindingImpl;
import com.zenlabex.luminous.databinding.ActivityAddZelioBatteryBindingImpl;
import com.zenlabex.luminous.databinding.ActivityBatteryDetailsBindingImpl;
import com.zenlabex.luminous.databinding.ActivityBluetoothSearchBindingImpl;
import com.zenlabex.luminous.databinding.ActivityDashboardBindingImpl;
import com.zenlabex.luminous.databinding.ActivityFaqBindingImpl;
import com.zenlabex.luminous.databinding.ActivityInvitationsBindingImpl;
import com.zenlabex.luminous.databinding.ActivityMapsBindingImpl;
import com.zenlabex.luminous.databinding.ActivityNotificationBindingImpl;
import com.zenlabex.luminous.databinding.ActivityNotificationSettingsBindingImpl;
import com.zenlabex.luminous.databinding.ActivityPowerCutBindingImpl;
import com.zenlabex.luminous.databinding.ActivityProfileBindingImpl;
import com.zenlabex.luminous.databinding.ActivitySiProductDetailsBindingImpl;
import com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl;
import com.zenlabex.luminous.databinding.ActivitySystemIntegratorDashboardBindingImpl;
import com.zenlabex.luminous.databinding.ActivitySystemSettingBindingImpl;
import com.zenlabex.luminous.databinding.ActivityViewImageBindingImpl;
import com.zenlabex.luminous.databinding.ActivityWifiSearchBindingImpl;
import com.zenlabex.luminous.databinding.AppBarMainBindingImpl;
import com.zenlabex.luminous.databinding.ContaintSiMainBindingImpl;
import com.zenlabex.luminous.databinding.ContentMainBindingImpl;
import com.zenlabex.luminous.databinding.DialogDeAssociateDeviceBindingImpl;
import com.zenlabex.luminous.databinding.DialogDeAssociateUserBindingImpl;
import com.zenlabex.luminous.databinding.DialogInvalidInstallerIdBindingImpl;
import com.zenlabex.luminous.databinding.DialogVerifySiOtpBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddBatteryDeatilBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddIcruzeProductBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddInverterDetailBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddPanelDetailBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddPcuGtiProductBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddProductSolarBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddProductUploadContentBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddRegaliaProductBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAddZelioProductBindingImpl;
import com.zenlabex.luminous.databinding.FragmentAlertBindingImpl;
import com.zenlabex.luminous.databinding.FragmentBatteryHealthBindingImpl;
import com.zenlabex.luminous.databinding.FragmentBleDevicesListBindingImpl;
import com.zenlabex.luminous.databinding.FragmentBleNotFoundBindingImpl;
import com.zenlabex.luminous.databinding.FragmentBleSearchViewBindingImpl;
import com.zenlabex.luminous.databinding.FragmentChatBotBindingImpl;
import com.zenlabex.luminous.databinding.FragmentContactBindingImpl;
import com.zenlabex.luminous.databinding.FragmentDashboardBindingImpl;
import com.zenlabex.luminous.databinding.FragmentDeviceIdBindingImpl;
import com.zenlabex.luminous.databinding.FragmentDiagnosticBindingImpl;
import com.zenlabex.luminous.databinding.FragmentEventAlertBindingImpl;
import com.zenlabex.luminous.databinding.FragmentFeedbackBindingImpl;
import com.zenlabex.luminous.databinding.FragmentGenerationTrendBindingImpl;
import com.zenlabex.luminous.databinding.FragmentHelpSupportBindingImpl;
import com.zenlabex.luminous.databinding.FragmentHomeBindingImpl;
import com.zenlabex.luminous.databinding.FragmentIControlBindingImpl;
import com.zenlabex.luminous.databinding.FragmentIcruzeDashboardBindingImpl;
import com.zenlabex.luminous.databinding.FragmentInvitationsBindingImpl;
import com.zenlabex.luminous.databinding.FragmentInvitationsOtpBindingImpl;
import com.zenlabex.luminous.databinding.FragmentLoginBindingImpl;
import com.zenlabex.luminous.databinding.FragmentManageDevicesBindingImpl;
import com.zenlabex.luminous.databinding.FragmentOtpBindingImpl;
import com.zenlabex.luminous.databinding.FragmentPasswordBindingImpl;
import com.zenlabex.luminous.databinding.FragmentPowerCutTrendBindingImpl;
import com.zenlabex.luminous.databinding.FragmentProductBindingImpl;
import com.zenlabex.luminous.databinding.FragmentProductCategoryBindingImpl;
import com.zenlabex.luminous.databinding.FragmentRegaliaDashboardBindingImpl;
import com.zenlabex.luminous.databinding.FragmentRegaliaDevicesListBindingImpl;
import com.zenlabex.luminous.databinding.FragmentRegisterBindingImpl;
import com.zenlabex.luminous.databinding.FragmentSettingsBindingImpl;
import com.zenlabex.luminous.databinding.FragmentSignUpBindingImpl;
import com.zenlabex.luminous.databinding.FragmentSysIntDashboardBindingImpl;
import com.zenlabex.luminous.databinding.FragmentSystemInfoBindingImpl;
import com.zenlabex.luminous.databinding.FragmentSystemInformationBindingImpl;
import com.zenlabex.luminous.databinding.FragmentTermsConditionBindingImpl;
import com.zenlabex.luminous.databinding.FragmentTotalSiProductsBindingImpl;
import com.zenlabex.luminous.databinding.FragmentTrendBindingImpl;
import com.zenlabex.luminous.databinding.FragmentWifiDevicesListBindingImpl;
import com.zenlabex.luminous.databinding.FragmentWifiEmptyViewBindingImpl;
import com.zenlabex.luminous.databinding.FragmentWifiSearchViewBindingImpl;
import com.zenlabex.luminous.databinding.FragmentZelioDashboardBindingImpl;
import com.zenlabex.luminous.databinding.ItemAlertBindingImpl;
import com.zenlabex.luminous.databinding.ItemAppFaqBindingImpl;
import com.zenlabex.luminous.databinding.ItemConnectedUserBindingImpl;
import com.zenlabex.luminous.databinding.ItemFaqBindingImpl;
import com.zenlabex.luminous.databinding.ItemInvitationBindingImpl;
import com.zenlabex.luminous.databinding.ItemNotificationBindingImpl;
import com.zenlabex.luminous.databinding.ItemProductBindingImpl;
import com.zenlabex.luminous.databinding.ItemRegaliaDevicesBindingImpl;
import com.zenlabex.luminous.databinding.ItemWifiDeviceBindingImpl;
import com.zenlabex.luminous.databinding.ItemZelioDeviceBindingImpl;
import com.zenlabex.luminous.databinding.NotificationEmptyProductDialogBindingImpl;
import com.zenlabex.luminous.databinding.PhotViewBindingImpl;
import com.zenlabex.luminous.databinding.PhotoViewNewBindingImpl;
import com.zenlabex.luminous.databinding.ProductCategoryItemBindingImpl;
import com.zenlabex.luminous.databinding.RiskAlertItemBindingImpl;
import com.zenlabex.luminous.databinding.SearchLocationItemBindingImpl;
import com.zenlabex.luminous.databinding.SiAppBarMainBindingImpl;
import com.zenlabex.luminous.databinding.SiDashboardProductItemBindingImpl;
import com.zenlabex.luminous.databinding.SystemIntegratorSearchLayoutBindingImpl;
import com.zenlabex.luminous.databinding.TotalProductsItemViewBindingImpl;
import com.zenlabex.luminous.databinding.WeatherItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper holding no instance state, so any number
 * of instances behave identically. Keeping a layout usable here needs four things kept in step: a
 * local-number constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that
 * its number routes to, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, never 0. SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats only values above 0 as known layouts, so a layout mapped to 0 could not
   * be told apart from an unknown one and would always get null.
   */
  private static final int LAYOUT_ACTIVITYADDGUESTUSER = 1;

  private static final int LAYOUT_ACTIVITYADDPRODUCT = 2;

  private static final int LAYOUT_ACTIVITYADDZELIOBATTERY = 3;

  private static final int LAYOUT_ACTIVITYBATTERYDETAILS = 4;

  private static final int LAYOUT_ACTIVITYBLUETOOTHSEARCH = 5;

  /**
   * activity_dashboard gets 6 while fragment_dashboard gets 43. Layouts with similar names still
   * have separate numbers, separate tags and separate binding classes, and none of them share a
   * case.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 6;

  private static final int LAYOUT_ACTIVITYFAQ = 7;

  private static final int LAYOUT_ACTIVITYINVITATIONS = 8;

  private static final int LAYOUT_ACTIVITYMAPS = 9;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 10;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYPOWERCUT = 12;

  private static final int LAYOUT_ACTIVITYPROFILE = 13;

  private static final int LAYOUT_ACTIVITYSIPRODUCTDETAILS = 14;

  private static final int LAYOUT_ACTIVITYSOLARPANELDETAILS = 15;

  private static final int LAYOUT_ACTIVITYSYSTEMINTEGRATORDASHBOARD = 16;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 17;

  private static final int LAYOUT_ACTIVITYVIEWIMAGE = 18;

  private static final int LAYOUT_ACTIVITYWIFISEARCH = 19;

  private static final int LAYOUT_APPBARMAIN = 20;

  private static final int LAYOUT_CONTAINTSIMAIN = 21;

  private static final int LAYOUT_CONTENTMAIN = 22;

  private static final int LAYOUT_DIALOGDEASSOCIATEDEVICE = 23;

  private static final int LAYOUT_DIALOGDEASSOCIATEUSER = 24;

  private static final int LAYOUT_DIALOGINVALIDINSTALLERID = 25;

  private static final int LAYOUT_DIALOGVERIFYSIOTP = 26;

  private static final int LAYOUT_FRAGMENTADDBATTERYDEATIL = 27;

  private static final int LAYOUT_FRAGMENTADDICRUZEPRODUCT = 28;

  private static final int LAYOUT_FRAGMENTADDINVERTERDETAIL = 29;

  private static final int LAYOUT_FRAGMENTADDPANELDETAIL = 30;

  private static final int LAYOUT_FRAGMENTADDPCUGTIPRODUCT = 31;

  private static final int LAYOUT_FRAGMENTADDPRODUCTSOLAR = 32;

  private static final int LAYOUT_FRAGMENTADDPRODUCTUPLOADCONTENT = 33;

  private static final int LAYOUT_FRAGMENTADDREGALIAPRODUCT = 34;

  private static final int LAYOUT_FRAGMENTADDZELIOPRODUCT = 35;

  private static final int LAYOUT_FRAGMENTALERT = 36;

  private static final int LAYOUT_FRAGMENTBATTERYHEALTH = 37;

  private static final int LAYOUT_FRAGMENTBLEDEVICESLIST = 38;

  private static final int LAYOUT_FRAGMENTBLENOTFOUND = 39;

  private static final int LAYOUT_FRAGMENTBLESEARCHVIEW = 40;

  private static final int LAYOUT_FRAGMENTCHATBOT = 41;

  private static final int LAYOUT_FRAGMENTCONTACT = 42;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 43;

  private static final int LAYOUT_FRAGMENTDEVICEID = 44;

  private static final int LAYOUT_FRAGMENTDIAGNOSTIC = 45;

  private static final int LAYOUT_FRAGMENTEVENTALERT = 46;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 47;

  private static final int LAYOUT_FRAGMENTGENERATIONTREND = 48;

  private static final int LAYOUT_FRAGMENTHELPSUPPORT = 49;

  /**
   * 50 is the last value in the first block: (50 - 1) / 50 = 0, so fragment_home is still handled
   * by internalGetViewDataBinding0 rather than the second switch method.
   */
  private static final int LAYOUT_FRAGMENTHOME = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
   * Renumbering a constant across the 50/51 boundary means its case must move to the other switch
   * method as well, or getDataBinder will fall through to null for it.
   */
  private static final int LAYOUT_FRAGMENTICONTROL = 51;

  private static final int LAYOUT_FRAGMENTICRUZEDASHBOARD = 52;

  private static final int LAYOUT_FRAGMENTINVITATIONS = 53;

  private static final int LAYOUT_FRAGMENTINVITATIONSOTP = 54;

  private static final int LAYOUT_FRAGMENTLOGIN = 55;

  private static final int LAYOUT_FRAGMENTMANAGEDEVICES = 56;

  private static final int LAYOUT_FRAGMENTOTP = 57;

  private static final int LAYOUT_FRAGMENTPASSWORD = 58;

  private static final int LAYOUT_FRAGMENTPOWERCUTTREND = 59;

  private static final int LAYOUT_FRAGMENTPRODUCT = 60;

  private static final int LAYOUT_FRAGMENTPRODUCTCATEGORY = 61;

  private static final int LAYOUT_FRAGMENTREGALIADASHBOARD = 62;

  private static final int LAYOUT_FRAGMENTREGALIADEVICESLIST = 63;

  private static final int LAYOUT_FRAGMENTREGISTER = 64;

  private static final int LAYOUT_FRAGMENTSETTINGS = 65;

  private static final int LAYOUT_FRAGMENTSIGNUP = 66;

  private static final int LAYOUT_FRAGMENTSYSINTDASHBOARD = 67;

  private static final int LAYOUT_FRAGMENTSYSTEMINFO = 68;

  private static final int LAYOUT_FRAGMENTSYSTEMINFORMATION = 69;

  private static final int LAYOUT_FRAGMENTTERMSCONDITION = 70;

  private static final int LAYOUT_FRAGMENTTOTALSIPRODUCTS = 71;

  private static final int LAYOUT_FRAGMENTTREND = 72;

  private static final int LAYOUT_FRAGMENTWIFIDEVICESLIST = 73;

  private static final int LAYOUT_FRAGMENTWIFIEMPTYVIEW = 74;

  private static final int LAYOUT_FRAGMENTWIFISEARCHVIEW = 75;

  private static final int LAYOUT_FRAGMENTZELIODASHBOARD = 76;

  private static final int LAYOUT_ITEMALERT = 77;

  private static final int LAYOUT_ITEMAPPFAQ = 78;

  private static final int LAYOUT_ITEMCONNECTEDUSER = 79;

  private static final int LAYOUT_ITEMFAQ = 80;

  private static final int LAYOUT_ITEMINVITATION = 81;

  private static final int LAYOUT_ITEMNOTIFICATION = 82;

  private static final int LAYOUT_ITEMPRODUCT = 83;

  private static final int LAYOUT_ITEMREGALIADEVICES = 84;

  private static final int LAYOUT_ITEMWIFIDEVICE = 85;

  private static final int LAYOUT_ITEMZELIODEVICE = 86;

  private static final int LAYOUT_NOTIFICATIONEMPTYPRODUCTDIALOG = 87;

  /**
   * Declared before PHOTVIEW even though its value, 89, is higher than PHOTVIEW's 88. Only the
   * values matter, not the order of declaration; what matters is that every value is unique,
   * because duplicate constant case labels in one switch do not compile.
   */
  private static final int LAYOUT_PHOTOVIEWNEW = 89;

  private static final int LAYOUT_PHOTVIEW = 88;

  private static final int LAYOUT_PRODUCTCATEGORYITEM = 90;

  private static final int LAYOUT_RISKALERTITEM = 91;

  private static final int LAYOUT_SEARCHLOCATIONITEM = 92;

  private static final int LAYOUT_SIAPPBARMAIN = 93;

  private static final int LAYOUT_SIDASHBOARDPRODUCTITEM = 94;

  private static final int LAYOUT_SYSTEMINTEGRATORSEARCHLAYOUT = 95;

  private static final int LAYOUT_TOTALPRODUCTSITEMVIEW = 96;

  /**
   * 97 is both the highest local number and the number of layouts, matching the initial capacity
   * of 97 given to both lookup tables. (97 - 1) / 50 = 1, so the last layout still lands in the
   * second switch method; a number above 100 would give 2, for which getDataBinder has no branch
   * and returns null.
   */
  private static final int LAYOUT_WEATHERITEM = 97;

  /**
   * Maps R.layout resource ids, used as keys, to the dense local numbers, used as values. A
   * SparseIntArray keeps both sides as primitive ints, so no Integer boxing happens on each
   * lookup, and the capacity of 97 lets all 97 puts in the static block fit without growing the
   * backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // The static block runs once when the class is initialized, before any method can read the
    // table. Each put pairs one R.layout id with its constant; a layout left out here makes
    // getDataBinder return null for it even though its switch case exists, and a repeated key
    // would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_guest_user, LAYOUT_ACTIVITYADDGUESTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_zelio_battery, LAYOUT_ACTIVITYADDZELIOBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_details, LAYOUT_ACTIVITYBATTERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_search, LAYOUT_ACTIVITYBLUETOOTHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitations, LAYOUT_ACTIVITYINVITATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_cut, LAYOUT_ACTIVITYPOWERCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_si_product_details, LAYOUT_ACTIVITYSIPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solar_panel_details, LAYOUT_ACTIVITYSOLARPANELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_integrator_dashboard, LAYOUT_ACTIVITYSYSTEMINTEGRATORDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_image, LAYOUT_ACTIVITYVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_search, LAYOUT_ACTIVITYWIFISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.containt_si_main, LAYOUT_CONTAINTSIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_de_associate_device, LAYOUT_DIALOGDEASSOCIATEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_de_associate_user, LAYOUT_DIALOGDEASSOCIATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invalid_installer_id, LAYOUT_DIALOGINVALIDINSTALLERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_si_otp, LAYOUT_DIALOGVERIFYSIOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_battery_deatil, LAYOUT_FRAGMENTADDBATTERYDEATIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_icruze_product, LAYOUT_FRAGMENTADDICRUZEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_inverter_detail, LAYOUT_FRAGMENTADDINVERTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_panel_detail, LAYOUT_FRAGMENTADDPANELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_pcu_gti_product, LAYOUT_FRAGMENTADDPCUGTIPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_product_solar, LAYOUT_FRAGMENTADDPRODUCTSOLAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_product_upload_content, LAYOUT_FRAGMENTADDPRODUCTUPLOADCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_regalia_product, LAYOUT_FRAGMENTADDREGALIAPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_zelio_product, LAYOUT_FRAGMENTADDZELIOPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert, LAYOUT_FRAGMENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_health, LAYOUT_FRAGMENTBATTERYHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_devices_list, LAYOUT_FRAGMENTBLEDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_not_found, LAYOUT_FRAGMENTBLENOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_search_view, LAYOUT_FRAGMENTBLESEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_bot, LAYOUT_FRAGMENTCHATBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_id, LAYOUT_FRAGMENTDEVICEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnostic, LAYOUT_FRAGMENTDIAGNOSTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_alert, LAYOUT_FRAGMENTEVENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generation_trend, LAYOUT_FRAGMENTGENERATIONTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_support, LAYOUT_FRAGMENTHELPSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i_control, LAYOUT_FRAGMENTICONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_icruze_dashboard, LAYOUT_FRAGMENTICRUZEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitations, LAYOUT_FRAGMENTINVITATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitations_otp, LAYOUT_FRAGMENTINVITATIONSOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_devices, LAYOUT_FRAGMENTMANAGEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_cut_trend, LAYOUT_FRAGMENTPOWERCUTTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_category, LAYOUT_FRAGMENTPRODUCTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regalia_dashboard, LAYOUT_FRAGMENTREGALIADASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regalia_devices_list, LAYOUT_FRAGMENTREGALIADEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sys_int_dashboard, LAYOUT_FRAGMENTSYSINTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_info, LAYOUT_FRAGMENTSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_information, LAYOUT_FRAGMENTSYSTEMINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_condition, LAYOUT_FRAGMENTTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_si_products, LAYOUT_FRAGMENTTOTALSIPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend, LAYOUT_FRAGMENTTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_devices_list, LAYOUT_FRAGMENTWIFIDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_empty_view, LAYOUT_FRAGMENTWIFIEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_search_view, LAYOUT_FRAGMENTWIFISEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelio_dashboard, LAYOUT_FRAGMENTZELIODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert, LAYOUT_ITEMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_faq, LAYOUT_ITEMAPPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connected_user, LAYOUT_ITEMCONNECTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitation, LAYOUT_ITEMINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_regalia_devices, LAYOUT_ITEMREGALIADEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_device, LAYOUT_ITEMWIFIDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zelio_device, LAYOUT_ITEMZELIODEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_empty_product_dialog, LAYOUT_NOTIFICATIONEMPTYPRODUCTDIALOG);
    // phot_view is put before photo_view_new here, the reverse of the field declarations.
    // SparseIntArray keeps its keys sorted by value regardless of insertion order, so the order of
    // these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phot_view, LAYOUT_PHOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view_new, LAYOUT_PHOTOVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_category_item, LAYOUT_PRODUCTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.risk_alert_item, LAYOUT_RISKALERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_location_item, LAYOUT_SEARCHLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.si_app_bar_main, LAYOUT_SIAPPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.si_dashboard_product_item, LAYOUT_SIDASHBOARDPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_integrator_search_layout, LAYOUT_SYSTEMINTEGRATORSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.total_products_item_view, LAYOUT_TOTALPRODUCTSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_item, LAYOUT_WEATHERITEM);
  }

  /**
   * Handles local numbers 1 to 50. For a matching case it compares the root view's tag with one
   * exact string and, only on a match, constructs the binding with the component and view passed
   * straight through from getDataBinder. A mismatched tag throws; a number with no case here falls
   * through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block either returns a new binding or throws, so control never falls from one
    // case into the next and no break statements are needed.
    switch(internalId) {
      // Worked path for this layout: R.layout.activity_add_guest_user maps to 1 in
      // INTERNAL_LAYOUT_ID_LOOKUP, (1 - 1) / 50 = 0 selects this method, and the root view must
      // carry the tag "layout/activity_add_guest_user_0" for the binding to be built.
      case  LAYOUT_ACTIVITYADDGUESTUSER: {
        // The string literal sits on the left of equals, so the comparison works on any Object
        // tag. String.equals returns false for a non-String tag such as an Integer, and also for
        // text differing in a single character or letter case, and both cases go on to the throw
        // below.
        if ("layout/activity_add_guest_user_0".equals(tag)) {
          return new ActivityAddGuestUserBindingImpl(component, view);
        }
        // The message joins the layout name and the received tag by string concatenation, which
        // prints the tag's toString value. getDataBinder has already rejected a null tag, so only
        // a non-null tag that is the wrong value or the wrong type reaches this throw.
        throw new IllegalArgumentException("The tag for activity_add_guest_user is invalid. Received: " + tag);
      }
      // Local number 2: (2 - 1) / 50 = 0, so this method. The expected tag changes only in the
      // layout name; the "layout/" prefix and "_0" suffix are the same for every case in both
      // switch methods.
      case  LAYOUT_ACTIVITYADDPRODUCT: {
        if ("layout/activity_add_product_0".equals(tag)) {
          return new ActivityAddProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDZELIOBATTERY: {
        if ("layout/activity_add_zelio_battery_0".equals(tag)) {
          return new ActivityAddZelioBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_zelio_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYDETAILS: {
        if ("layout/activity_battery_details_0".equals(tag)) {
          return new ActivityBatteryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLUETOOTHSEARCH: {
        if ("layout/activity_bluetooth_search_0".equals(tag)) {
          return new ActivityBluetoothSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_search is invalid. Received: " + tag);
      }
      // This case expects "layout/activity_dashboard_0"; a view inflated from fragment_dashboard
      // carries a different tag and is resolved by the case for number 43. Handing this method a
      // fragment_dashboard root with number 6 would therefore throw rather than build the wrong
      // binding.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONS: {
        if ("layout/activity_invitations_0".equals(tag)) {
          return new ActivityInvitationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPS: {
        if ("layout/activity_maps_0".equals(tag)) {
          return new ActivityMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERCUT: {
        if ("layout/activity_power_cut_0".equals(tag)) {
          return new ActivityPowerCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIPRODUCTDETAILS: {
        if ("layout/activity_si_product_details_0".equals(tag)) {
          return new ActivitySiProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_si_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOLARPANELDETAILS: {
        if ("layout/activity_solar_panel_details_0".equals(tag)) {
          return new ActivitySolarPanelDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_solar_panel_details is invalid. Received: " + tag);
      }
      // Local number 16. The binding class, tag string and error message all repeat the same
      // layout name activity_system_integrator_dashboard, so a rename of the layout has to be
      // carried through all three together with the static table entries.
      case  LAYOUT_ACTIVITYSYSTEMINTEGRATORDASHBOARD: {
        if ("layout/activity_system_integrator_dashboard_0".equals(tag)) {
          return new ActivitySystemIntegratorDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_integrator_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMSETTING: {
        if ("layout/activity_system_setting_0".equals(tag)) {
          return new ActivitySystemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWIMAGE: {
        if ("layout/activity_view_image_0".equals(tag)) {
          return new ActivityViewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFISEARCH: {
        if ("layout/activity_wifi_search_0".equals(tag)) {
          return new ActivityWifiSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_search is invalid. Received: " + tag);
      }
      // app_bar_main is number 20 and handled here, while si_app_bar_main is number 93 and handled
      // in the second switch method. The two tags differ only by the "si_" part, and equals
      // rejects one for the other.
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      // containt_si_main, number 21, and content_main, number 22, have nearly identical tag
      // strings. Because equals compares the whole text exactly, a root tagged
      // "layout/content_main_0" passed with number 21 lands on the throw below instead of
      // producing either binding.
      case  LAYOUT_CONTAINTSIMAIN: {
        if ("layout/containt_si_main_0".equals(tag)) {
          return new ContaintSiMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for containt_si_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMAIN: {
        if ("layout/content_main_0".equals(tag)) {
          return new ContentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      // Dialog layouts go through the same path as screens and list items: their root views need
      // the same "layout/<name>_0" tag form, and a mismatch throws the same
      // IllegalArgumentException.
      case  LAYOUT_DIALOGDEASSOCIATEDEVICE: {
        if ("layout/dialog_de_associate_device_0".equals(tag)) {
          return new DialogDeAssociateDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_de_associate_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEASSOCIATEUSER: {
        if ("layout/dialog_de_associate_user_0".equals(tag)) {
          return new DialogDeAssociateUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_de_associate_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVALIDINSTALLERID: {
        if ("layout/dialog_invalid_installer_id_0".equals(tag)) {
          return new DialogInvalidInstallerIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invalid_installer_id is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERIFYSIOTP: {
        if ("layout/dialog_verify_si_otp_0".equals(tag)) {
          return new DialogVerifySiOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_si_otp is invalid. Received: " + tag);
      }
      // The layout name fragment_add_battery_deatil is used with the same spelling in the R.layout
      // field, the constant, the tag literal, the binding class and the InnerLayoutIdLookup key.
      // Changing the spelling in only one of these places breaks the match between them.
      case  LAYOUT_FRAGMENTADDBATTERYDEATIL: {
        if ("layout/fragment_add_battery_deatil_0".equals(tag)) {
          return new FragmentAddBatteryDeatilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_battery_deatil is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDICRUZEPRODUCT: {
        if ("layout/fragment_add_icruze_product_0".equals(tag)) {
          return new FragmentAddIcruzeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_icruze_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDINVERTERDETAIL: {
        if ("layout/fragment_add_inverter_detail_0".equals(tag)) {
          return new FragmentAddInverterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_inverter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPANELDETAIL: {
        if ("layout/fragment_add_panel_detail_0".equals(tag)) {
          return new FragmentAddPanelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_panel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPCUGTIPRODUCT: {
        if ("layout/fragment_add_pcu_gti_product_0".equals(tag)) {
          return new FragmentAddPcuGtiProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pcu_gti_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPRODUCTSOLAR: {
        if ("layout/fragment_add_product_solar_0".equals(tag)) {
          return new FragmentAddProductSolarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_product_solar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPRODUCTUPLOADCONTENT: {
        if ("layout/fragment_add_product_upload_content_0".equals(tag)) {
          return new FragmentAddProductUploadContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_product_upload_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDREGALIAPRODUCT: {
        if ("layout/fragment_add_regalia_product_0".equals(tag)) {
          return new FragmentAddRegaliaProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_regalia_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDZELIOPRODUCT: {
        if ("layout/fragment_add_zelio_product_0".equals(tag)) {
          return new FragmentAddZelioProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_zelio_product is invalid. Received: " + tag);
      }
      // fragment_alert is number 36 and handled here; item_alert is number 77 and handled by
      // internalGetViewDataBinding1. Each case accepts only its own tag, so the two alert layouts
      // never share a binding class.
      case  LAYOUT_FRAGMENTALERT: {
        if ("layout/fragment_alert_0".equals(tag)) {
          return new FragmentAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATTERYHEALTH: {
        if ("layout/fragment_battery_health_0".equals(tag)) {
          return new FragmentBatteryHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_health is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLEDEVICESLIST: {
        if ("layout/fragment_ble_devices_list_0".equals(tag)) {
          return new FragmentBleDevicesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_devices_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLENOTFOUND: {
        if ("layout/fragment_ble_not_found_0".equals(tag)) {
          return new FragmentBleNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLESEARCHVIEW: {
        if ("layout/fragment_ble_search_view_0".equals(tag)) {
          return new FragmentBleSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATBOT: {
        if ("layout/fragment_chat_bot_0".equals(tag)) {
          return new FragmentChatBotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_bot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      // Number 43: (43 - 1) / 50 = 0, so this method. The tag "layout/fragment_dashboard_0" is
      // different from activity_dashboard's, so each dashboard layout is accepted only by its own
      // case.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEID: {
        if ("layout/fragment_device_id_0".equals(tag)) {
          return new FragmentDeviceIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_id is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIAGNOSTIC: {
        if ("layout/fragment_diagnostic_0".equals(tag)) {
          return new FragmentDiagnosticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diagnostic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTALERT: {
        if ("layout/fragment_event_alert_0".equals(tag)) {
          return new FragmentEventAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERATIONTREND: {
        if ("layout/fragment_generation_trend_0".equals(tag)) {
          return new FragmentGenerationTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generation_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPSUPPORT: {
        if ("layout/fragment_help_support_0".equals(tag)) {
          return new FragmentHelpSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_support is invalid. Received: " + tag);
      }
      // Last case of this method, number 50. Any layout numbered 51 or higher must be handled in
      // internalGetViewDataBinding1, since getDataBinder never sends such numbers here.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched no case, meaning a number outside 1 to 50 or a number
    // without a case. getDataBinder passes this null straight back to its caller.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0 but for local numbers 51 to 97: an exact tag
   * match returns a new binding, a tag mismatch throws IllegalArgumentException, and a number with
   * no case returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked path: R.layout.fragment_i_control maps to 51, (51 - 1) / 50 = 1 selects this
      // method, and the root view's tag must be exactly "layout/fragment_i_control_0".
      case  LAYOUT_FRAGMENTICONTROL: {
        if ("layout/fragment_i_control_0".equals(tag)) {
          return new FragmentIControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTICRUZEDASHBOARD: {
        if ("layout/fragment_icruze_dashboard_0".equals(tag)) {
          return new FragmentIcruzeDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icruze_dashboard is invalid. Received: " + tag);
      }
      // fragment_invitations, number 53, and fragment_invitations_otp, number 54, have tags where
      // one name is the start of the other. equals checks the whole string including the "_0"
      // suffix, so neither tag is accepted by the other's case.
      case  LAYOUT_FRAGMENTINVITATIONS: {
        if ("layout/fragment_invitations_0".equals(tag)) {
          return new FragmentInvitationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITATIONSOTP: {
        if ("layout/fragment_invitations_otp_0".equals(tag)) {
          return new FragmentInvitationsOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitations_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEDEVICES: {
        if ("layout/fragment_manage_devices_0".equals(tag)) {
          return new FragmentManageDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_devices is invalid. Received: " + tag);
      }
      // fragment_otp, number 57, is a separate layout from fragment_invitations_otp and
      // dialog_verify_si_otp; each of the three has its own number, tag and binding class.
      case  LAYOUT_FRAGMENTOTP: {
        if ("layout/fragment_otp_0".equals(tag)) {
          return new FragmentOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORD: {
        if ("layout/fragment_password_0".equals(tag)) {
          return new FragmentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOWERCUTTREND: {
        if ("layout/fragment_power_cut_trend_0".equals(tag)) {
          return new FragmentPowerCutTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_power_cut_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new FragmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCATEGORY: {
        if ("layout/fragment_product_category_0".equals(tag)) {
          return new FragmentProductCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGALIADASHBOARD: {
        if ("layout/fragment_regalia_dashboard_0".equals(tag)) {
          return new FragmentRegaliaDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regalia_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGALIADEVICESLIST: {
        if ("layout/fragment_regalia_devices_list_0".equals(tag)) {
          return new FragmentRegaliaDevicesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regalia_devices_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSINTDASHBOARD: {
        if ("layout/fragment_sys_int_dashboard_0".equals(tag)) {
          return new FragmentSysIntDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sys_int_dashboard is invalid. Received: " + tag);
      }
      // fragment_system_info, number 68, and fragment_system_information, number 69, are distinct
      // layouts. "layout/fragment_system_info_0" is not a prefix match for the longer name,
      // because the exact comparison includes the suffix after the name.
      case  LAYOUT_FRAGMENTSYSTEMINFO: {
        if ("layout/fragment_system_info_0".equals(tag)) {
          return new FragmentSystemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMINFORMATION: {
        if ("layout/fragment_system_information_0".equals(tag)) {
          return new FragmentSystemInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSCONDITION: {
        if ("layout/fragment_terms_condition_0".equals(tag)) {
          return new FragmentTermsConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOTALSIPRODUCTS: {
        if ("layout/fragment_total_si_products_0".equals(tag)) {
          return new FragmentTotalSiProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_total_si_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTREND: {
        if ("layout/fragment_trend_0".equals(tag)) {
          return new FragmentTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFIDEVICESLIST: {
        if ("layout/fragment_wifi_devices_list_0".equals(tag)) {
          return new FragmentWifiDevicesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_devices_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFIEMPTYVIEW: {
        if ("layout/fragment_wifi_empty_view_0".equals(tag)) {
          return new FragmentWifiEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFISEARCHVIEW: {
        if ("layout/fragment_wifi_search_view_0".equals(tag)) {
          return new FragmentWifiSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_search_view is invalid. Received: " + tag);
      }
      // Number 76 is the last fragment layout; numbers 77 to 97 that follow are list items,
      // dialogs and other views, all handled by the same tag check in this method.
      case  LAYOUT_FRAGMENTZELIODASHBOARD: {
        if ("layout/fragment_zelio_dashboard_0".equals(tag)) {
          return new FragmentZelioDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zelio_dashboard is invalid. Received: " + tag);
      }
      // Number 77: (77 - 1) / 50 = 1, so this method, even though fragment_alert with number 36 is
      // handled by the first method. The split depends only on the number, not on the layout name.
      case  LAYOUT_ITEMALERT: {
        if ("layout/item_alert_0".equals(tag)) {
          return new ItemAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPFAQ: {
        if ("layout/item_app_faq_0".equals(tag)) {
          return new ItemAppFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTEDUSER: {
        if ("layout/item_connected_user_0".equals(tag)) {
          return new ItemConnectedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connected_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new ItemFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITATION: {
        if ("layout/item_invitation_0".equals(tag)) {
          return new ItemInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGALIADEVICES: {
        if ("layout/item_regalia_devices_0".equals(tag)) {
          return new ItemRegaliaDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_regalia_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFIDEVICE: {
        if ("layout/item_wifi_device_0".equals(tag)) {
          return new ItemWifiDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZELIODEVICE: {
        if ("layout/item_zelio_device_0".equals(tag)) {
          return new ItemZelioDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zelio_device is invalid. Received: " + tag);
      }
      // Number 87. Like every other case, the binding is built only when the tag matches;
      // otherwise the exception message names notification_empty_product_dialog together with the
      // tag actually received.
      case  LAYOUT_NOTIFICATIONEMPTYPRODUCTDIALOG: {
        if ("layout/notification_empty_product_dialog_0".equals(tag)) {
          return new NotificationEmptyProductDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_empty_product_dialog is invalid. Received: " + tag);
      }
      // PHOTVIEW, number 88, appears before PHOTOVIEWNEW, number 89. The position of a case within
      // a switch has no effect on which one matches; only the value of internalId decides.
      case  LAYOUT_PHOTVIEW: {
        if ("layout/phot_view_0".equals(tag)) {
          return new PhotViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phot_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOVIEWNEW: {
        if ("layout/photo_view_new_0".equals(tag)) {
          return new PhotoViewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_view_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCATEGORYITEM: {
        if ("layout/product_category_item_0".equals(tag)) {
          return new ProductCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RISKALERTITEM: {
        if ("layout/risk_alert_item_0".equals(tag)) {
          return new RiskAlertItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for risk_alert_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHLOCATIONITEM: {
        if ("layout/search_location_item_0".equals(tag)) {
          return new SearchLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_location_item is invalid. Received: " + tag);
      }
      // si_app_bar_main, number 93, is handled here while app_bar_main, number 20, is handled in
      // the first method. Their tags differ, so neither case accepts the other's root view.
      case  LAYOUT_SIAPPBARMAIN: {
        if ("layout/si_app_bar_main_0".equals(tag)) {
          return new SiAppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for si_app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDASHBOARDPRODUCTITEM: {
        if ("layout/si_dashboard_product_item_0".equals(tag)) {
          return new SiDashboardProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for si_dashboard_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMINTEGRATORSEARCHLAYOUT: {
        if ("layout/system_integrator_search_layout_0".equals(tag)) {
          return new SystemIntegratorSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_integrator_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOTALPRODUCTSITEMVIEW: {
        if ("layout/total_products_item_view_0".equals(tag)) {
          return new TotalProductsItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for total_products_item_view is invalid. Received: " + tag);
      }
      // Number 97, the highest local number: (97 - 1) / 50 = 1 keeps it in this method. A further
      // layout numbered 98 to 100 would also route here and would need its own case added below
      // this one.
      case  LAYOUT_WEATHERITEM: {
        if ("layout/weather_item_0".equals(tag)) {
          return new WeatherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weather_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched none of the cases for 51 to 97. getDataBinder passes
    // the null back unchanged.
    return null;
  }

  /**
   * Entry point for a single root view. It translates the layout resource id to a local number,
   * requires the view to have a tag, and hands off to one of the two switch methods by block of
   * 50. Unknown layouts return null without the view's tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, so any layout not listed in the static
    // table yields 0. The check below then skips everything and the method returns null, meaning
    // this mapper has no binding for that id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from layouts outside this table
      // are never inspected and never cause an exception here.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException before either switch method runs. A tag that is
      // present but wrong is reported differently, as an IllegalArgumentException from the switch
      // method, so the two kinds of exception separate an untagged root view from a mismatched
      // one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups local numbers into blocks of 50. Worked values: 1 gives 0, 50
      // gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 97 gives 96 / 50 = 1. Subtracting 1 first is
      // what keeps 50 in block 0 and 100 in block 1.
      int mod = (localizedLayoutId - 1) / 50;
      // Branches 0 and 1 cover local numbers 1 to 100, which includes every number up to the
      // highest, 97. A number yielding 2 or more matches no branch and the method falls through to
      // return null.
      switch(mod) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the layout was known but the chosen switch method returned null. A wrong
    // tag never ends here, because the switch methods throw for it.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null at once.
   * For a known layout the first view must have a tag or a RuntimeException is thrown; every other
   * path, including a tagged first view, returns null, so no binding is built through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view getDataBinder: an unlisted layoutId gives 0 and skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array is inspected; the tags of views[1] onwards are never
      // read. views[0] itself is assumed non-null, since getTag is called on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. It returns 0 both for
   * a null tag and for any string not in the table, so callers cannot tell those two cases apart
   * from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for null means InnerLayoutIdLookup is not touched, so its map is not built by
    // a call that passes null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class, which fills its
    // map in its static block; the map is therefore built on the first non-null call. Example:
    // "layout/fragment_login_0" gives R.layout.fragment_login, while "layout/fragment_login"
    // without the suffix is not a key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a null Integer would throw a
    // NullPointerException, so unknown tags return 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding-property index in InnerBrLookup, building that table on first
   * use. SparseArray.get returns null for a missing key, and the value is returned unchanged, so
   * index 3 gives "handler" while 8 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to be consulted alongside this one. A new ArrayList holding new
   * mapper instances is created on each call, so callers may change the returned list without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below, so the list never grows.
    // ArrayList keeps insertion order: the androidx base adapters mapper first, then the two
    // library mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitalio.platform.DataBinderMapperImpl());
    result.add(new io.nlopez.smartlocation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the index-to-name table. Its static block runs only when the class is first
   * used, which in this class happens on the first call to convertBrIdToString, so the table is
   * not built if that method is never called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight indices 0 to 7 put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Index 0 holds "_all"; indices 1 to 7 hold the remaining names in alphabetical order, from
      // "constant" through "user". Lookups by convertBrIdToString depend on each index pairing
      // with exactly this name.
      sKeys.put(0, "_all");
      sKeys.put(1, "constant");
      sKeys.put(2, "constants");
      sKeys.put(3, "handler");
      sKeys.put(4, "notification");
      sKeys.put(5, "product");
      sKeys.put(6, "stats");
      sKeys.put(7, "user");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialized on first use like
   * InnerBrLookup. Each key must equal, character for character, the tag literal in the matching
   * switch case, or getLayoutId and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are boxed R.layout ids; the capacity of 97 is the number of
     * entries added in the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Keys follow the form "layout/" + layout name + "_0", the same strings the switch methods
      // compare against. The entries appear in the same order as the puts into
      // INTERNAL_LAYOUT_ID_LOOKUP, although a HashMap does not keep any order.
      sKeys.put("layout/activity_add_guest_user_0", R.layout.activity_add_guest_user);
      sKeys.put("layout/activity_add_product_0", R.layout.activity_add_product);
      sKeys.put("layout/activity_add_zelio_battery_0", R.layout.activity_add_zelio_battery);
      sKeys.put("layout/activity_battery_details_0", R.layout.activity_battery_details);
      sKeys.put("layout/activity_bluetooth_search_0", R.layout.activity_bluetooth_search);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_invitations_0", R.layout.activity_invitations);
      sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_power_cut_0", R.layout.activity_power_cut);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_si_product_details_0", R.layout.activity_si_product_details);
      sKeys.put("layout/activity_solar_panel_details_0", R.layout.activity_solar_panel_details);
      sKeys.put("layout/activity_system_integrator_dashboard_0", R.layout.activity_system_integrator_dashboard);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_view_image_0", R.layout.activity_view_image);
      sKeys.put("layout/activity_wifi_search_0", R.layout.activity_wifi_search);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/containt_si_main_0", R.layout.containt_si_main);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/dialog_de_associate_device_0", R.layout.dialog_de_associate_device);
      sKeys.put("layout/dialog_de_associate_user_0", R.layout.dialog_de_associate_user);
      sKeys.put("layout/dialog_invalid_installer_id_0", R.layout.dialog_invalid_installer_id);
      sKeys.put("layout/dialog_verify_si_otp_0", R.layout.dialog_verify_si_otp);
      sKeys.put("layout/fragment_add_battery_deatil_0", R.layout.fragment_add_battery_deatil);
      sKeys.put("layout/fragment_add_icruze_product_0", R.layout.fragment_add_icruze_product);
      sKeys.put("layout/fragment_add_inverter_detail_0", R.layout.fragment_add_inverter_detail);
      sKeys.put("layout/fragment_add_panel_detail_0", R.layout.fragment_add_panel_detail);
      sKeys.put("layout/fragment_add_pcu_gti_product_0", R.layout.fragment_add_pcu_gti_product);
      sKeys.put("layout/fragment_add_product_solar_0", R.layout.fragment_add_product_solar);
      sKeys.put("layout/fragment_add_product_upload_content_0", R.layout.fragment_add_product_upload_content);
      sKeys.put("layout/fragment_add_regalia_product_0", R.layout.fragment_add_regalia_product);
      sKeys.put("layout/fragment_add_zelio_product_0", R.layout.fragment_add_zelio_product);
      sKeys.put("layout/fragment_alert_0", R.layout.fragment_alert);
      sKeys.put("layout/fragment_battery_health_0", R.layout.fragment_battery_health);
      sKeys.put("layout/fragment_ble_devices_list_0", R.layout.fragment_ble_devices_list);
      sKeys.put("layout/fragment_ble_not_found_0", R.layout.fragment_ble_not_found);
      sKeys.put("layout/fragment_ble_search_view_0", R.layout.fragment_ble_search_view);
      sKeys.put("layout/fragment_chat_bot_0", R.layout.fragment_chat_bot);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_device_id_0", R.layout.fragment_device_id);
      sKeys.put("layout/fragment_diagnostic_0", R.layout.fragment_diagnostic);
      sKeys.put("layout/fragment_event_alert_0", R.layout.fragment_event_alert);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_generation_trend_0", R.layout.fragment_generation_trend);
      sKeys.put("layout/fragment_help_support_0", R.layout.fragment_help_support);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_i_control_0", R.layout.fragment_i_control);
      sKeys.put("layout/fragment_icruze_dashboard_0", R.layout.fragment_icruze_dashboard);
      sKeys.put("layout/fragment_invitations_0", R.layout.fragment_invitations);
      sKeys.put("layout/fragment_invitations_otp_0", R.layout.fragment_invitations_otp);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_manage_devices_0", R.layout.fragment_manage_devices);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_power_cut_trend_0", R.layout.fragment_power_cut_trend);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_category_0", R.layout.fragment_product_category);
      sKeys.put("layout/fragment_regalia_dashboard_0", R.layout.fragment_regalia_dashboard);
      sKeys.put("layout/fragment_regalia_devices_list_0", R.layout.fragment_regalia_devices_list);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sys_int_dashboard_0", R.layout.fragment_sys_int_dashboard);
      sKeys.put("layout/fragment_system_info_0", R.layout.fragment_system_info);
      sKeys.put("layout/fragment_system_information_0", R.layout.fragment_system_information);
      sKeys.put("layout/fragment_terms_condition_0", R.layout.fragment_terms_condition);
      sKeys.put("layout/fragment_total_si_products_0", R.layout.fragment_total_si_products);
      sKeys.put("layout/fragment_trend_0", R.layout.fragment_trend);
      sKeys.put("layout/fragment_wifi_devices_list_0", R.layout.fragment_wifi_devices_list);
      sKeys.put("layout/fragment_wifi_empty_view_0", R.layout.fragment_wifi_empty_view);
      sKeys.put("layout/fragment_wifi_search_view_0", R.layout.fragment_wifi_search_view);
      sKeys.put("layout/fragment_zelio_dashboard_0", R.layout.fragment_zelio_dashboard);
      sKeys.put("layout/item_alert_0", R.layout.item_alert);
      sKeys.put("layout/item_app_faq_0", R.layout.item_app_faq);
      sKeys.put("layout/item_connected_user_0", R.layout.item_connected_user);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_invitation_0", R.layout.item_invitation);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_regalia_devices_0", R.layout.item_regalia_devices);
      sKeys.put("layout/item_wifi_device_0", R.layout.item_wifi_device);
      sKeys.put("layout/item_zelio_device_0", R.layout.item_zelio_device);
      sKeys.put("layout/notification_empty_product_dialog_0", R.layout.notification_empty_product_dialog);
      // phot_view and photo_view_new are separate keys with separate layout ids. A HashMap lookup
      // needs an exact string match, so neither tag resolves to the other layout.
      sKeys.put("layout/phot_view_0", R.layout.phot_view);
      sKeys.put("layout/photo_view_new_0", R.layout.photo_view_new);
      sKeys.put("layout/product_category_item_0", R.layout.product_category_item);
      sKeys.put("layout/risk_alert_item_0", R.layout.risk_alert_item);
      sKeys.put("layout/search_location_item_0", R.layout.search_location_item);
      sKeys.put("layout/si_app_bar_main_0", R.layout.si_app_bar_main);
      sKeys.put("layout/si_dashboard_product_item_0", R.layout.si_dashboard_product_item);
      sKeys.put("layout/system_integrator_search_layout_0", R.layout.system_integrator_search_layout);
      sKeys.put("layout/total_products_item_view_0", R.layout.total_products_item_view);
      // Last of the 97 entries. Together with the static table at the top of the class, this
      // completes both directions of the mapping: resource id to local number there, tag string to
      // resource id here.
      sKeys.put("layout/weather_item_0", R.layout.weather_item);
    }
  }
}
