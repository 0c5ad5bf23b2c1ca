package com.teamcenter.services.strong.administration;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PLM preference service, not the real one: the values of the named preferences
 * that the in-memory Store holds.
 */
public class PreferenceManagementService {
    private static final PreferenceManagementService SERVICE = new PreferenceManagementService();

    public static PreferenceManagementService getService(Connection connection) {
        return SERVICE;
    }

    public Map<String, String[]> getPreferences(String[] names) {
        Map<String, String[]> values = new HashMap<>();
        for (String name : names) {
            if (Store.preferences.containsKey(name)) {
                values.put(name, Store.preferences.get(name));
            }
        }
        return values;
    }
}
