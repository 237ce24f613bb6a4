/*
 * Carries the signed-in user between the server model User and the user table. The copy
 * constructor fills every field from a User. The empty constructor with its setters is what the
 * user table read uses, and getRoles makes sure callers always get a list.
 */
package com.mitalio.platform.database.entitiy;

import com.mitalio.platform.model.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as stored in the user table. userId is the key; roles holds the secondary
 * role bytes (stored as one text column).
 */
public class UserEntity {
    private String userId;
    private String name;
    private String phone;
    private String salutation;
    private String email;
    private long age;
    private String occupation;
    private String address;
    private long pincode;
    /**
     * Boxed so that a missing user type can be null, which the user table keeps as NULL.
     */
    private Byte userType;
    private String sapCode;
    private String installerId;
    private List<Byte> roles;

    /**
     * Leaves every field at its default: null for objects, 0 for age and pincode, and roles null
     * until getRoles or setRoles is called.
     */
    public UserEntity() {
    }

    /**
     * Copies the server user; the password is not kept.
     */
    public UserEntity(User user) {
        this.userId = user.getId();
        this.name = user.getName();
        this.phone = user.getPhone();
        this.salutation = user.getSalutation();
        this.email = user.getEmail();
        this.age = user.getAge();
        this.occupation = user.getOccupation();
        this.address = user.getAddress();
        this.pincode = user.getPincode();
        this.userType = user.getUserType();
        this.sapCode = user.getSapCode();
        this.installerId = user.getInstallerId();
        // The ArrayList copy constructor throws NullPointerException when getSecondaryRoles
        // returns null; otherwise it builds a separate list, so later changes to the User's roles
        // do not reach this entity.
        this.roles = new ArrayList<>(user.getSecondaryRoles());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public long getAge() {
        return age;
    }

    public void setAge(long age) {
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

    public long getPincode() {
        return pincode;
    }

    public void setPincode(long pincode) {
        this.pincode = pincode;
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

    /**
     * Never null: a user without secondary roles gives an empty list.
     */
    public List<Byte> getRoles() {
        // The new empty list is stored, not just returned, so items a caller adds to it stay in
        // the entity; after setRoles(null) the next call makes a fresh list.
        if (roles == null) {
            roles = new ArrayList<>();
        }
        return roles;
    }

    /**
     * Stores the list as given, without copying, so the caller and this entity share it.
     */
    public void setRoles(List<Byte> roles) {
        this.roles = roles;
    }
}
