package com.teamcenter.services.strong.query;

import com.teamcenter.services.strong.query._2006_03.SavedQuery.GetSavedQueriesResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.SavedQueryObject;
import com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput;
import com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryResults;
import com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ImanQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PLM saved query service, not the real one: the saved queries are the ImanQuery
 * objects of the in-memory Store, and a query finds the stored objects whose properties hold the
 * given entry values.
 */
public class SavedQueryService {
    private static final SavedQueryService SERVICE = new SavedQueryService();

    /**
     * One shared instance is returned and the connection is ignored, unlike the real getService,
     * which gives the service bound to the connection passed in.
     */
    public static SavedQueryService getService(Connection connection) {
        return SERVICE;
    }

    public GetSavedQueriesResponse getSavedQueries() {
        List<SavedQueryObject> queries = new ArrayList<>();
        for (ModelObject object : Store.objects.values()) {
            if (object instanceof ImanQuery) {
                SavedQueryObject saved = new SavedQueryObject();
                saved.query = (ImanQuery) object;
                saved.name = saved.query.name();
                queries.add(saved);
            }
        }
        GetSavedQueriesResponse response = new GetSavedQueriesResponse();
        response.queries = queries.toArray(new SavedQueryObject[0]);
        return response;
    }

    public SavedQueriesResponse executeSavedQueries(QueryInput[] inputs) {
        SavedQueriesResponse response = new SavedQueriesResponse();
        response.arrayOfResults = new QueryResults[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            List<String> uids = new ArrayList<>();
            for (ModelObject object : Store.objects.values()) {
                if (uids.size() < inputs[i].maxNumToReturn && inputs[i].query.matches(object, inputs[i].entries, inputs[i].values)) {
                    uids.add(object.getUid());
                }
            }
            response.arrayOfResults[i] = new QueryResults();
            response.arrayOfResults[i].objectUIDS = uids.toArray(new String[0]);
        }
        return response;
    }
}
