package com.teamcenter.services.strong.core;

import com.teamcenter.services.strong.core._2007_01.DataManagement.WhereReferencedInfo;
import com.teamcenter.services.strong.core._2007_01.DataManagement.WhereReferencedOutput;
import com.teamcenter.services.strong.core._2007_01.DataManagement.WhereReferencedResponse;
import com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter;
import com.teamcenter.services.strong.core._2007_06.DataManagement.WhereReferencedByRelationNameInfo;
import com.teamcenter.services.strong.core._2007_06.DataManagement.WhereReferencedByRelationNameOutput;
import com.teamcenter.services.strong.core._2007_06.DataManagement.WhereReferencedByRelationNameOutputInfo;
import com.teamcenter.services.strong.core._2007_06.DataManagement.WhereReferencedByRelationNameResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Property;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PLM data management service, not the real one: it works on the in-memory Store.
 * An object is referenced by every stored workspace object one of whose properties holds it, and
 * the property's name is the relation. Where-referenced looks one level up.
 */
public class DataManagementService {
    private static final DataManagementService SERVICE = new DataManagementService();

    /**
     * One shared instance is returned and the connection is ignored, unlike the real getService,
     * which gives the service bound to that connection.
     */
    public static DataManagementService getService(Connection connection) {
        return SERVICE;
    }

    public ServiceData loadObjects(String[] uids) {
        ServiceData data = new ServiceData();
        for (String uid : uids) {
            ModelObject object = Store.objects.get(uid);
            if (object == null) {
                data.addPartialError("No object with uid " + uid);
            } else {
                data.addPlainObject(object);
            }
        }
        return data;
    }

    public ServiceData getProperties(ModelObject[] objects, String[] names) {
        for (ModelObject object : objects) {
            object.load(names);
        }
        return new ServiceData();
    }

    /** Values are read from the store as they stand, so there is nothing to fetch again. */
    public ServiceData refreshObjects(ModelObject[] objects) {
        return new ServiceData();
    }

    /**
     * numLevels is not read, so only direct referencers are returned, while the real service walks
     * up as many levels as it is given.
     */
    public WhereReferencedResponse whereReferenced(WorkspaceObject[] objects, int numLevels) {
        WhereReferencedResponse response = new WhereReferencedResponse();
        response.serviceData = new ServiceData();
        response.output = new WhereReferencedOutput[objects.length];
        for (int i = 0; i < objects.length; i++) {
            List<WhereReferencedInfo> infos = new ArrayList<>();
            for (Object[] found : referencers(objects[i], null)) {
                WhereReferencedInfo info = new WhereReferencedInfo();
                info.referencer = (WorkspaceObject) found[0];
                info.relation = (String) found[1];
                infos.add(info);
            }
            response.output[i] = new WhereReferencedOutput();
            response.output[i].info = infos.toArray(new WhereReferencedInfo[0]);
        }
        return response;
    }

    /**
     * numLevels is ignored here as well: only direct referencers come back, unlike the real
     * service, which follows the given number of levels.
     */
    public WhereReferencedByRelationNameResponse whereReferencedByRelationName(WhereReferencedByRelationNameInfo[] inputs, int numLevels) {
        WhereReferencedByRelationNameResponse response = new WhereReferencedByRelationNameResponse();
        response.serviceData = new ServiceData();
        response.output = new WhereReferencedByRelationNameOutput[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            List<String> relations = new ArrayList<>();
            for (RelationAndTypesFilter filter : inputs[i].filter) {
                relations.add(filter.relationTypeName);
            }
            List<WhereReferencedByRelationNameOutputInfo> infos = new ArrayList<>();
            for (Object[] found : referencers(inputs[i].object, relations)) {
                WhereReferencedByRelationNameOutputInfo info = new WhereReferencedByRelationNameOutputInfo();
                info.referencer = (WorkspaceObject) found[0];
                infos.add(info);
            }
            response.output[i] = new WhereReferencedByRelationNameOutput();
            response.output[i].info = infos.toArray(new WhereReferencedByRelationNameOutputInfo[0]);
        }
        return response;
    }

    /** Pairs of referencer and relation; relations null takes every relation. */
    private static List<Object[]> referencers(ModelObject target, List<String> relations) {
        List<Object[]> found = new ArrayList<>();
        for (ModelObject object : Store.objects.values()) {
            if (!(object instanceof WorkspaceObject)) {
                continue;
            }
            for (Map.Entry<String, Object> value : object.storedValues().entrySet()) {
                boolean holds = (value.getValue() instanceof ModelObject || value.getValue() instanceof ModelObject[])
                        && Arrays.asList(new Property(value.getValue()).getModelObjectArrayValue()).contains(target);
                if (holds && (relations == null || relations.contains(value.getKey()))) {
                    found.add(new Object[]{object, value.getKey()});
                }
            }
        }
        return found;
    }
}
