/*
 * Receives a materialno from JSON and ignores any other properties in the payload instead of
 * failing on them.
 */
package com.ixvedex.web.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCoilBean {
    private String materialno;

    public String getMaterialno() {
        return materialno;
    }

    public void setMaterialno(String materialno) {
        this.materialno = materialno;
    }
}
