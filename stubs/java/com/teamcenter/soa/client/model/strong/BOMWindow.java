package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

/**
 * Stand-in for the PLM client's class, not the real client: an open BOM window.
 */
public class BOMWindow extends ModelObject {
    public BOMWindow(String uid) {
        super(uid);
    }
}
