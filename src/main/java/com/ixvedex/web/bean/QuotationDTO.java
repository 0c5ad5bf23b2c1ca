/*
 * Quotation header with a total price and a list of Materialdet rows, held as plain string fields
 * plus one list. Values go in and out only through the getters and setters. toString prints the
 * eighteen string fields in declaration order, each wrapped in single quotes.
 */
package com.ixvedex.web.bean;

import java.util.List;

public class QuotationDTO {



    /**
     * The string fields mirror Quotation without rectime and state and with totalprice added, so a
     * copy between the two can go field by field for the seventeen names they share.
     */
    private String technical;//技术协议号    2
    private String totalprice;//报价总金额    1
    private String factory;//工厂    3
    private String proname;// 项目名称    4
    private String tennumber;// 投标号    5
    private String promanager;// 项目经理    6
    private String quantity;// 数量    7
    private String tramodel;// 变压器型号    8
    private String capfactor;// 容量档数    9
    private String volratio;// 电压变比    10
    private String noloadloss;// 空载损耗    11
    private String loadloss;// 负载损耗    12
    private String impvoltage;// 阻抗电压    13
    private String traweight;// 变压器重量    14
    private String totweight;// 变压器总重    15
    private String copconsumption;// 铜线材成本    16
    private String cmarketprice;//上海铜市场价    17
    private String vollevel;// 电压等级    18



    /**
     * materialdet is not initialised, so it is null until setMaterialdet is called. getMaterialdet
     * returns the stored reference itself, so changes a caller makes to that list show up in this
     * object.
     */
    private List<Materialdet> materialdet;





    /**
     * The text leaves out materialdet, so two DTOs that differ only in their material rows print
     * the same. A null field prints inside the quotes, for example factory='null'.
     */
    @Override
    public String toString() {
        return "QuotationDTO{" +
                "technical='" + technical + '\'' +
                ", totalprice='" + totalprice + '\'' +
                ", factory='" + factory + '\'' +
                ", proname='" + proname + '\'' +
                ", tennumber='" + tennumber + '\'' +
                ", promanager='" + promanager + '\'' +
                ", quantity='" + quantity + '\'' +
                ", tramodel='" + tramodel + '\'' +
                ", capfactor='" + capfactor + '\'' +
                ", volratio='" + volratio + '\'' +
                ", noloadloss='" + noloadloss + '\'' +
                ", loadloss='" + loadloss + '\'' +
                ", impvoltage='" + impvoltage + '\'' +
                ", traweight='" + traweight + '\'' +
                ", totweight='" + totweight + '\'' +
                ", copconsumption='" + copconsumption + '\'' +
                ", cmarketprice='" + cmarketprice + '\'' +
                ", vollevel='" + vollevel + '\'' +
                '}';
    }

    /**
     * The accessors run no checks: setters accept null or empty strings, and values that look
     * numeric, such as totalprice or quantity, stay unparsed text.
     */
    public String getTechnical() {
        return technical;
    }

    public void setTechnical(String technical) {
        this.technical = technical;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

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

    public String getPromanager() {
        return promanager;
    }

    public void setPromanager(String promanager) {
        this.promanager = promanager;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTramodel() {
        return tramodel;
    }

    public void setTramodel(String tramodel) {
        this.tramodel = tramodel;
    }

    public String getCapfactor() {
        return capfactor;
    }

    public void setCapfactor(String capfactor) {
        this.capfactor = capfactor;
    }

    public String getVolratio() {
        return volratio;
    }

    public void setVolratio(String volratio) {
        this.volratio = volratio;
    }

    public String getNoloadloss() {
        return noloadloss;
    }

    public void setNoloadloss(String noloadloss) {
        this.noloadloss = noloadloss;
    }

    public String getLoadloss() {
        return loadloss;
    }

    public void setLoadloss(String loadloss) {
        this.loadloss = loadloss;
    }

    public String getImpvoltage() {
        return impvoltage;
    }

    public void setImpvoltage(String impvoltage) {
        this.impvoltage = impvoltage;
    }

    public String getTraweight() {
        return traweight;
    }

    public void setTraweight(String traweight) {
        this.traweight = traweight;
    }

    public String getTotweight() {
        return totweight;
    }

    public void setTotweight(String totweight) {
        this.totweight = totweight;
    }

    public String getCopconsumption() {
        return copconsumption;
    }

    public void setCopconsumption(String copconsumption) {
        this.copconsumption = copconsumption;
    }

    public String getCmarketprice() {
        return cmarketprice;
    }

    public void setCmarketprice(String cmarketprice) {
        this.cmarketprice = cmarketprice;
    }

    public String getVollevel() {
        return vollevel;
    }

    public void setVollevel(String vollevel) {
        this.vollevel = vollevel;
    }

    public List<Materialdet> getMaterialdet() {
        return materialdet;
    }

    /**
     * Passing null is accepted and sets the list back to null.
     */
    public void setMaterialdet(List<Materialdet> materialdet) {
        this.materialdet = materialdet;
    }
}
