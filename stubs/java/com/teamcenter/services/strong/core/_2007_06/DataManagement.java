package com.teamcenter.services.strong.core._2007_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

/**
 * Stand-in for the PLM data management structures, not the real ones: where-referenced by relation
 * name.
 */
public class DataManagement {
    /**
     * Only the relation name is kept here; the real filter can also narrow the result by the types
     * of the objects on the other side.
     */
    public static class RelationAndTypesFilter {
        public String relationTypeName;
    }

    public static class WhereReferencedByRelationNameInfo {
        public ModelObject object;
        public RelationAndTypesFilter[] filter;
    }

    public static class WhereReferencedByRelationNameOutputInfo {
        public WorkspaceObject referencer;
    }

    public static class WhereReferencedByRelationNameOutput {
        public WhereReferencedByRelationNameOutputInfo[] info;
    }

    public static class WhereReferencedByRelationNameResponse {
        public WhereReferencedByRelationNameOutput[] output;
        public ServiceData serviceData;
    }
}
