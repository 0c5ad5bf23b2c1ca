package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.exceptions.NotLoadedException;

/**
 * Stand-in for the PLM client's item, not the real client.
 */
public class Item extends WorkspaceObject {
    public Item(String uid) {
        super(uid);
    }

    public ModelObject[] get_revision_list() throws NotLoadedException {
        return refs("revision_list", ModelObject.class);
    }

    public ModelObject[] get_IMAN_reference() throws NotLoadedException {
        return refs("IMAN_reference", ModelObject.class);
    }
}
