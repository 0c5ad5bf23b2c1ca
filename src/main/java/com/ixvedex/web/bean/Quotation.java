/*
 * Plain carrier for a transformer quotation header: nineteen string fields, each with a getter and
 * setter and no logic. It shares field names with QuotationDTO except that it lacks totalprice and
 * the material list, and it adds rectime and state.
 */
package com.ixvedex.web.bean;

/**
 * Only the implicit no-argument constructor exists, so the bean is created empty and filled
 * through the setters.
 */
public class Quotation {

    /**
     * Numeric values such as quantity, the losses, the weights and the copper price are kept as
     * strings. Nothing here parses them or checks units or ranges, and any formatting passes
     * through unchanged.
     */
    private String technical;	//技术协议号
    private String factory;	//工厂
    private String proname;	    //	项目名称
    private String tennumber;	//	投标号
    private String promanager;	//	项目经理
    private String quantity;	//	数量
    private String tramodel;	//	变压器型号
    private String capfactor;	//	容量档数
    private String volratio;	//	电压变比
    private String noloadloss;	//	空载损耗
    private String loadloss;	//	负载损耗
    private String impvoltage;	//	阻抗电压
    private String traweight;	//	变压器重量
    private String totweight;	//	变压器总重
    private String copconsumption;	//	铜线材成本
    private String cmarketprice; //上海铜市场价
    private String vollevel;	//		电压等级
    /**
     * rectime and state are the two values with no counterpart in QuotationDTO, so a copy between
     * the two classes must fill them separately.
     */
    private String rectime;   //接收时间
    private String state;   //报价单状态

    /**
     * The accessors follow the JavaBean getX/setX naming for each field, and property-based
     * mappers and serializers take property names from it. Renaming an accessor changes the
     * property name they see.
     */
    public String getTechnical() {
        return technical;
    }

    public void setTechnical(String technical) {
        this.technical = technical;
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

    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
