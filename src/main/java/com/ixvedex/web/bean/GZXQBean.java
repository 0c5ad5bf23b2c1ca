/*
 * Mutable holder for thirteen string fields, from instanceId to link, with pass-through accessors
 * and a field-by-field toString.
 */
package com.ixvedex.web.bean;

public class GZXQBean {
    private String instanceId;

    private String factory;

    private String sfId;

    /**
     * head is stored as given; nothing here links it to factory or instanceId.
     */
    private String head;

    /**
     * scheduledtime is a String, so its format is whatever the caller supplies and nothing parses
     * it.
     */
    private String scheduledtime;

    private String model;

    private String productname;

    /**
     * toolnumber, toolname and toolinglevel are independent; setting one never changes the others,
     * and toolinglevel has no range check.
     */
    private String toolnumber;

    private String toolname;

    private String toolinglevel;

    /**
     * reason and jsgyrequirements are free-text strings stored exactly as given.
     */
    private String reason;

    private String jsgyrequirements;

    /**
     * link is stored verbatim with no format check.
     */
    private String link;

    /**
     * Every accessor below passes values through unchanged, null included.
     */
    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getSfId() {
        return sfId;
    }

    public void setSfId(String sfId) {
        this.sfId = sfId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getScheduledtime() {
        return scheduledtime;
    }

    public void setScheduledtime(String scheduledtime) {
        this.scheduledtime = scheduledtime;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getToolnumber() {
        return toolnumber;
    }

    public void setToolnumber(String toolnumber) {
        this.toolnumber = toolnumber;
    }

    public String getToolname() {
        return toolname;
    }

    public void setToolname(String toolname) {
        this.toolname = toolname;
    }

    public String getToolinglevel() {
        return toolinglevel;
    }

    public void setToolinglevel(String toolinglevel) {
        this.toolinglevel = toolinglevel;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getJsgyrequirements() {
        return jsgyrequirements;
    }

    public void setJsgyrequirements(String jsgyrequirements) {
        this.jsgyrequirements = jsgyrequirements;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Produces GZXQBean{instanceId='I1', factory='F1', ...} with every field single-quoted in
     * declaration order, and a null field prints as 'null'. This format is not JSON, unlike the
     * toString of CoreBean or ECNBean.
     */
    @Override
    public String toString() {
        return "GZXQBean{" +
                "instanceId='" + instanceId + '\'' +
                ", factory='" + factory + '\'' +
                ", sfId='" + sfId + '\'' +
                ", head='" + head + '\'' +
                ", scheduledtime='" + scheduledtime + '\'' +
                ", model='" + model + '\'' +
                ", productname='" + productname + '\'' +
                ", toolnumber='" + toolnumber + '\'' +
                ", toolname='" + toolname + '\'' +
                ", toolinglevel='" + toolinglevel + '\'' +
                ", reason='" + reason + '\'' +
                ", jsgyrequirements='" + jsgyrequirements + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
