package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

/**
 * Stand-in for the PLM client's class, not the real client: a release status.
 */
public class ReleaseStatus extends ModelObject {
    public ReleaseStatus(String uid) {
        super(uid);
    }
}
