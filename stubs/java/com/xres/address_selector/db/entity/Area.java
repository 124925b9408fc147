// Stand-in for the address selector library (com.xres.address_selector), written from this app's calls.
package com.xres.address_selector.db.entity;

/** A chosen 区县: its administrative code (empty when typed in by hand) and name. */
public class Area {
    private final String code;
    private final String name;

    public Area(String code, String name) {
        this.code = code == null ? "" : code;
        this.name = name == null ? "" : name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
