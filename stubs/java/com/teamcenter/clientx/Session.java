package com.teamcenter.clientx;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.strong.User;

/**
 * Stand-in for the PLM client's session, not the real client: login checks the users of the
 * in-memory Store.
 */
public class Session {
    private static final Connection CONNECTION = new Connection();

    /**
     * The host is ignored, unlike the real session, which connects to it.
     */
    public Session(String host) {
    }

    /** The user when the password is the stored one, else null. */
    public User login2(String user, String password) {
        return password != null && password.equals(Store.passwords.get(user)) ? new User(user) : null;
    }

    public static Connection getConnection() {
        return CONNECTION;
    }
}
