/*
 * Row-level quotation data: sixteen string fields with getters and setters and no behaviour. It
 * shares the field names proname, tennumber and totalprice with QuotationDTO.
 */
package com.ixvedex.web.bean;

/**
 *  报价单明细客户端实体bean
 */
public class QuotationMX {

    private String proname;	//	项目名称	    1
    private String tennumber;	//	投标号	    2
    private String matgroup;	//	物料组	3
    private String mgsnumber;	//	传动轴流水号	4
    private String matcname;	//	物料组名称	5
    private String matcnumber;	//	物料类	6
    private String matcatname;	//	物料类别名称	7
    private String specifications;	//	规格型号	8
    private String manufacturer;	//	制造商	9
    /**
     * nwquantity, utirate, unitprice and amomoney are held as text. Nothing here computes an
     * amount from quantity and price, so amomoney holds whatever was set.
     */
    private String nwquantity;	//	新增/更新数量	10
    private String utirate;	//	利用率	11
    private String unit;	//	单位	12
    private String amomoney;	//	金额	13
    private String unitprice;	//  单价	14
    /**
     * no is kept as a string, so text ordering applies if rows are sorted by it: "10" comes before
     * "2" under String comparison.
     */
    private String no;		    //	行号	15
    /**
     * Kept apart from amomoney; this class does not derive either value from the other.
     */
    private String totalprice;	//	报价单总额	16

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getTennumber() {
        return tennumber;
    }

    public void setTennumber(String tennumber) {
        this.tennumber = tennumber;
    }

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

    public String getMatcatname() {
        return matcatname;
    }

    public void setMatcatname(String matcatname) {
        this.matcatname = matcatname;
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

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }
}
