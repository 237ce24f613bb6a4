package com.mitalio.platform.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Input checks for the forms. Each method returns true when the text may be sent as it is;
 * leading and trailing blanks are ignored.
 */
public class AppValidator {

    private static final Pattern NAME = Pattern.compile("[\\p{L} .'-]{3,50}");
    private static final Pattern MOBILE_NUMBER = Pattern.compile("\\d{7,15}");
    private static final Pattern PIN_CODE = Pattern.compile("[1-9]\\d{5}");
    private static final Pattern UUID = Pattern.compile("[A-Za-z0-9-]+");
    private static final Pattern CODE = Pattern.compile("[A-Za-z0-9_-]+");
    private static final Pattern SERIAL_NUMBER = Pattern.compile("[A-Za-z0-9]{6,30}");
    private static final Pattern MAC_ID = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int MAX_TEXT_LENGTH = 100;

    private AppValidator() {
    }

    private static boolean isFilled(String text) {
        return text != null && !TextUtils.isEmpty(text.trim()) && text.trim().length() <= MAX_TEXT_LENGTH;
    }

    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text.trim()).matches();
    }

    /**
     * A positive decimal number, e.g. "5" or "2.5".
     */
    private static boolean isPositiveNumber(String text) {
        if (!isFilled(text)) {
            return false;
        }
        try {
            double value = Double.parseDouble(text.trim());
            return value > 0 && !Double.isInfinite(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Letters, blanks, dots, apostrophes and hyphens, 3 to 50 characters.
     */
    public static boolean isValidName(String name) {
        return matches(NAME, name);
    }

    /**
     * The national number without country code: 7 to 15 digits.
     */
    public static boolean isValidMobileNumber(String mobileNumber) {
        return matches(MOBILE_NUMBER, mobileNumber);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * At least six characters, with no blank.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH && !password.contains(" ");
    }

    public static boolean isValidAge(int age) {
        return age > 0 && age <= 120;
    }

    public static boolean isValidOccupation(String occupation) {
        return isFilled(occupation) && occupation.trim().length() >= 2;
    }

    public static boolean isValidAddress(String address) {
        return isFilled(address) && address.trim().length() >= 3;
    }

    /**
     * An Indian PIN code: six digits, the first not zero.
     */
    public static boolean isValidPinCode(String pinCode) {
        return matches(PIN_CODE, pinCode);
    }

    public static boolean isValidUserProfile(String userProfile) {
        return isFilled(userProfile);
    }

    public static boolean isValidSalutations(String salutation) {
        return isFilled(salutation);
    }

    public static boolean isValidSapCode(String sapCode) {
        return matches(CODE, sapCode);
    }

    public static boolean isValidInstallerId(String installerId) {
        return matches(CODE, installerId);
    }

    public static boolean isValidNameOfSystem(String nameOfSystem) {
        return isFilled(nameOfSystem);
    }

    public static boolean isValidInstalledPower(String installedPower) {
        return isPositiveNumber(installedPower);
    }

    public static boolean isValidSanactionLoad(String sanctionLoad) {
        return isPositiveNumber(sanctionLoad);
    }

    /**
     * Letters and digits only, 6 to 30 of them (used for serial and bar-code numbers).
     */
    public static boolean isValidInverterSerialNumer(String serialNumber) {
        return matches(SERIAL_NUMBER, serialNumber);
    }

    public static boolean isValidInverterBrand(String brand) {
        return isFilled(brand);
    }

    public static boolean isValidInverterModelNumber(String modelNumber) {
        return isFilled(modelNumber);
    }

    public static boolean isValidInverterCapacity(String capacity) {
        return isPositiveNumber(capacity);
    }

    public static boolean isValidPanelBrand(String brand) {
        return isFilled(brand);
    }

    public static boolean isValidPanelType(String type) {
        return isFilled(type);
    }

    public static boolean isValidPanelCapacity(String capacity) {
        return isPositiveNumber(capacity);
    }

    /**
     * Six hex pairs separated by colons, as the device reports it (e.g. "00:1A:7D:DA:71:13").
     */
    public static boolean isValidMacId(String macId) {
        return matches(MAC_ID, macId);
    }

    /**
     * True when the device reported its identity (the field is filled); the product then uses the
     * device's fixed mesh id.
     */
    public static boolean isValidDeviceId(String deviceId) {
        return isFilled(deviceId);
    }

    public static boolean isValidUuid(String uuid) {
        return isFilled(uuid) && matches(UUID, uuid);
    }
}
