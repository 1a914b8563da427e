/*
 * Mutable holder for one string id, null until setId stores it.
 */
package com.quavinex.tracingroots.member_timeline.model;

public class BackIdModel {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
