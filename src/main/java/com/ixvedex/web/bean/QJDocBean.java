/*
 * Loads a part's item_id, a vendor short name and a manufacturer model taken from a related
 * revision, and the FTP path of a document's uploaded zip, all during construction.
 */
package com.ixvedex.web.bean;

import com.ixvedex.web.config.Config;
import com.ixvedex.web.util.TCUtil;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ItemRevision;

import java.io.File;

public class QJDocBean {
    private String item;
    private String vendor;
    private String model;
    private String filePath;

    /**
     * Any exception from Teamcenter or from the upload leaves the constructor, so the caller never
     * receives a partly loaded bean.
     */
    public QJDocBean(ItemRevision item,ItemRevision qjItem,ItemRevision qjDcoItem,DataManagementService dmService,Config config) throws Exception {
        loadData(item,qjItem,qjDcoItem,dmService,config);
    }

    private void loadData(ItemRevision item,ItemRevision qjItem,ItemRevision qjDcoItem,DataManagementService dmService,Config config) throws Exception {
        dmService.refreshObjects(new ModelObject[]{item,qjDcoItem});
        dmService.getProperties(new ModelObject[]{qjDcoItem},new String[]{"object_type"});
        this.item = TCUtil.getPropVal(item, "item_id",dmService);
        ItemRevision vendorItem = TCUtil.getVendorFromCJXH(qjItem,dmService);
        // vendor stays null when TCUtil returns no vendor revision for qjItem; model is read in
        // either case.
        if(vendorItem!=null){
            vendor = TCUtil.getPropVal(vendorItem, "unv8_supplier_name_simp",dmService);
        }
        model = TCUtil.getPropVal(qjItem, "unv8_mafr_model",dmService);

        // The zip is named after qjDcoItem's object_name; for example, a document named X is sent
        // as X.zip under config.getFtp_path().
        File zipFile = TCUtil.getDocZipFile(qjDcoItem,dmService,config);
        String ftpPath = config.getFtp_path();
        String ftpFileName = qjDcoItem.get_object_name() + ".zip";
        filePath = TCUtil.uploadFileToFTP(zipFile,ftpPath,ftpFileName,config);
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
