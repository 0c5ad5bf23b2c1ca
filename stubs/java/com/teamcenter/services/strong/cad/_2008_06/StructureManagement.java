package com.teamcenter.services.strong.cad._2008_06;

import com.teamcenter.soa.client.model.ServiceData;

/**
 * Stand-in for the PLM structure structures, not the real ones: the answer to saving BOM windows.
 */
public class StructureManagement {
    public static class SaveBOMWindowsResponse {
        public ServiceData serviceData;
    }
}
