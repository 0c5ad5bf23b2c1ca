package com.teamcenter.services.strong.core._2007_01;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

/**
 * Stand-in for the PLM data management structures, not the real ones: where-referenced answers.
 */
public class DataManagement {
    public static class WhereReferencedInfo {
        public WorkspaceObject referencer;
        public String relation;
    }

    public static class WhereReferencedOutput {
        public WhereReferencedInfo[] info;
    }

    public static class WhereReferencedResponse {
        public WhereReferencedOutput[] output;
        public ServiceData serviceData;
    }
}
