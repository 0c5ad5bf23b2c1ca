/*
 * Mutable record of one change request. It holds application details, product and contract fields,
 * seven file fields paired by prefix with seven principal fields, a status and two java.util.Date
 * timestamps. Every getter and setter passes values through unchanged.
 */
package com.ixvedex.web.bean;

import java.util.Date;

public class ECRBean {

    private String factory;

    private String applyno;

    /**
     * applylink and applyuser are plain strings; nothing here checks the format of applylink.
     */
    private String applylink;

    private String applyuser;

    /**
     * applydate is a String, unlike receipttime and createtime below, so its value is neither
     * parsed nor checked as a date.
     */
    private String applydate;

    /**
     * changetype, productchar and processchar are free-form strings; this class enforces no set of
     * allowed values.
     */
    private String changetype;

    private String productchar;

    private String processchar;

    /**
     * productmodel, productname, designname and docuname are independent strings; none is derived
     * from another.
     */
    private String productmodel;

    private String productname;

    private String designname;

    private String docuname;

    /**
     * contractno and contractname are stored separately, so setting one leaves the other
     * unchanged.
     */
    private String contractno;

    private String contractname;

    /**
     * changere, workdeal and workdealdes are stored as given; nothing ties workdealdes to the
     * value of workdeal.
     */
    private String changere;

    private String workdeal;

    private String workdealdes;

    /**
     * The seven file fields, from designfile to finapricefile, line up by prefix with the seven
     * principal fields, from designprincipal to finapriceprincipal.
     */
    private String designfile;

    private String techfile;

    private String qualityfile;

    private String producefile;

    private String purchasefile;

    private String customnoticefile;

    private String finapricefile;

    /**
     * Each principal field matches the file field with the same prefix, e.g. qualityprincipal with
     * qualityfile, so a new category needs both fields and both accessor pairs.
     */
    private String designprincipal;

    private String techprincipal;

    private String qualityprincipal;

    private String produceprincipal;

    private String purchaseprincipal;

    private String customnoticeprincipal;

    private String finapriceprincipal;

    /**
     * java.util.Date is mutable and the setter keeps the caller's reference, so a later change to
     * that Date also changes this bean.
     */
    private Date receipttime;

    private String status;

    /**
     * createtime, like receipttime, is held by reference rather than copied.
     */
    private Date createtime;

    /**
     * These accessors apply no trimming, defaulting or null handling, so null passes through both
     * ways.
     */
    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getApplyno() {
        return applyno;
    }

    /**
     * Replaces applyno outright; no uniqueness or emptiness check is made here.
     */
    public void setApplyno(String applyno) {
        this.applyno = applyno;
    }

    public String getApplylink() {
        return applylink;
    }

    public void setApplylink(String applylink) {
        this.applylink = applylink;
    }

    public String getApplyuser() {
        return applyuser;
    }

    public void setApplyuser(String applyuser) {
        this.applyuser = applyuser;
    }

    public String getApplydate() {
        return applydate;
    }

    public void setApplydate(String applydate) {
        this.applydate = applydate;
    }

    public String getChangetype() {
        return changetype;
    }

    public void setChangetype(String changetype) {
        this.changetype = changetype;
    }

    public String getProductchar() {
        return productchar;
    }

    public void setProductchar(String productchar) {
        this.productchar = productchar;
    }

    public String getProcesschar() {
        return processchar;
    }

    public void setProcesschar(String processchar) {
        this.processchar = processchar;
    }

    public String getProductmodel() {
        return productmodel;
    }

    public void setProductmodel(String productmodel) {
        this.productmodel = productmodel;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getDesignname() {
        return designname;
    }

    public void setDesignname(String designname) {
        this.designname = designname;
    }

    public String getDocuname() {
        return docuname;
    }

    public void setDocuname(String docuname) {
        this.docuname = docuname;
    }

    public String getContractno() {
        return contractno;
    }

    public void setContractno(String contractno) {
        this.contractno = contractno;
    }

    public String getContractname() {
        return contractname;
    }

    public void setContractname(String contractname) {
        this.contractname = contractname;
    }

    public String getChangere() {
        return changere;
    }

    public void setChangere(String changere) {
        this.changere = changere;
    }

    public String getWorkdeal() {
        return workdeal;
    }

    public void setWorkdeal(String workdeal) {
        this.workdeal = workdeal;
    }

    public String getWorkdealdes() {
        return workdealdes;
    }

    public void setWorkdealdes(String workdealdes) {
        this.workdealdes = workdealdes;
    }

    /**
     * The file accessors run in the same order as the fields, from design first to finaprice last.
     */
    public String getDesignfile() {
        return designfile;
    }

    public void setDesignfile(String designfile) {
        this.designfile = designfile;
    }

    public String getTechfile() {
        return techfile;
    }

    public void setTechfile(String techfile) {
        this.techfile = techfile;
    }

    public String getQualityfile() {
        return qualityfile;
    }

    public void setQualityfile(String qualityfile) {
        this.qualityfile = qualityfile;
    }

    public String getProducefile() {
        return producefile;
    }

    public void setProducefile(String producefile) {
        this.producefile = producefile;
    }

    public String getPurchasefile() {
        return purchasefile;
    }

    public void setPurchasefile(String purchasefile) {
        this.purchasefile = purchasefile;
    }

    public String getCustomnoticefile() {
        return customnoticefile;
    }

    public void setCustomnoticefile(String customnoticefile) {
        this.customnoticefile = customnoticefile;
    }

    public String getFinapricefile() {
        return finapricefile;
    }

    public void setFinapricefile(String finapricefile) {
        this.finapricefile = finapricefile;
    }

    /**
     * The principal accessors follow the same prefix order as the file accessors above.
     */
    public String getDesignprincipal() {
        return designprincipal;
    }

    public void setDesignprincipal(String designprincipal) {
        this.designprincipal = designprincipal;
    }

    public String getTechprincipal() {
        return techprincipal;
    }

    public void setTechprincipal(String techprincipal) {
        this.techprincipal = techprincipal;
    }

    public String getQualityprincipal() {
        return qualityprincipal;
    }

    public void setQualityprincipal(String qualityprincipal) {
        this.qualityprincipal = qualityprincipal;
    }

    public String getProduceprincipal() {
        return produceprincipal;
    }

    public void setProduceprincipal(String produceprincipal) {
        this.produceprincipal = produceprincipal;
    }

    public String getPurchaseprincipal() {
        return purchaseprincipal;
    }

    public void setPurchaseprincipal(String purchaseprincipal) {
        this.purchaseprincipal = purchaseprincipal;
    }

    public String getCustomnoticeprincipal() {
        return customnoticeprincipal;
    }

    public void setCustomnoticeprincipal(String customnoticeprincipal) {
        this.customnoticeprincipal = customnoticeprincipal;
    }

    public String getFinapriceprincipal() {
        return finapriceprincipal;
    }

    public void setFinapriceprincipal(String finapriceprincipal) {
        this.finapriceprincipal = finapriceprincipal;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it alters this bean's state.
     */
    public Date getReceipttime() {
        return receipttime;
    }

    public void setReceipttime(Date receipttime) {
        this.receipttime = receipttime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string, null included, is accepted, and no rule governs moving from one status value to
     * another.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The same sharing applies to createtime, because get and set expose the one Date instance.
     */
    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }
}
