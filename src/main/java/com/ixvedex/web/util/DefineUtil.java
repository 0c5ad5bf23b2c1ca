/*
 * Holds the constants for a BOM details exchange and the helpers that total the purchased material
 * under a product structure into a map keyed by material number. A caller first expands the whole
 * tree with getBomLineTreeNodeSOA. It then walks that tree with getChildBomMsg, which multiplies
 * line quantities on the way down and adds purchased leaves to the map. For each line, any
 * revision linked to it by the IMAN_METarget relation gets its own BOM window. That window is
 * expanded and walked by getProcessBomMsg into the same map, then saved and closed. Every property
 * is refreshed through refreshAndGetProperties before it is read.
 */
package com.ixvedex.web.util;

import com.ixvedex.web.controller.MyRestController;
import com.teamcenter.clientx.Session;
import com.teamcenter.services.strong.cad.StructureManagementService;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core._2007_06.DataManagement;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.BOMLine;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.ItemRevision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefineUtil {
    /**
     * Code and message strings kept as constants. Nothing in this class reads them.
     */
    public static final String SUCCESS_CODE = "200";
    public static final String ERROR_CODE = "500";

    public static final String ERROR_MSG_NOCCP = "数据组织失败";
    public static final String ERROR_MSG_CCP = "成功组织数据";

    public static final String JSON_CODE = "code";
    public static final String JSON_CCP_QUANTITY = "ccpquantity";
    public static final String JSON_MSG = "msg";
    public static final String JSON_FACTORY = "factoryno";
    public static final String JSON_WBSNO = "wbsno";
    public static final String JSON_CCP_MATERIALNO = "ccpmaterialno";
    public static final String JSON_CONTENTS = "contents";
    public static final String JSON_CONTENTS_NO = "no";
    public static final String JSON_CONTENTS_MATERIAL = "materialno";
    public static final String JSON_CONTENTS_QTY = "quantity";
    public static final String JSON_INFO = "JSONINFO";
    public static final String JSON_DATA = "DATA";

    public static final String SEARCH_MATERIAL = "chint_query_material_test";
    public static final String COND_MATERIAL = "materialno";
    public static final String COND_WBSNO = "WBS No";

    /**
     * Property names that are refreshed just before the matching getPropertyDisplayableValue calls
     * below. PROP_QUANTITY is read on BOM lines and the rest on item revisions.
     */
    public static final String PROP_SZFACTORY = "zt2_SZFactory";
    public static final String PROP_SZPROCURE_TYPE = "zt2_SZProcuretype";
    public static final String PROP_IFPBOM = "zt2_ifpbom";
    public static final String PROP_MATERIAL_NO = "zt2_MaterialNo";
    public static final String PROP_REV_QUANTITY = "zt2_Quantity";
    public static final String PROP_QUANTITY = "bl_quantity";

    /**
     * VAL_FACTORY_WH is the factory value that isOutBuy matches.
     */
    public static final String VAL_FACTORY_WH = "M060";
    public static final String VAL_DEFAULT_QUANTITY = "1";
    public static final String VAL_EMPTY_STRING = "";
    public static final String VAL_OUTBUY = "外购";
    public static final String VAL_ISPBOM = "P";

    public static final String URL_BOM_DETAILS="https://bom-gateway.example:2443/RESTAdapter/PLM2S4/GET_BOMDETAILS";
    public static final String POST_METHOD="POST";
    public static final String CONTENT_TYPE="Content-Type";
    public static final String JSON_APP="application/json";
    public static final String AUTH="Authorization";
    public static final String BASIC="Basic PLACEHOLDER_CREDENTIALS";


    /**
     * Expands every level below parentBomline in one call. The result maps each expanded parent
     * line's UID to its direct children. Any exception is printed and passed on, so a failed
     * expansion is never taken for lines without children.
     */
    public static Map<String, StructureManagement.ExpandPSData[]> getBomLineTreeNodeSOA(BOMLine parentBomline) throws Exception {
        // Keys are line UIDs, so callers look up children with getUid. When the response has no
        // output, the map stays empty and every line then reads as having no children.
        Map<String, StructureManagement.ExpandPSData[]> bomLineMap = new HashMap<>();
        try {
            StructureManagementService structureService = StructureManagementService.getService(Session.getConnection());
            StructureManagement.ExpandPSAllLevelsInfo structureInfo = new StructureManagement.ExpandPSAllLevelsInfo();
            StructureManagement.ExpandPSAllLevelsPref pref = new StructureManagement.ExpandPSAllLevelsPref();
            // 传入参数并初始化
            structureInfo.parentBomLines = new BOMLine[]{parentBomline};
            structureInfo.excludeFilter = "None";
            pref.expItemRev = false;
            pref.info = new StructureManagement.RelationAndTypesFilter[0];
            // 展开所有层级
            StructureManagement.ExpandPSAllLevelsResponse sresponse = structureService.expandPSAllLevels(structureInfo, pref);
            if (sresponse.output.length > 0) {
                for (StructureManagement.ExpandPSAllLevelsOutput expandPSAllLevelsOutput : sresponse.output) {
                    StructureManagement.ExpandPSData[] expandPSDatas = expandPSAllLevelsOutput.children;
                    BOMLine parentLine = expandPSAllLevelsOutput.parent.bomLine;
                    bomLineMap.put(parentLine.getUid(), expandPSDatas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return bomLineMap;
    }

    /**
     * Saves and then closes one window. Because the method is synchronized, calls to it from
     * different threads run one at a time.
     */
    public static synchronized void closeBOMWindow(BOMWindow bomWindow) {

        com.teamcenter.services.strong.cad.StructureManagementService cadSMService;
        try {
            cadSMService = com.teamcenter.services.strong.cad.StructureManagementService.getService(Session.getConnection());
            StructureManagement.CloseBOMWindowsResponse response = null;
            com.teamcenter.services.strong.cad._2008_06.StructureManagement.SaveBOMWindowsResponse res = null;
            // A null window leads to no service call, and the method returns quietly. Saving comes
            // before closing so that changes made through the window are kept.
            if (bomWindow != null) {
                // 保存BOM
                res = cadSMService.saveBOMWindows(new BOMWindow[]{bomWindow});
                // 关闭BOM Window
                response = cadSMService.closeBOMWindows(new BOMWindow[]{bomWindow});
            }

            // Partial errors from both calls are only printed, and the caller is not told about
            // them.
            if (response != null && response.serviceData.sizeOfPartialErrors() > 0) {
                for (int i = 0; i < response.serviceData.sizeOfPartialErrors(); i++) {
                    System.out.println("Close BOMWindow Partial Error -- " + response.serviceData.getPartialError(i).getMessages()[0]);
                }
            }

            if (res != null && res.serviceData.sizeOfPartialErrors() > 0) {
                for (int i = 0; i < res.serviceData.sizeOfPartialErrors(); i++) {
                    System.out.println("save BOMWindow Partial Error -- " + res.serviceData.getPartialError(i).getMessages()[0]);
                }
            }


        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller cannot tell whether the window
            // was closed.
            e.printStackTrace();
        }
    }


    /**
     * Recursively adds parentLine's subtree to materialMap. qty is the product of the bl_quantity
     * values above this line. Example: called with qty 1.0 on a line of quantity 2 that has one
     * purchased leaf of quantity 3, the child receives qty 2.0 and adds 2.0 × 3 = 6.0 under its
     * material number. expandMap must come from getBomLineTreeNodeSOA on the same tree.
     */
    public static void getChildBomMsg(BOMLine parentLine, ItemRevision itemRevOfBOMLine, Map<String, StructureManagement.ExpandPSData[]> expandMap, Map<String, Double> materialMap, Double qty) throws Exception {

        String parentUid = parentLine.getUid();
        // The material number read here is used only in the log line.
        refreshAndGetProperties(itemRevOfBOMLine, DefineUtil.PROP_MATERIAL_NO);
        String material = itemRevOfBOMLine.getPropertyDisplayableValue(DefineUtil.PROP_MATERIAL_NO);
        MyRestController.log("GetBomDetails getChildBomMsg = " + material + " = " + parentUid);
        // method to find related process-BOM, calculates usage of materials needed for cutting and adds the same to materials map
        ModelObject iman_metarget = whereReferencedByTypeRelation(itemRevOfBOMLine, "IMAN_METarget");
        if (iman_metarget != null) {
            ItemRevision processRev = (ItemRevision) iman_metarget;// 工艺件的ItemRevision
            refreshAndGetProperties(processRev, "item_id");
            String id = processRev.getPropertyDisplayableValue("item_id");
            MyRestController.log("GetBomDetails processRev = " + id);
            // Index 0 holds the BOM window and index 1 holds its top line. The window opened here
            // is closed after the walk, even when it fails.
            ArrayList<Object> arrayList = openBOMWindow(processRev);
            try {
                BOMLine procTopLine = (BOMLine) arrayList.get(1);// 获取工艺件输入起始层级BOMLine
                Map<String, StructureManagement.ExpandPSData[]> procBomMap = getBomLineTreeNodeSOA(procTopLine);
                // The process walk starts at quantity 1.0 and level 0. Its amounts are therefore
                // not scaled by qty or by this line's quantity.
                getProcessBomMsg(procTopLine, processRev, procBomMap, materialMap, 1.0, 0);
            } finally {
                closeBOMWindow((BOMWindow) arrayList.get(0));
            }
        }

        // A null or empty entry marks a leaf line.
        StructureManagement.ExpandPSData[] expandPSData = expandMap.get(parentUid);
        refreshAndGetProperties(parentLine, DefineUtil.PROP_QUANTITY);
        String blQty = parentLine.getPropertyDisplayableValue(DefineUtil.PROP_QUANTITY);
        Double qtyDouble = 1.0;
        // An empty quantity counts as 1.0. Non-numeric text makes parseDouble throw, and that
        // exception leaves the whole walk.
        if (!blQty.isEmpty()) {
            qtyDouble = Double.parseDouble(blQty);
        }
        if (expandPSData == null || expandPSData.length == 0) {
            // These properties must be loaded here, because isOutBuy reads them without
            // refreshing.
            refreshAndGetProperties(itemRevOfBOMLine, DefineUtil.PROP_MATERIAL_NO, DefineUtil.PROP_SZFACTORY, DefineUtil.PROP_SZPROCURE_TYPE);
            if (!isOutBuy(itemRevOfBOMLine)) // 只统计外购件
            {
                return;
            }
            String materialNo = itemRevOfBOMLine.getPropertyDisplayableValue(DefineUtil.PROP_MATERIAL_NO);
            // A material met more than once has its amounts summed, not replaced.
            if (materialMap.containsKey(materialNo)) {
                materialMap.put(materialNo, (materialMap.get(materialNo) + qty * qtyDouble));
            } else {
                materialMap.put(materialNo, qty * qtyDouble);
            }
            // Extra logging of the running total for one fixed material number.
            if (materialNo.equals("2100285335")) {
                MyRestController.log("GetBomDetails count = " + (qty * qtyDouble) + " >> " + materialMap.get(materialNo));
            }

        } else {
            MyRestController.log("GetBomDetails 开始遍历");
            for (StructureManagement.ExpandPSData datum : expandPSData) {
                // Each child gets the product so far. The child then multiplies in its own
                // quantity.
                getChildBomMsg(datum.bomLine, datum.itemRevOfBOMLine, expandMap, materialMap, qty * qtyDouble);
            }
            MyRestController.log("GetBomDetails 结束遍历");
        }
    }

    /**
     * Walks a process structure and adds only lines at depth 3 whose occurrence type is "Fu Liao",
     * multiplying quantities from the top. Example: top quantity 1, then 2, then 4, then a "Fu
     * Liao" line of 5 adds 1 × 2 × 4 × 5 = 40.
     */
    public static void getProcessBomMsg(BOMLine parentLine, ItemRevision itemRevOfBOMLine, Map<String, StructureManagement.ExpandPSData[]> expandMap, Map<String, Double> materialMap, Double qty, int level) throws Exception {
        String parentUid = parentLine.getUid();
        StructureManagement.ExpandPSData[] expandPSData = expandMap.get(parentUid);
        refreshAndGetProperties(parentLine, DefineUtil.PROP_QUANTITY);
        String blQty = parentLine.getPropertyDisplayableValue(DefineUtil.PROP_QUANTITY);
        Double qtyDouble = 1.0;
        if (!blQty.isEmpty()) {
            qtyDouble = Double.parseDouble(blQty);
        }
        // At depth 3 the line is added or skipped and the walk stops, so lines below depth 3 are
        // never visited. Lines above depth 3 that have no children add nothing.
        if (level == 3) // 三层遍历不需要联更多的BOM了
        {
            refreshAndGetProperties(parentLine, "bl_occ_type");
            String bl_occ_type = parentLine.getPropertyDisplayableValue("bl_occ_type");
            if (!bl_occ_type.equals("Fu Liao")) { // 非辅料节点不加到map
                return;
            }
            refreshAndGetProperties(itemRevOfBOMLine, DefineUtil.PROP_MATERIAL_NO);
            String materialNo = itemRevOfBOMLine.getPropertyDisplayableValue(DefineUtil.PROP_MATERIAL_NO);
            if (materialMap.containsKey(materialNo)) {
                materialMap.put(materialNo, (materialMap.get(materialNo) + qty * qtyDouble));
            } else {
                materialMap.put(materialNo, qty * qtyDouble);
            }
        } else if (expandPSData != null) {
            // Each child gets the running product and one more level, so the depth-3 cut-off is
            // measured from the top line. A line with no entry in expandMap has no children.
            for (StructureManagement.ExpandPSData datum : expandPSData) {
                getProcessBomMsg(datum.bomLine, datum.itemRevOfBOMLine, expandMap, materialMap, qty * qtyDouble, (level + 1));
            }
        }
    }

    /**
     * Pairs the factory list and the procure type list by index. Returns true as soon as an entry
     * equal to VAL_FACTORY_WH has a procure type at the same index containing the VAL_OUTBUY text.
     * A factory index with no matching procure type entry is skipped. The caller must load both
     * properties first.
     */
    public static boolean isOutBuy(ItemRevision material) throws Exception {
        boolean flag = false;
        List<String> factorys = material.getPropertyDisplayableValues(DefineUtil.PROP_SZFACTORY);
        List<String> procureTypes = material.getPropertyDisplayableValues(DefineUtil.PROP_SZPROCURE_TYPE);
        for (int i = 0; i < factorys.size(); i++) {
            if (factorys.get(i).equals(DefineUtil.VAL_FACTORY_WH) && procureTypes.size() > i) {
                if (procureTypes.get(i).contains("外购")) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }


    /**
     * Opens one window on parentItemRev and returns a two-entry list: the window at index 0 and
     * its top line at index 1. The caller must later pass index 0 to closeBOMWindow.
     */
    public static ArrayList<Object> openBOMWindow(ItemRevision parentItemRev) {
        ArrayList<Object> bomWindowandParentLine = new ArrayList<>();

        com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsInfo cbwInfos[] = new com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsInfo[1];
        cbwInfos[0] = new com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsInfo();
        cbwInfos[0].itemRev = parentItemRev;


        StructureManagementService cadSMService;
        com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsResponse createBOMWindowsResponse;

        cadSMService = StructureManagementService.getService(Session.getConnection());
        // Call createBOMWindows
        createBOMWindowsResponse = cadSMService.createBOMWindows(cbwInfos);

        // Partial errors are only printed. output[0] is read even when they occur.
        if (createBOMWindowsResponse.serviceData.sizeOfPartialErrors() > 0) {
            // Print the Partial Error Messages
            for (int i = 0; i < createBOMWindowsResponse.serviceData.sizeOfPartialErrors(); i++) {
                System.out.println("Partial Error in Open BOMWindow = " + createBOMWindowsResponse.serviceData.getPartialError(i).getMessages()[0]);
            }
        }


        bomWindowandParentLine.add(createBOMWindowsResponse.output[0].bomWindow);
        BOMLine bomLine = createBOMWindowsResponse.output[0].bomLine;

        bomWindowandParentLine.add(bomLine);
        return bomWindowandParentLine;
    }

    /**
     * Refreshes obj and then loads the named properties, so the displayable values read right
     * after this call come from the server. Every property read in this class goes through here
     * first.
     */
    public static void refreshAndGetProperties(ModelObject obj, String... propNames) throws Exception {
        DataManagementService SOAService = DataManagementService.getService(Session.getConnection());

        SOAService.refreshObjects(new ModelObject[]{obj});
        SOAService.getProperties(new ModelObject[]{obj}, propNames);
    }

    /**
     * Returns the first object that refers to object through the named relation, or null when
     * there is none.
     */
    public static ModelObject whereReferencedByTypeRelation(ModelObject object, String relation) throws Exception {
        DataManagementService SOAService = DataManagementService.getService(Session.getConnection());

        DataManagement.WhereReferencedByRelationNameInfo whereReferencedTypeNameInfo = new DataManagement.WhereReferencedByRelationNameInfo();

        whereReferencedTypeNameInfo.object = object;

        DataManagement.RelationAndTypesFilter relFilter = new DataManagement.RelationAndTypesFilter();
        relFilter.relationTypeName = relation;
        whereReferencedTypeNameInfo.filter = new DataManagement.RelationAndTypesFilter[]{relFilter};

        DataManagement.WhereReferencedByRelationNameInfo[] whereReferencedByRelationNameInfos = {whereReferencedTypeNameInfo};

        // Passing 1 as the level count asks only for direct referencers.
        DataManagement.WhereReferencedByRelationNameResponse response = SOAService.whereReferencedByRelationName(whereReferencedByRelationNameInfos, 1);
        try {
            TCUtil.throwServiceDataError(response.serviceData);
        } catch (Exception excp) {
            String msg = TCUtil.getStackTrace(excp);// 封装错误信息方法
            // The "No referencer matches" error is the normal no-result case and is not logged.
            // Other errors are logged, and the method still goes on to the output check.
            if (!msg.contains("No referencer matches the input relation type name")) {
                MyRestController.log(msg);
            }
        }
        if (response.output.length > 0) {
            MyRestController.log("GetBomDetails response.output[0].info.length = " + response.output[0].info.length);
        }

        // Only the first referencer is used. Any others are ignored.
        if (response.output.length > 0 && response.output[0].info.length > 0) {
            return response.output[0].info[0].referencer;
        } else {
            return null;
        }
    }


}
