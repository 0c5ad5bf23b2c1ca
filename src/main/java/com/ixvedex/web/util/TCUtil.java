/*
 * Wraps Teamcenter SOA calls for the services: reading preferences, finding items by id and
 * released revisions, reading display and date properties, and finding the parts and vendor
 * revisions that reference an object. getDocZipFile downloads a document's dataset files through
 * FMS into a temporary folder and zips them with QuotationService. uploadFileToFTP can then send a
 * file using the FTP settings in Config. Methods that are given no DataManagementService take
 * their connection from Session.getConnection().
 */
package com.ixvedex.web.util;

import com.ixvedex.web.config.Config;
import com.ixvedex.web.service.QuotationService;
import com.teamcenter.clientx.Session;
import com.teamcenter.services.strong.administration.PreferenceManagementService;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2006_03.SavedQuery;
import com.teamcenter.soa.client.FileManagementUtility;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;

/**
 * Teamcenter helpers shared by the services and beans. Each one loads the properties it reads
 * before reading them.
 */
public class TCUtil {
    // 按ID查找零组件的查询
    private static final String QUERY_ITEM_ID = "Item ID";
    /**
     * getVendorFromCJXH compares object_type with this to pick vendor revisions out of the
     * referencing objects.
     */
    private static final String VENDOR_REVISION = "UNV8_VendorRevision";

    public static void log(Logger logger, String msg) {
        logger.info(msg);
    }

    /**
     * Values of a preference; an empty array when it is not set.
     */
    public static String[] getPrefVals(String prefName) {
        // Asks for one preference name and reads that name's entry from the answer; a name absent
        // from the answer gives null, which is turned into an empty array.
        String[] values = PreferenceManagementService.getService(Session.getConnection()).getPreferences(new String[]{prefName}).get(prefName);
        return values == null ? new String[0] : values;
    }

    /**
     * The last revision of the item's revision list that carries a release status, or null.
     */
    public static ItemRevision getLatestReleasedRev(DataManagementService dmService, Item item) throws Exception {
        dmService.getProperties(new ModelObject[]{item}, new String[]{"revision_list"});
        ModelObject[] revs = item.get_revision_list();
        dmService.getProperties(revs, new String[]{"release_status_list"});
        // Walks the list from its end, so the first revision found with a status is the last
        // released one; with A released and B unreleased, A is returned. An item with no revisions
        // gives null.
        for (int i = revs.length - 1; i >= 0; i--) {
            ItemRevision rev = (ItemRevision) revs[i];
            if (rev.get_release_status_list().length > 0) {
                return rev;
            }
        }
        return null;
    }

    /**
     * The items with this item id, found by the saved query "Item ID".
     */
    public static ModelObject[] queryItemByID(String itemId) throws Exception {
        SavedQueryService queryService = SavedQueryService.getService(Session.getConnection());
        ImanQuery query = null;
        // The loop does not stop at a match, so if several saved queries share the name, the last
        // one listed is used.
        for (SavedQuery.SavedQueryObject queryObj : queryService.getSavedQueries().queries) {
            if (queryObj.name.equals(QUERY_ITEM_ID)) {
                query = queryObj.query;
            }
        }
        if (query == null) {
            throw new Exception("没有找到查询：" + QUERY_ITEM_ID);
        }
        com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput queryInput = new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput();
        queryInput.query = query;
        // The query's single search entry has the same name as the query, so one constant names
        // both.
        queryInput.entries = new String[]{QUERY_ITEM_ID};
        queryInput.values = new String[]{itemId};
        // At most 100 matches come back; any beyond that are not returned.
        queryInput.maxNumToReturn = 100;
        String[] uids = queryService.executeSavedQueries(new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput[]{queryInput}).arrayOfResults[0].objectUIDS;
        ServiceData serviceData = DataManagementService.getService(Session.getConnection()).loadObjects(uids);
        ModelObject[] items = new ModelObject[uids.length];
        for (int i = 0; i < uids.length; i++) {
            // Takes the i-th loaded object for the i-th uid, so the array has one slot per uid.
            items[i] = serviceData.getPlainObject(i);
        }
        return items;
    }

    /**
     * Throws the messages of every partial error, one a line.
     */
    public static void throwServiceDataError(ServiceData serviceData) throws Exception {
        // With no partial errors the method returns normally; otherwise every message of every
        // error goes into one exception, so two errors with one message each give "m1\nm2\n".
        if (serviceData.sizeOfPartialErrors() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < serviceData.sizeOfPartialErrors(); i++) {
                for (String msg : serviceData.getPartialError(i).getMessages()) {
                    sb.append(msg).append("\n");
                }
            }
            throw new Exception(sb.toString());
        }
    }

    public static String getStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        // The whole trace, causes included, is written into the StringWriter and returned as text.
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Position of value in values, or -1.
     */
    public static int inArray(String value, List<String> values) {
        // Matches by equals, so a null value finds a null entry.
        return values.indexOf(value);
    }

    public static String getPropVal(ModelObject obj, String propName, DataManagementService dmService) throws Exception {
        dmService.getProperties(new ModelObject[]{obj}, new String[]{propName});
        // Returns the form shown to users, so dates, lists and references come back as text, not
        // as raw values.
        return obj.getPropertyDisplayableValue(propName);
    }

    /**
     * A date property as yyyy-MM-dd; "" when it holds no date.
     */
    public static String getPropDateVal(ModelObject obj, String propName, DataManagementService dmService) throws Exception {
        dmService.getProperties(new ModelObject[]{obj}, new String[]{propName});
        Calendar date = obj.getPropertyObject(propName).getCalendarValue();
        // For example, 3 March 2026 gives 2026-03-03; a new formatter is made on each call.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    /**
     * Item ids of the part revisions that reference the document, each once, joined with ";".
     */
    public static String getAllPartIdFromDoc(ItemRevision doc, DataManagementService dmService) throws Exception {
        List<String> ids = new ArrayList<>();
        // Only ItemRevision referrers count, and first-seen order is kept, so ids A, B, A give
        // "A;B" and no referrers give "".
        for (WorkspaceObject obj : RelationUtils.getWhereReferencedObjects(dmService, doc)) {
            if (obj instanceof ItemRevision) {
                String id = getPropVal(obj, "item_id", dmService);
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return String.join(";", ids);
    }

    /**
     * 机加件的外形尺寸 (unv8_wcc); null when the part has none.
     */
    public static String getWCCFromPart(ItemRevision part, DataManagementService dmService) throws Exception {
        String wcc = getPropVal(part, "unv8_wcc", dmService);
        // An empty display value becomes null, so callers need to test for null only.
        return wcc.isEmpty() ? null : wcc;
    }

    /**
     * Downloads the files of the document's datasets under their original names into a new
     * temporary folder and zips them there as <object_name>.zip.
     */
    public static File getDocZipFile(ItemRevision doc, DataManagementService dmService, Config config) throws Exception {
        dmService.getProperties(new ModelObject[]{doc}, new String[]{"object_name", "IMAN_specification"});
        // Each call gets a fresh temporary folder, so downloads from separate calls do not mix.
        File dir = Files.createTempDirectory("doc").toFile();
        FileManagementUtility fileManagementUtility = new FileManagementUtility(Session.getConnection(), null, null, new String[]{config.getFms_url()}, dir.getPath());
        List<String> files = new ArrayList<>();
        for (ModelObject obj : doc.getPropertyObject("IMAN_specification").getModelObjectArrayValue()) {
            if (obj instanceof Dataset) {
                dmService.getProperties(new ModelObject[]{obj}, new String[]{"ref_list"});
                for (ModelObject ref : ((Dataset) obj).get_ref_list()) {
                    if (ref instanceof ImanFile) {
                        File[] got = fileManagementUtility.getFiles(new ModelObject[]{ref}).getFiles();
                        // Only the first downloaded file of each reference is used; a reference
                        // that yields no file is skipped.
                        if (got.length > 0) {
                            File named = new File(dir, getPropVal(ref, "original_file_name", dmService));
                            // Renames the download to its original name; a second file with the
                            // same name makes the move throw, because Files.move does not
                            // overwrite by default.
                            Files.move(got[0].toPath(), named.toPath());
                            files.add(named.getPath());
                        }
                    }
                }
            }
        }
        File zipFile = new File(dir, doc.get_object_name() + ".zip");
        QuotationService.compressMultipleFilesToZip(files.toArray(new String[0]), zipFile.getPath());
        return zipFile;
    }

    /**
     * Uploads the file into the FTP folder under fileName; the uploaded file's path.
     */
    public static String uploadFileToFTP(File file, String ftpPath, String fileName, Config config) throws Exception {
        // try-with-resources closes the stream whether the upload succeeds or throws.
        try (InputStream input = new FileInputStream(file)) {
            FtpUtil.uploadFile(config.getFtp_host(), config.getFtp_user(), config.getFtp_pwd(), config.getFtp_port(), ftpPath, fileName, input);
        }
        // The path is the folder and name joined with "/", so /doc and a.zip give /doc/a.zip.
        return ftpPath + "/" + fileName;
    }

    /**
     * The vendor revision that references the manufacturer model (厂家型号), or null.
     */
    public static ItemRevision getVendorFromCJXH(ItemRevision model, DataManagementService dmService) throws Exception {
        // The first matching referrer wins; any others of the same type are ignored.
        for (WorkspaceObject obj : RelationUtils.getWhereReferencedObjects(dmService, model)) {
            if (obj instanceof ItemRevision && VENDOR_REVISION.equals(getPropVal(obj, "object_type", dmService))) {
                return (ItemRevision) obj;
            }
        }
        return null;
    }
}
