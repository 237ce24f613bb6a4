/*
 * Holds a person's details and password, serialized with Gson using snake_case keys for pin code,
 * user type, installer id, sap code and secondary roles. Three constructors cover a basic sign-up,
 * one that also takes user type, sap code and installer id, and one without phone or password. Any
 * password given to a constructor or the setter passes through StringUtils.MD5 before it is
 * stored.
 */
package com.mitalio.platform.model.user;

import com.google.gson.annotations.SerializedName;
import com.mitalio.platform.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class User {
    
    /**
     * Set only through setId or deserialization; no constructor assigns it.
     */
    private String id;
    private String phone;
    private String name;
    private String salutation;
    private String email;
    private String password;
    private int age;
    private String occupation;
    private String address;

    /**
     * An int, so a missing pin_code key reads as 0.
     */
    @SerializedName("pin_code")
    private int pincode;

    @SerializedName("user_type")
    private Byte userType;

    @SerializedName("installer_id")
    private String installerId;

    @SerializedName("sap_code")
    private String sapCode;

    /**
     * A boxed Boolean serialized as termConditionStatus; constructors autobox their boolean
     * argument, and the field is visible to other classes in this package.
     */
    @SerializedName("termConditionStatus")
    Boolean isCheckedTermsCondition;


    @SerializedName("secondary_roles")
    private List<Byte> secondaryRoles;

    private NotificationSettings notification;

    /**
     * Leaves userType, sapCode, installerId and id null.
     */
    public User(String phone, String name, String salutation, String email, String password, int age, String occupation, String address, int pincode,boolean isCheckedTermsCondition) {
        this.phone = phone;
        this.name = name;
        this.salutation = salutation;
        this.email = email;
        this.password = StringUtils.MD5(password);
        this.age = age;
        this.occupation = occupation;
        this.address = address;
        this.pincode = pincode;
        this.isCheckedTermsCondition =  isCheckedTermsCondition;
    }

    public User(Byte userType, String phone, String name, String salutation, String email, String password, int age, String occupation, String address, int pincode,
                String sapCode, String installerId, boolean isCheckedTermsCondition) {
        this.userType = userType;
        this.phone = phone;
        this.name = name;
        this.salutation = salutation;
        this.email = email;
        this.password = StringUtils.MD5(password);
        this.age = age;
        this.occupation = occupation;
        this.address = address;
        this.pincode = pincode;
        this.installerId = installerId;
        this.sapCode = sapCode;
        this.isCheckedTermsCondition = isCheckedTermsCondition;
    }

    /**
     * Leaves phone, password, userType and id null, so StringUtils.MD5 is never called here.
     */
    public User(String name, String salutation, int age, String occupation, String address, int pincode,String email){
        this.name = name;
        this.salutation = salutation;
        this.age = age;
        this.occupation = occupation;
        this.address = address;
        this.pincode = pincode;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Applies StringUtils.MD5 to the argument, so passing the value from getPassword back in
     * transforms it a second time rather than keeping it.
     */
    public void setPassword(String password) {
        this.password = StringUtils.MD5(password);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPincode() {
        return pincode;
    }

    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    public NotificationSettings getNotification() {
        return notification;
    }

    public void setNotification(NotificationSettings notification) {
        this.notification = notification;
    }

    public Byte getUserType() {
        return userType;
    }

    public void setUserType(Byte userType) {
        this.userType = userType;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getInstallerId() {
        return installerId;
    }

    public void setInstallerId(String installerId) {
        this.installerId = installerId;
    }

    public List<Byte> getSecondaryRoles() {
        // Creates and stores an empty list on first access, so a missing secondary_roles key never
        // yields null, and items a caller adds to the returned list stay on this user.
        if (secondaryRoles == null)
            secondaryRoles = new ArrayList<>();

        return secondaryRoles;
    }

    public void setSecondaryRoles(List<Byte> secondaryRoles) {
        // Passing null is allowed; the next getSecondaryRoles call replaces it with a new empty
        // list.
        this.secondaryRoles = secondaryRoles;
    }
}
