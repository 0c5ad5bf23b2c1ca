package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.exceptions.NotLoadedException;

/**
 * Stand-in for the PLM client's item revision, not the real client.
 */
public class ItemRevision extends WorkspaceObject {
    public ItemRevision(String uid) {
        super(uid);
    }

    public String get_item_id() throws NotLoadedException {
        return getPropertyDisplayableValue("item_id");
    }

    public String get_item_revision_id() throws NotLoadedException {
        return getPropertyDisplayableValue("item_revision_id");
    }

    public Item get_items_tag() throws NotLoadedException {
        Item[] items = refs("items_tag", Item.class);
        return items.length == 0 ? null : items[0];
    }

    public ReleaseStatus[] get_release_status_list() throws NotLoadedException {
        return refs("release_status_list", ReleaseStatus.class);
    }
}
