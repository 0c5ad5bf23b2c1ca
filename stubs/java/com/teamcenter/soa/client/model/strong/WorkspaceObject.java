package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.exceptions.NotLoadedException;

/**
 * Stand-in for the PLM client's workspace object, not the real client.
 */
public class WorkspaceObject extends ModelObject {
    public WorkspaceObject(String uid) {
        super(uid);
    }

    public String get_object_type() throws NotLoadedException {
        return getPropertyDisplayableValue("object_type");
    }

    public String get_object_string() throws NotLoadedException {
        return getPropertyDisplayableValue("object_string");
    }

    public String get_object_name() throws NotLoadedException {
        return getPropertyDisplayableValue("object_name");
    }
}
