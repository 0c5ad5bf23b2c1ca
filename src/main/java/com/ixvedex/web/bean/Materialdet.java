/*
 * Top level of the material tree, holding a matgroup, an mgsnumber and a list of Matcategory
 * entries, which in turn hold Matslist rows.
 */
package com.ixvedex.web.bean;

import java.util.List;

public class Materialdet {


    private String matgroup;

    private String mgsnumber;

    /**
     * This list stays null until set, so callers iterating it must handle that case.
     */
    private List<Matcategory> matcategory;

    public String getMatgroup() {
        return matgroup;
    }

    public void setMatgroup(String matgroup) {
        this.matgroup = matgroup;
    }

    public String getMgsnumber() {
        return mgsnumber;
    }

    public void setMgsnumber(String mgsnumber) {
        this.mgsnumber = mgsnumber;
    }

    public List<Matcategory> getMatcategory() {
        return matcategory;
    }

    public void setMatcategory(List<Matcategory> matcategory) {
        this.matcategory = matcategory;
    }
}
