/*
 * Carries one result row of productno, wbsno, weight and length, all kept as strings and changed
 * only through the constructor or setters.
 */
package com.ixvedex.web.bean;

public class CoreBeanReturn {

    /**
     * This is the only constructor, so each instance starts from supplied arguments, and nulls are
     * stored as given.
     */
    public CoreBeanReturn(String productno, String wbsno, String weight, String code,String length) {
        this.productno = productno;
        this.wbsno = wbsno;
        this.weight = weight;
        this.length = length;
    }

    private String productno;  //物料号
    private String wbsno;  //项目号
    private String weight;

    public String getProductno() {
        return productno;
    }


    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getWbsno() {
        return wbsno;
    }

    public void setWbsno(String wbsno) {
        this.wbsno = wbsno;
    }

    private String length;


    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
