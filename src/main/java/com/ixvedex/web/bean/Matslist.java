/*
 * One row under a Matcategory with nine String fields, the numeric-looking ones included, so this
 * class does no parsing or arithmetic.
 */
package com.ixvedex.web.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Matslist {


    @JsonProperty("Matcatname")
    private String Matcatname;

    private String specifications;

    private String manufacturer;

    /**
     * nwquantity, utirate, amomoney and unitprice are strings, so a value such as "2.50" is kept
     * verbatim, trailing zero and all.
     */
    private String nwquantity;

    private String utirate;

    private String unit;

    private String amomoney;

    private String unitprice;

    private String no;

    public String getMatcatname() {
        return Matcatname;
    }

    /**
     * The parameter is lowercase while the field is capitalized, so the plain assignment reaches
     * the field.
     */
    public void setMatcatname(String matcatname) {
        Matcatname = matcatname;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getNwquantity() {
        return nwquantity;
    }

    public void setNwquantity(String nwquantity) {
        this.nwquantity = nwquantity;
    }

    public String getUtirate() {
        return utirate;
    }

    public void setUtirate(String utirate) {
        this.utirate = utirate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmomoney() {
        return amomoney;
    }

    public void setAmomoney(String amomoney) {
        this.amomoney = amomoney;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }


}
