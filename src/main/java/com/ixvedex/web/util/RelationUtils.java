/*
 * Finds Teamcenter objects related to a given workspace object through DataManagementService,
 * going upward by where-referenced lookups and downward by item references, folder contents and
 * revision lists. The *ByFactoryNo methods call getWhereReferencedInfos and recurse on referencers
 * of chosen types to collect designs, design revisions or project items. getDesignRevisionByItem
 * chains the downward helpers: item references, then folders named "项目执行", then folders named
 * "电气图纸", then ZT2_Design3D items, then the highest-numbered released revision of each. Each
 * method loads the properties it needs with getProperties before calling the strong-model get_
 * accessors, since those only return properties already loaded into the client model.
 */
package com.ixvedex.web.util;

import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core._2007_01.DataManagement;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.Folder;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.ReleaseStatus;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class RelationUtils {
    /**
     * Every trace in this class is written at warn level.
     */
    private static final Logger logger = LoggerFactory.getLogger(RelationUtils.class);

    // region [ 常量 ]
    private static final String OBJECT_TYPE_PROJECT_ITEM = "ZT2_ProjectItem";
    /**
     * Type names are compared with object_type by exact equality; getItemByFactoryNo recurses only
     * through folders of this type.
     */
    private static final String OBJECT_TYPE_PROJECT_FOLDER = "ZT2_ProjectFolder";
    /**
     * Design item type that getDesignByFactoryNo collects as a result.
     */
    private static final String OBJECT_TYPE_DESIGN = "ZT2_Design3D";
    /**
     * Revision type: getDesignByFactoryNo recurses through it, while getDesignRevisionByFactoryNo
     * collects it directly.
     */
    private static final String OBJECT_TYPE_DESIGN_REVISION = "ZT2_Design3DRevision";
    // endregion

    public static List<DataManagement.WhereReferencedInfo> getWhereReferencedInfos(DataManagementService dmService, WorkspaceObject currentObject) throws Exception {
        // Entries from all outputs are gathered in response order; an object with no referencers
        // gives an empty list, never null.
        List<DataManagement.WhereReferencedInfo> referencedInfos = new ArrayList<>();
        // 查询直接引用当前对象的对象（一层）
        DataManagement.WhereReferencedResponse referencedResponse = dmService.whereReferenced(new WorkspaceObject[]{currentObject}, 1);
        // Service errors are checked before any output is read.
        TCUtil.throwServiceDataError(referencedResponse.serviceData);

        // The outer loop walks the outputs and the inner loop the info entries of each.
        int outputSize = referencedResponse.output.length;
        logger.warn("找到引用输出 {} 项", outputSize);
        for (int i = 0; i < outputSize; i++) {
            DataManagement.WhereReferencedOutput referencedOutput = referencedResponse.output[i];
            int infoSize = referencedOutput.info.length;
            logger.warn("找到引用信息 {} 项", infoSize);

            for (int j = 0; j < infoSize; j++) {
                DataManagement.WhereReferencedInfo referencedInfo = referencedOutput.info[j];
                WorkspaceObject referencedObject = referencedInfo.referencer;
                // Entries without a referencer are dropped here, so every info returned has a
                // referencer.
                if (referencedObject != null) {
                    referencedInfos.add(referencedInfo);
                }
            }
        }

        return referencedInfos;
    }

    /**
     * Maps the infos from getWhereReferencedInfos to their referencer objects; since that method
     * already drops null referencers, the result has one object per info, in the same order.
     */
    public static List<WorkspaceObject> getWhereReferencedObjects(DataManagementService dmService, WorkspaceObject currentObject) throws Exception {
        List<WorkspaceObject> referencedObjects = new ArrayList<>();

        List<DataManagement.WhereReferencedInfo> referencedInfos = RelationUtils.getWhereReferencedInfos(dmService, currentObject);

        if (!referencedInfos.isEmpty()) {
            for (DataManagement.WhereReferencedInfo referencedInfo : referencedInfos) {
                WorkspaceObject referencedObject = referencedInfo.referencer;
                if (referencedObject != null) {
                    referencedObjects.add(referencedObject);
                }
            }
        }

        return referencedObjects;
    }

    /**
     * Walks upward: a ZT2_Design3DRevision referencer is expanded by a recursive where-referenced
     * call on it, a ZT2_Design3D referencer is collected, and other types are ignored. Example: an
     * object referenced by revision R, which is in turn referenced by design D, yields [D].
     */
    public static List<WorkspaceObject> getDesignByFactoryNo(DataManagementService dmService, WorkspaceObject currentObject) throws Exception {
        List<WorkspaceObject> resultObjects = new ArrayList<>();
        List<DataManagement.WhereReferencedInfo> referencedInfos = RelationUtils.getWhereReferencedInfos(dmService, currentObject);

        if (!referencedInfos.isEmpty()) {
            for (DataManagement.WhereReferencedInfo referencedInfo : referencedInfos) {
                WorkspaceObject referencedObject = referencedInfo.referencer;
                if (referencedObject != null) {
                    // One call loads the type and display string needed by the get_ accessors
                    // below; without it those accessors would have no loaded value to return.
                    dmService.getProperties(new ModelObject[]{referencedObject}, new String[]{"object_type", "object_string", "ZT2_FactoryNumber", "IMAN_specification"});

                    String type = referencedObject.get_object_type();
                    String name = referencedObject.get_object_string();
                    logger.warn("找到引用对象 类型：<{}>，名称：<{}>，关系：<{}>", type, name, referencedInfo.relation);

                    // Revisions are not returned themselves; only what references them is searched
                    // further.
                    if (OBJECT_TYPE_DESIGN_REVISION.equals(type)) {
                        resultObjects.addAll(getDesignByFactoryNo(dmService, referencedObject));
                    } else if (OBJECT_TYPE_DESIGN.equals(type)) {
                        resultObjects.add(referencedObject);
                    }

                }
            }
        }

        return resultObjects;
    }

    /**
     * Unlike getDesignByFactoryNo this does not recurse: only direct referencers of type
     * ZT2_Design3DRevision are returned.
     */
    public static List<WorkspaceObject> getDesignRevisionByFactoryNo(DataManagementService dmService, WorkspaceObject currentObject) throws Exception {
        List<WorkspaceObject> resultObjects = new ArrayList<>();
        List<DataManagement.WhereReferencedInfo> referencedInfos = RelationUtils.getWhereReferencedInfos(dmService, currentObject);

        if (!referencedInfos.isEmpty()) {
            for (DataManagement.WhereReferencedInfo referencedInfo : referencedInfos) {
                WorkspaceObject referencedObject = referencedInfo.referencer;
                if (referencedObject != null) {
                    dmService.getProperties(new ModelObject[]{referencedObject}, new String[]{"object_type", "object_string", "ZT2_FactoryNumber", "IMAN_specification"});

                    String type = referencedObject.get_object_type();
                    String name = referencedObject.get_object_string();
                    logger.warn("找到引用对象 类型：<{}>，名称：<{}>，关系：<{}>", type, name, referencedInfo.relation);

                    if (OBJECT_TYPE_DESIGN_REVISION.equals(type)) {
                        resultObjects.add(referencedObject);
                    }
                }
            }
        }

        return resultObjects;
    }

    /**
     * Recurses through ZT2_ProjectFolder referencers whose display string is exactly "出厂编号" or
     * "项目启动", collecting ZT2_ProjectItem referencers at any depth. Example: an object in folder F
     * named "出厂编号", with F referenced by project item P, yields [P]; a folder of that type with
     * any other name ends that branch.
     */
    public static List<WorkspaceObject> getItemByFactoryNo(DataManagementService dmService, WorkspaceObject currentObject) throws Exception {
        List<WorkspaceObject> resultObjects = new ArrayList<>();
        List<DataManagement.WhereReferencedInfo> referencedInfos = RelationUtils.getWhereReferencedInfos(dmService, currentObject);

        if (!referencedInfos.isEmpty()) {
            for (DataManagement.WhereReferencedInfo referencedInfo : referencedInfos) {
                WorkspaceObject referencedObject = referencedInfo.referencer;
                if (referencedObject != null) {
                    dmService.getProperties(new ModelObject[]{referencedObject}, new String[]{"object_type", "object_string", "ZT2_FactoryNumber", "IMAN_specification"});

                    String type = referencedObject.get_object_type();
                    String name = referencedObject.get_object_string();
                    logger.warn("找到引用对象 类型：<{}>，名称：<{}>，关系：<{}>", type, name, referencedInfo.relation);

                    // A match needs both the type and the exact object_string; the two folder
                    // branches run the same recursion.
                    if (OBJECT_TYPE_PROJECT_FOLDER.equals(type) && "出厂编号".equals(name)) {
                        resultObjects.addAll(getItemByFactoryNo(dmService, referencedObject));
                    } else if (OBJECT_TYPE_PROJECT_FOLDER.equals(type) && "项目启动".equals(name)) {
                        resultObjects.addAll(getItemByFactoryNo(dmService, referencedObject));
                    } else if (OBJECT_TYPE_PROJECT_ITEM.equals(type)) {
                        resultObjects.add(referencedObject);
                    }
                }
            }
        }

        return resultObjects;
    }

    /**
     * Casts to Item, so a non-Item argument throws ClassCastException; returns the IMAN_reference
     * array as loaded.
     */
    public static ModelObject[] getReferenceObjects(@NotNull DataManagementService dmService, @NotNull WorkspaceObject currentObject) throws Exception {
        Item item = (Item) currentObject;
        dmService.getProperties(new ModelObject[]{item}, new String[]{"IMAN_reference"});

        return item.get_IMAN_reference();
    }

    /**
     * Casts to Folder, so any other type throws ClassCastException.
     */
    public static WorkspaceObject[] getContentObjects(@NotNull DataManagementService dmService, @NotNull WorkspaceObject currentObject) throws Exception {
        Folder folder = (Folder) currentObject;
        dmService.getProperties(new ModelObject[]{folder}, new String[]{"contents"});

        return folder.get_contents();
    }

    /**
     * Returns folder contents only when object_type equals objectType exactly, otherwise an empty
     * array, so callers can loop over the result without a null check.
     */
    public static WorkspaceObject[] getContentObjects(@NotNull DataManagementService dmService, @NotNull WorkspaceObject currentObject, @NotNull String objectType) throws Exception {
        dmService.getProperties(new ModelObject[]{currentObject}, new String[]{"object_type", "object_string"});
        logger.warn("找到内容对象 类型：<{}>，名称：<{}>", currentObject.get_object_type(), currentObject.get_object_string());

        if (objectType.equals(currentObject.get_object_type())) {
            return RelationUtils.getContentObjects(dmService, currentObject);
        }
        return new WorkspaceObject[0];
    }

    /**
     * Same as the type-only overload, but object_string must also equal objectName.
     */
    public static WorkspaceObject[] getContentObjects(@NotNull DataManagementService dmService, @NotNull WorkspaceObject currentObject, @NotNull String objectType, @NotNull String objectName) throws Exception {
        dmService.getProperties(new ModelObject[]{currentObject}, new String[]{"object_type", "object_string"});
        logger.warn("找到内容对象 类型：<{}>，名称：<{}>", currentObject.get_object_type(), currentObject.get_object_string());

        if (objectType.equals(currentObject.get_object_type()) && objectName.equals(currentObject.get_object_string())) {
            return RelationUtils.getContentObjects(dmService, currentObject);
        }
        return new WorkspaceObject[0];
    }

    /**
     * Reads every revision of the item, skips those with an empty release_status_list, and keeps
     * the one whose item_revision_id, with every "V" removed, parses to the largest integer.
     * Example: V1 and V2 released, V3 unreleased gives V2. The result holds zero or one element.
     */
    public static WorkspaceObject[] getDesignRevisionObjects(@NotNull DataManagementService dmService, @NotNull WorkspaceObject currentObject) throws Exception {
        List<WorkspaceObject> resultObjects = new ArrayList<>();
        Item item = (Item) currentObject;
        dmService.getProperties(new ModelObject[]{item}, new String[]{"revision_list"});

        ModelObject[] modelObjects = item.get_revision_list();
        if (modelObjects != null) {
            // 取已发布版本中版本号最大的一个
            int lastRevisionNo = -1;
            ItemRevision lastRevisionObject = null;
            for (int i = 0; i < modelObjects.length; i++) {
                // Each entry of revision_list is cast to ItemRevision before its properties are
                // read.
                ItemRevision revisionObject = (ItemRevision) modelObjects[i];
                // Properties are loaded per revision, costing one service call each, plus one more
                // for released revisions.
                dmService.getProperties(new ModelObject[]{revisionObject}, new String[]{"release_status_list"});
                ReleaseStatus[] releaseStatuses = revisionObject.get_release_status_list();

                if (releaseStatuses.length == 0) {
                    continue;
                }

                dmService.getProperties(new ModelObject[]{revisionObject}, new String[]{"item_revision_id"});
                String revisionId = revisionObject.get_item_revision_id();
                // An id such as "V3" becomes 3; an id that is still non-numeric after removing "V"
                // makes parseInt throw NumberFormatException, which ends the whole lookup.
                int currRevisionNo = Integer.parseInt(revisionId.replace("V", ""));
                // Strict greater-than keeps the earlier revision in list order when two ids parse
                // to the same number.
                if (currRevisionNo > lastRevisionNo) {
                    lastRevisionNo = currRevisionNo;
                    lastRevisionObject = revisionObject;
                }
            }
            if (lastRevisionObject != null) {
                // Type and display string are loaded here only for the trace below.
                dmService.getProperties(new ModelObject[]{lastRevisionObject}, new String[]{"object_type", "object_string"});
                logger.warn("找到图纸模型版本 类型：<{}>，名称：<{}>", lastRevisionObject.get_object_type(), lastRevisionObject.get_object_string());
                resultObjects.add(lastRevisionObject);
            }

            // With no released revision the list is empty and an empty array is returned.
            return resultObjects.toArray(new WorkspaceObject[0]);
        }
        return new WorkspaceObject[0];
    }

    /**
     * Only objects whose type equals objectType are searched for revisions; any other object gives
     * an empty array.
     */
    public static WorkspaceObject[] getDesignRevisionObjects(@NotNull DataManagementService dmService, @NotNull WorkspaceObject currentObject, @NotNull String objectType) throws Exception {
        dmService.getProperties(new ModelObject[]{currentObject}, new String[]{"object_type", "object_string"});
        logger.warn("找到图纸模型 类型：<{}>，名称：<{}>", currentObject.get_object_type(), currentObject.get_object_string());

        if (objectType.equals(currentObject.get_object_type())) {
            return RelationUtils.getDesignRevisionObjects(dmService, currentObject);
        }
        return new WorkspaceObject[0];
    }

    /**
     * Downward chain from a project item: each IMAN_reference object that is a ZT2_ProjectFolder
     * named "项目执行" is opened, each of its contents that is a ZT2_ProjectFolder named "电气图纸" is
     * opened, and each ZT2_Design3D inside contributes its latest released revision. A mismatch at
     * any level contributes nothing.
     */
    public static List<WorkspaceObject> getDesignRevisionByItem(@NotNull DataManagementService dmService, @NotNull WorkspaceObject currentObject) throws Exception {
        List<WorkspaceObject> resultObjects = new ArrayList<>();
        ModelObject[] referenceObjects = getReferenceObjects(dmService, currentObject);

        for (ModelObject modelObject : referenceObjects) {
            WorkspaceObject referenceObject = (WorkspaceObject) modelObject;
            // Each reference is cast to WorkspaceObject; the folder type and name select which
            // references are opened.
            WorkspaceObject[] projectExecuteCOs = getContentObjects(dmService, referenceObject, "ZT2_ProjectFolder", "项目执行");

            for (WorkspaceObject projectExecuteCO : projectExecuteCOs) {
                WorkspaceObject[] designCOs = getContentObjects(dmService, projectExecuteCO, "ZT2_ProjectFolder", "电气图纸");

                for (WorkspaceObject designCO : designCOs) {
                    WorkspaceObject[] designRevisionObjects = getDesignRevisionObjects(dmService, designCO, "ZT2_Design3D");

                    // Only designs that have a released revision add to the result.
                    if (designRevisionObjects.length > 0) {
                        Collections.addAll(resultObjects, designRevisionObjects);
                    }
                }
            }
        }

        return resultObjects;
    }

    /**
     * Concatenates the results for each item in list order; a revision reached from two items
     * appears twice.
     */
    public static List<WorkspaceObject> getDesignRevisionByItems(@NotNull DataManagementService dmService, @NotNull List<WorkspaceObject> currentObjects) throws Exception {
        List<WorkspaceObject> resultObjects = new ArrayList<>();
        if (!currentObjects.isEmpty()) {
            for (WorkspaceObject currentObject : currentObjects) {
                resultObjects.addAll(RelationUtils.getDesignRevisionByItem(dmService, currentObject));
            }
        }

        return resultObjects;
    }

}
