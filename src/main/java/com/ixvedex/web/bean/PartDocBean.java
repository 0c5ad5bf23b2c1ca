/*
 * Collects a part revision's identity and one linked document revision's attributes from
 * Teamcenter into string fields. It then packs the document's files into a zip, uploads it by FTP
 * and keeps the returned path. All loading happens once, inside the constructor, so a constructed
 * bean is already filled. Any failure in a Teamcenter read or in the upload comes out as the
 * constructor's exception. The setters only overwrite the loaded strings and start no further
 * lookups.
 */
package com.ixvedex.web.bean;

import com.ixvedex.web.config.Config;
import com.ixvedex.web.util.TCUtil;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ItemRevision;

import java.io.File;

public class PartDocBean {
    private String item;
    // 版本
    private String btVersion;
    private String c1;
    private String c2;
    // 事业部/技术文件号
    private String docNo;
    // 版次说明
    private String verMemo;
    // 发文时间
    private String fileTime;
    // 文件项
    private String fileItems;
    // 外形尺寸/图号
    private String outsideSize;
    // 生产工艺(机加加工)
    private String machiningType;
    // 交付清单
    private String deliverList;
    // 文件路径
    private String filePath;

    /**
     * Construction talks to Teamcenter and to the FTP server, so the caller must pass a live
     * DataManagementService and a Config that holds the FTP settings.
     */
    public PartDocBean(ItemRevision item,ItemRevision dcoItem,DataManagementService dmService,Config config) throws Exception {
        loadData(item,dcoItem,dmService,config);
    }

    /**
     * 从TC中加载数据
     * @param item
     * @param dcoItem 文档
     * @param dmService
     */
    private void loadData(ItemRevision item,ItemRevision dcoItem,DataManagementService dmService,Config config) throws Exception {
        // Both revisions are refreshed first so that the reads below see current server values.
        // object_type is fetched explicitly so that get_object_type on the next line finds the
        // property loaded in the client model.
        dmService.refreshObjects(new ModelObject[]{item,dcoItem});
        dmService.getProperties(new ModelObject[]{dcoItem},new String[]{"object_type"});
        String docType = dcoItem.get_object_type();
        this.item = TCUtil.getPropVal(item, "item_id",dmService);
        btVersion = TCUtil.getPropVal(dcoItem, "unv8_revision",dmService);
        c1 = TCUtil.getPropVal(dcoItem, "unv8_class",dmService);
        c2 = TCUtil.getPropVal(dcoItem, "unv8_subclass",dmService);
        docNo = TCUtil.getPropVal(dcoItem, "unv8_draw_code",dmService);
        fileTime = TCUtil.getPropDateVal(dcoItem, "date_released",dmService);
        fileItems  = TCUtil.getAllPartIdFromDoc(dcoItem,dmService);
        String wcc = TCUtil.getWCCFromPart(item,dmService);
        // outsideSize stays null when the part yields no value, and no other step sets it.
        if(wcc != null){ // 机加
            outsideSize = wcc;
        }
       // Only the two named document types fill type-specific fields. A software document fills
       // machiningType and deliverList, a hardware document fills verMemo, and any other type
       // leaves all three null. The literal is the one that calls equals, so a null docType
       // matches neither branch.
       if("UNV8_SWDocRevision".equals(docType)){
            // 软件文档
            machiningType = TCUtil.getPropVal(dcoItem, "unv8_SCJGSX",dmService);
            deliverList = TCUtil.getPropVal(dcoItem, "unv8_SYJFJQD",dmService);
       }
       if("UNV8_HardwareDocRevision".equals(docType)){
           // 硬件文档
           verMemo=TCUtil.getPropVal(dcoItem, "unv8_rev_desc",dmService);
       }

       // The upload runs last, after every attribute has been read. The zip is named after the
       // document's object_name plus .zip and sent under config.getFtp_path(); for example, a
       // document named ABC is sent as ABC.zip.
       File zipFile = TCUtil.getDocZipFile(dcoItem,dmService,config);
       String ftpPath = config.getFtp_path();
       String ftpFileName = dcoItem.get_object_name() + ".zip";
       filePath = TCUtil.uploadFileToFTP(zipFile,ftpPath,ftpFileName,config);
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getVerMemo() {
        return verMemo;
    }

    public void setVerMemo(String verMemo) {
        this.verMemo = verMemo;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getFileItems() {
        return fileItems;
    }

    public void setFileItems(String fileItems) {
        this.fileItems = fileItems;
    }

    public String getOutsideSize() {
        return outsideSize;
    }

    public void setOutsideSize(String outsideSize) {
        this.outsideSize = outsideSize;
    }

    public String getMachiningType() {
        return machiningType;
    }

    public void setMachiningType(String machiningType) {
        this.machiningType = machiningType;
    }

    public String getDeliverList() {
        return deliverList;
    }

    public void setDeliverList(String deliverList) {
        this.deliverList = deliverList;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
