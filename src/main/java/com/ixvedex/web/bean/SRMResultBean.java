/*
 * Holds one SRM result row: a BigDecimal code plus eighteen strings covering material, factory,
 * user, drawing, revision, file URL and time values. No no-argument constructor exists, so an
 * instance must be created through one of the three constructors; each fills a different subset,
 * and setters can change the values afterwards.
 */
package com.ixvedex.web.bean;

import java.math.BigDecimal;

public class SRMResultBean {

    /**
     * code is the only field that is not a string. As a BigDecimal it keeps exact decimal values,
     * but equals also compares scale, so 1 and 1.0 are not equal.
     */
    private BigDecimal code;
    private String materialno;
    private String factory;
    private String username;
    private String userid;
    private String wbs;
    private String objectname;
    private String datesetname;
    private String drawingno;
    private String revision;
    private String fileurl;
    /**
     * released and the time fields are plain strings, so no date parsing or format check happens
     * here.
     */
    private String released;
    private String createtime;
    private String updatetime;
    private String urlcreatetime;
    private String urlstatus;
    private String procuretype;//采购类型
    private String factoryno;//工厂编号
    private String ecncode;//ecn编码

    public String getEcncode() {
        return ecncode;
    }

    public void setEcncode(String ecncode) {
        this.ecncode = ecncode;
    }

    /**
     * The full constructor takes the first eighteen parameters in field order and ecncode last.
     * Apart from code, every parameter is a positional String, so two swapped arguments compile
     * without error.
     */
    public SRMResultBean(BigDecimal code, String materialno, String factory, String username, String userid, String wbs, String objectname, String datesetname, String drawingno, String revision, String fileurl, String released, String createtime, String updatetime, String urlcreatetime, String urlstatus, String procuretype, String factoryno,String ecncode) {
        this.code = code;
        this.materialno = materialno;
        this.factory = factory;
        this.username = username;
        this.userid = userid;
        this.wbs = wbs;
        this.objectname = objectname;
        this.datesetname = datesetname;
        this.drawingno = drawingno;
        this.revision = revision;
        this.fileurl = fileurl;
        this.released = released;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.urlcreatetime = urlcreatetime;
        this.urlstatus = urlstatus;
        this.procuretype = procuretype;
        this.factoryno = factoryno;
        this.ecncode = ecncode;
    }

    /**
     * Same as the full constructor but without ecncode, which stays null until setEcncode is
     * called.
     */
    public SRMResultBean(BigDecimal code, String materialno, String factory, String username, String userid, String wbs, String objectname, String datesetname, String drawingno, String revision, String fileurl, String released, String createtime, String updatetime, String urlcreatetime, String urlstatus, String procuretype, String factoryno) {
        this.code = code;
        this.materialno = materialno;
        this.factory = factory;
        this.username = username;
        this.userid = userid;
        this.wbs = wbs;
        this.objectname = objectname;
        this.datesetname = datesetname;
        this.drawingno = drawingno;
        this.revision = revision;
        this.fileurl = fileurl;
        this.released = released;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.urlcreatetime = urlcreatetime;
        this.urlstatus = urlstatus;
        this.procuretype = procuretype;
        this.factoryno = factoryno;
    }

    public String getProcuretype() {
        return procuretype;
    }

    public void setProcuretype(String procuretype) {
        this.procuretype = procuretype;
    }

    public String getFactoryno() {
        return factoryno;
    }

    public void setFactoryno(String factoryno) {
        this.factoryno = factoryno;
    }

    /**
     * getCode returns null for an instance built by the five-argument constructor, so callers must
     * check for null before doing arithmetic on it.
     */
    public BigDecimal getCode() {
        return code;
    }

    public void setCode(BigDecimal code) {
        this.code = code;
    }

    public String getMaterialno() {
        return materialno;
    }

    public void setMaterialno(String materialno) {
        this.materialno = materialno;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWbs() {
        return wbs;
    }

    public void setWbs(String wbs) {
        this.wbs = wbs;
    }

    public String getObjectname() {
        return objectname;
    }

    public void setObjectname(String objectname) {
        this.objectname = objectname;
    }

    public String getDatesetname() {
        return datesetname;
    }

    public void setDatesetname(String datesetname) {
        this.datesetname = datesetname;
    }

    public String getDrawingno() {
        return drawingno;
    }

    public void setDrawingno(String drawingno) {
        this.drawingno = drawingno;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getReleased() {
        return released;
    }

    public void setReleased(String released) {
        this.released = released;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUrlcreatetime() {
        return urlcreatetime;
    }

    public void setUrlcreatetime(String urlcreatetime) {
        this.urlcreatetime = urlcreatetime;
    }

    public String getUrlstatus() {
        return urlstatus;
    }

    public void setUrlstatus(String urlstatus) {
        this.urlstatus = urlstatus;
    }
    //调用规则的返回的数据格式


    public SRMResultBean(String materialno, String wbs, String revision, String fileurl, String factory) {
        // This constructor sets only materialno, wbs, revision, fileurl and factory, with factory
        // taken last in the parameter list. Every other field, code included, stays null.
        this.materialno = materialno;
        this.wbs = wbs;
        this.revision = revision;
        this.fileurl = fileurl;
        this.factory = factory;
    }
}
