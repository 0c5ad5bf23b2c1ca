/*
 * Middle level of a nested structure in which Materialdet holds Matcategory entries. Each entry
 * holds a name, a number and a list read from the JSON key Matslist.
 */
package com.ixvedex.web.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Matcategory {

    private String matcname;

    private String matcnumber;

    @JsonProperty("Matslist")
    private List<Matslist> Matslist;

    public String getMatcname() {
        return matcname;
    }

    public void setMatcname(String matcname) {
        this.matcname = matcname;
    }

    public String getMatcnumber() {
        return matcnumber;
    }

    public void setMatcnumber(String matcnumber) {
        this.matcnumber = matcnumber;
    }

    public List<Matslist> getMatslist() {
        return Matslist;
    }

    /**
     * The field and the parameter differ in case, so this plain assignment reaches the field
     * without needing this.
     */
    public void setMatslist(List<Matslist> matslist) {
        Matslist = matslist;
    }
}
