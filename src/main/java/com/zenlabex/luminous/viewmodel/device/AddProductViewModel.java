/*
 * Backs the add-product flow by sending add, category and inverter-mapping requests to the
 * DataRepository singleton, supplying the fixed unit and model lists that fill the form spinners,
 * and mapping a product type code to the ordered screens of the wizard. It also turns the device's
 * position into an address. startLocation starts location updates and, when a last known fix
 * exists, reverse-geocodes it, and handleLocationResponse turns the first result into
 * mFormattedAddress and mLocation and writes the text into the given field. Those two public
 * fields are the only state the class keeps, and only that geocoding path writes them.
 */
package com.zenlabex.luminous.viewmodel.device;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.user.Address;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.TypeInstallationAdapter;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddProductViewModel extends BaseViewModel {
    public static final String TAG = "AddProductViewModel";
    /**
     * Address built from the last geocoding result, including the latitude and longitude of the
     * fix; it stays null until handleLocationResponse gets past the postal code parse.
     */
    public Address mLocation;
    /**
     * First address line of the last geocoding result, shown to the user. It starts empty and is
     * set before the postal code is parsed, so it can change even when mLocation does not.
     */
    public String mFormattedAddress = "";


    public AddProductViewModel(Application application) {
        super(application);
    }

    /**
     * Hands the product to the repository and returns nothing, so the caller does not learn the
     * outcome from this call.
     */
    public void requestForAddProduct(Product productToAdd) {
        DataRepository.getInstance().addProduct(productToAdd);
    }

    public void requestProductCategory() {
        DataRepository.getInstance().getProductCategories();
    }

    /* update the inverter mapping of a product */
    public void requestUpdateInverterMapping(final String productId, String mapping){
        DataRepository.getInstance().UpdateInverterMapping(productId,mapping);
    }
    /**
     * Wraps the list in a TypeInstallationAdapter built with the given item view id and installs
     * it, replacing any adapter the spinner had; the body is the same as setModelNumberSpinner.
     */
    public void setSpinenr(Context context, final ArrayList<String> arrayList, int textViewid, Spinner mSpinner) {
        final TypeInstallationAdapter adapter = new TypeInstallationAdapter(context, textViewid, arrayList);
        mSpinner.setAdapter(adapter);
    }

    /**
     * @return Installed powerUnit
     */
    public ArrayList<String> getInstalledPowerUnit() {
        // Each unit getter builds a new list per call, so a caller may change the returned list
        // without affecting later results.
        ArrayList<String> installedPowerUnit = new ArrayList<String>();
        installedPowerUnit.add("KW");
        return installedPowerUnit;
    }

    /**
     * @return Electricity Tariff Unit
     */
    public ArrayList<String> getElectricityTariffUnit() {
        ArrayList<String> electricityTariffUnit = new ArrayList<String>();
        electricityTariffUnit.add("Rs./Unit");
        return electricityTariffUnit;
    }

    /**
     * Gives two choices with KW first, so a spinner fed this list starts with KW selected.
     */
    public ArrayList<String> getSanactionLoadUnit() {
        ArrayList<String> sanctionedLoadUnit = new ArrayList<String>();
        sanctionedLoadUnit.add("KW");
        sanctionedLoadUnit.add("KVA");
        return sanctionedLoadUnit;
    }

    public ArrayList<String> getBatteryCapacityUnit() {
        ArrayList<String> batteryCapacityUnit = new ArrayList<String>();
        batteryCapacityUnit.add("Wh");
        batteryCapacityUnit.add("Ah");
        return batteryCapacityUnit;
    }

    public void setModelNumberSpinner(Context context, final ArrayList<String> arrayList, int textViewid, Spinner mSpinner) {
        final TypeInstallationAdapter adapter = new TypeInstallationAdapter(context, textViewid, arrayList);
        mSpinner.setAdapter(adapter);
    }

    public ArrayList<String> getZelioModelList() {
        ArrayList<String> zelioModelAree = new ArrayList<String>();

        zelioModelAree.add("LUMINOUS ZELIO 1100");
        zelioModelAree.add("LUMINOUS ZELIO 1700");

        return zelioModelAree;
    }

    /**
     * Arrays.asList gives a fixed-size view of the resource array, so adding to or removing from
     * the returned list throws UnsupportedOperationException, unlike the growable ArrayLists the
     * other getters return.
     */
    public List<String> getiCruzeModelList(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.icruze_model_nunmber));
    }

    public ArrayList<String> getBatteryBrandList(Context context) {
        ArrayList<String> batteryBrand = new ArrayList<String>();
        String[] batteryList = context.getResources().getStringArray(R.array.models);
        for (String battery : Arrays.asList(batteryList))
            batteryBrand.add(battery);
        return batteryBrand;
    }


    /**
     * Puts the select-capacity prompt string at index 0 ahead of the resource values, so position
     * 0 is a placeholder and real capacities start at position 1.
     */
    public ArrayList<String> getBatteryCapacityValuesList(Context context) {
        ArrayList<String> batteryCapacityList = new ArrayList<String>();

        batteryCapacityList.add(context.getString(R.string.select_battery_capacity));
        String[] batteryCapatityList = context.getResources().getStringArray(R.array.battery_capacity);
        for (String battery : Arrays.asList(batteryCapatityList))
            batteryCapacityList.add(battery);
        return batteryCapacityList;
    }

    /**
     * Reads the category of the product held by ProductManager, so that product and its category
     * must be set before this is called. Category GTI in any letter case gives KW, and every other
     * category gives KVA.
     */
    public ArrayList<String> getInverterCapacityUnitForPCUGTI() {
        ArrayList<String> inverterCapacityUnit = new ArrayList<String>();
        if (ProductManager.getInstance().getProductToAdd().getProductCategory().equalsIgnoreCase("GTI")) {
            inverterCapacityUnit.add("KW");
        } else
            inverterCapacityUnit.add("KVA");
        return inverterCapacityUnit;
    }

    public ArrayList<String> getInverterCapacityUnitForICruze() {

        ArrayList<String> inverterCapacityUnit = new ArrayList<String>();
        inverterCapacityUnit.add("KVA");
        return inverterCapacityUnit;
    }

    public ArrayList<String> getInverterCapacityUnitForRegalia() {

        ArrayList<String> inverterCapacityUnit = new ArrayList<String>();
        inverterCapacityUnit.add("KVA");
        return inverterCapacityUnit;
    }

    public ArrayList<String> getBatteryCapacityUnitForICruze() {

        ArrayList<String> batteryCapacityUnit = new ArrayList<String>();
        batteryCapacityUnit.add("Ah");
        return batteryCapacityUnit;
    }

    /**
     * Maps a type code to the ordered destination ids of the add wizard. "3" gives four steps, "1"
     * and "5" share the same two steps, and "4" and "2" give two steps each. Any other code
     * returns null, so callers must handle null, and a null productType throws on the first
     * equals. Every non-null result ends at addProductUploadContentFragment.
     */
    public int[] getProductAddSteps(Context ctx, String productType) {
        int[] steps = null;
        if (productType.equals("3")) {
            Log.d(TAG, "GRID type product selected");
            steps = gtiSteps();
        } else if (productType.equals("1") || productType.equals("5")) {
            Log.d(TAG, "SOLAR or Hybrid type product Selected");
            steps = SolarSteps();
        } else if (productType.equals("4")) {
            Log.d(TAG, "BLE Product Selected");
            steps = bleSteps();
        } else if (productType.equals("2")) {
            Log.d(TAG, "Non Solar Type Product Selected");
            steps = nonSolarSteps();
        }
        return steps;
    }

    public int[] gtiSteps() {
        // The order of the ids is the order of the wizard screens, so changing it reorders the
        // flow.
        return new int[]{R.id.addProductFragment, R.id.addInverterDetailFragment, R.id.addPanelDetailFragment, R.id.addProductUploadContentFragment};

    }

    public int[] SolarSteps() {
        return new int[]{R.id.addSolarProductFragment, R.id.addProductUploadContentFragment};
    }

    public int[] bleSteps() {
        return new int[]{R.id.addZelioProductFragment, R.id.addProductUploadContentFragment};
    }

    public int[] nonSolarSteps() {
        return new int[]{R.id.addRegaliaProductFragment, R.id.addProductUploadContentFragment};
    }


    public void handleLocationResponse(List<android.location.Address> response, Location currentLocation, EditText selectedLocation) {
        // Uses only the first result, and an empty list changes nothing. Any exception, such as a
        // null list or a postal code that Integer.parseInt rejects, is caught and logged, leaving
        // mLocation and the field as they were.
        try {
            if (response.size() > 0) {
                android.location.Address fetchedAddress = response.get(0);
                StringBuilder strAddressBuilder = new StringBuilder();
                List<String> addressArray = new ArrayList<>();
                // getMaxAddressLineIndex is the last valid index, hence the <=. It is -1 when the
                // result has no lines, which leaves addressArray empty so get(0) below throws into
                // the catch.
                for (int i = 0; i <= fetchedAddress.getMaxAddressLineIndex(); i++) {
                    addressArray.add(fetchedAddress.getAddressLine(i));
                }

                // With a single line, the comma-separated parts are kept except the last three.
                // For example, five parts p0 to p4 give "p0, p1", while three or fewer parts leave
                // the builder empty.
                if (fetchedAddress.getMaxAddressLineIndex() == 0) {
                    String[] address = addressArray.get(0).split(",");
                    for (int i = 0; i < address.length - 3; i++) {
                        if (i == 0) {
                            strAddressBuilder.append(address[i]);
                        } else {
                            strAddressBuilder.append(", ");
                            strAddressBuilder.append(address[i]);
                        }
                    }
                } else {
                    // With two or more lines, only the first two are joined and any later line is
                    // dropped.
                    strAddressBuilder.append((addressArray.get(0)));
                    strAddressBuilder.append(", ");
                    strAddressBuilder.append((addressArray.get(1)));
                }

                // The displayed text is always the whole first line, not the trimmed street part
                // built above.
                mFormattedAddress = addressArray.get(0);
                Log.d(TAG, "Current location : " + mFormattedAddress);
                // Assigned only after every argument evaluates. If parseInt throws, the catch
                // keeps the earlier mLocation and skips setText below.
                mLocation = new Address(strAddressBuilder.toString(),
                        fetchedAddress.getLocality(),
                        fetchedAddress.getAdminArea(),
                        Integer.parseInt(fetchedAddress.getPostalCode()),
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude());
                selectedLocation.setText(mFormattedAddress);

            }
        } catch (Exception e) {
            Log.e(TAG, "Error on get current location onAddressResolved" + e);
        }
    }

    /**
     * Starts location updates for the listener, with the provider asked to check location settings
     * and always show the settings prompt, then reads the last known fix. With no fix it returns
     * before geocoding, so the field stays unchanged until the method is called again.
     */
    public void startLocation(Context context, OnLocationUpdatedListener listener, EditText selectedLocation) {
        LocationGooglePlayServicesProvider provider = new LocationGooglePlayServicesProvider();
        provider.setCheckLocationSettings(true);
        provider.setLocationSettingsAlwaysShow(true);
        SmartLocation smartLocation = new SmartLocation.Builder(context).logging(true).build();
        smartLocation.location(provider).start(listener);
        Location currentLocation = smartLocation.location().getLastLocation();

        if (currentLocation == null)
            return;

        // The callback hands the geocoder's result list, together with the fix read above, to
        // handleLocationResponse.
        SmartLocation.with(context).geocoding().reverse(currentLocation, (location, list) -> {
            handleLocationResponse(list, currentLocation, selectedLocation);
        });
    }
}
