package com.teamcenter.services.strong.cad._2007_01;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMLine;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.ItemRevision;

/**
 * Stand-in for the PLM structure structures, not the real ones: BOM windows and their expansion.
 */
public class StructureManagement {
    public static class ExpandPSData {
        public BOMLine bomLine;
        public ItemRevision itemRevOfBOMLine;
    }

    public static class RelationAndTypesFilter {
    }

    public static class ExpandPSAllLevelsInfo {
        public BOMLine[] parentBomLines;
        public String excludeFilter;
    }

    public static class ExpandPSAllLevelsPref {
        public boolean expItemRev;
        public RelationAndTypesFilter[] info;
    }

    public static class ExpandPSAllLevelsOutput {
        public ExpandPSData parent;
        public ExpandPSData[] children;
    }

    public static class ExpandPSAllLevelsResponse {
        public ExpandPSAllLevelsOutput[] output;
        public ServiceData serviceData;
    }

    public static class CreateBOMWindowsInfo {
        public ItemRevision itemRev;
    }

    public static class CreateBOMWindowsOutput {
        public BOMWindow bomWindow;
        public BOMLine bomLine;
    }

    public static class CreateBOMWindowsResponse {
        public CreateBOMWindowsOutput[] output;
        public ServiceData serviceData;
    }

    public static class CloseBOMWindowsResponse {
        public ServiceData serviceData;
    }
}
