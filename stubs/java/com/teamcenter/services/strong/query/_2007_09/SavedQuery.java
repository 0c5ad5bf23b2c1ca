package com.teamcenter.services.strong.query._2007_09;

import com.teamcenter.soa.client.model.strong.ImanQuery;

/**
 * Stand-in for the PLM saved query structures, not the real ones: a query's input and its results.
 */
public class SavedQuery {
    public static class QueryInput {
        public ImanQuery query;
        public String[] entries;
        public String[] values;
        public int maxNumToReturn;
    }

    public static class QueryResults {
        public String[] objectUIDS;
    }

    public static class SavedQueriesResponse {
        public QueryResults[] arrayOfResults;
    }
}
