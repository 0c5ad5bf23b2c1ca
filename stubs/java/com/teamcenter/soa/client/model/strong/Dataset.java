package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.exceptions.NotLoadedException;

/**
 * Stand-in for the PLM client's dataset, not the real client.
 */
public class Dataset extends WorkspaceObject {
    public Dataset(String uid) {
        super(uid);
    }

    public ModelObject[] get_ref_list() throws NotLoadedException {
        return refs("ref_list", ModelObject.class);
    }
}
