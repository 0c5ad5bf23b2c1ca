package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.exceptions.NotLoadedException;

/**
 * Stand-in for the PLM client's folder, not the real client.
 */
public class Folder extends WorkspaceObject {
    public Folder(String uid) {
        super(uid);
    }

    public WorkspaceObject[] get_contents() throws NotLoadedException {
        return refs("contents", WorkspaceObject.class);
    }
}
