package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

/**
 * Stand-in for the PLM client's class, not the real client: a logged-in user.
 */
public class User extends ModelObject {
    public User(String uid) {
        super(uid);
    }
}
