package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

/**
 * Stand-in for the PLM client's BOM line, not the real client: one occurrence of a revision in an
 * open BOM window, with its bl_quantity and bl_occ_type.
 */
public class BOMLine extends ModelObject {
    private final ItemRevision revision;

    public BOMLine(String uid, ItemRevision revision, String quantity, String occType) {
        super(uid);
        this.revision = revision;
        set("bl_quantity", quantity);
        set("bl_occ_type", occType);
    }

    public ItemRevision revision() {
        return revision;
    }
}
