/*
 * Holds a factory and two creation-date bounds as plain strings; nothing parses the dates or
 * checks their order.
 */
package com.ixvedex.web.bean;

public class ECNBean {
    private String creationdatebefore;
    private String factory;
    private String creationdateafter;

    public String getCreationdatebefore() {
        return creationdatebefore;
    }

    public void setCreationdatebefore(String creationdatebefore) {
        this.creationdatebefore = creationdatebefore;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getCreationdateafter() {
        return creationdateafter;
    }

    public void setCreationdateafter(String creationdateafter) {
        this.creationdateafter = creationdateafter;
    }

    /**
     * Emits factory, creationdatebefore and creationdateafter in that order, each quoted, e.g.
     * {"factory":"F1","creationdatebefore":"D2","creationdateafter":"D1"}; a null prints as
     * "null".
     */
    @Override
    public String toString() {
        return "{" +
                "\"factory\":\"" + factory+ '\"' +
                ",\"creationdatebefore\":" + "\"" + creationdatebefore+ '\"' +
                ",\"creationdateafter\":" + "\"" + creationdateafter+ '\"' +
                '}';
    }
}
