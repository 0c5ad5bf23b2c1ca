package com.teamcenter.services.strong.query._2006_03;

import com.teamcenter.soa.client.model.strong.ImanQuery;

/**
 * Stand-in for the PLM saved query structures, not the real ones: the list of saved queries.
 */
public class SavedQuery {
    public static class SavedQueryObject {
        public ImanQuery query;
        public String name;
    }

    public static class GetSavedQueriesResponse {
        public SavedQueryObject[] queries;
    }
}
