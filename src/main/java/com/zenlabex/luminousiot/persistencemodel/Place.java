package com.zenlabex.luminousiot.persistencemodel;

/**
 * A site (e.g. a home) the user's devices belong to. Plain holder: uid identifies it, name is shown.
 */
public class Place {

    private int id;
    private String uid;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
