/*
 * Holds one SAP BOM-transfer result as plain strings, with a getter and setter for each field and
 * no checks, so any field may stay null. QuotationController passes the SapReturn's result to
 * QuotationService.saveSapResult.
 */
package com.ixvedex.web.bean;

/**
 * One SAP BOM-transfer result, matched to its row by batchnumber and puid.
 */
public class SapResult {
    private String batchnumber;
    private String puid;
    private String message;
    private String status;
    /**
     * The create date and time are separate strings, as are the return date and time below, and no
     * format is enforced on them.
     */
    private String createdate;
    private String createtime;
    private String returndate;
    private String returntime;

    public String getBatchnumber() {
        return batchnumber;
    }

    public void setBatchnumber(String batchnumber) {
        this.batchnumber = batchnumber;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
    }

    public String getReturntime() {
        return returntime;
    }

    public void setReturntime(String returntime) {
        this.returntime = returntime;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, as in status='null', so a missing
        // value and the text "null" look the same in logs.
        return "SapResult{" +
                "batchnumber='" + batchnumber + '\'' +
                ", puid='" + puid + '\'' +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", createdate='" + createdate + '\'' +
                ", createtime='" + createtime + '\'' +
                ", returndate='" + returndate + '\'' +
                ", returntime='" + returntime + '\'' +
                '}';
    }
}
