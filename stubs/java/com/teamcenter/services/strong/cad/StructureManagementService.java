package com.teamcenter.services.strong.cad;

import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CloseBOMWindowsResponse;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsInfo;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsOutput;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsResponse;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.ExpandPSAllLevelsInfo;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.ExpandPSAllLevelsOutput;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.ExpandPSAllLevelsPref;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.ExpandPSAllLevelsResponse;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.ExpandPSData;
import com.teamcenter.services.strong.cad._2008_06.StructureManagement.SaveBOMWindowsResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMLine;
import com.teamcenter.soa.client.model.strong.BOMWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the PLM structure service, not the real one: a BOM window's lines are built from the
 * structures of the in-memory Store. Expanding all levels gives one output for every line below the
 * parent lines and for the parents themselves, leaves with no children.
 */
public class StructureManagementService {
    private static final StructureManagementService SERVICE = new StructureManagementService();

    /**
     * One shared instance is returned and the connection is ignored, unlike the real getService,
     * which gives the service bound to that connection.
     */
    public static StructureManagementService getService(Connection connection) {
        return SERVICE;
    }

    public CreateBOMWindowsResponse createBOMWindows(CreateBOMWindowsInfo[] infos) {
        CreateBOMWindowsResponse response = new CreateBOMWindowsResponse();
        response.serviceData = new ServiceData();
        response.output = new CreateBOMWindowsOutput[infos.length];
        for (int i = 0; i < infos.length; i++) {
            response.output[i] = new CreateBOMWindowsOutput();
            response.output[i].bomWindow = new BOMWindow(UUID.randomUUID().toString());
            Store.openWindows.add(response.output[i].bomWindow.getUid());
            response.output[i].bomLine = new BOMLine(UUID.randomUUID().toString(), infos[i].itemRev, "", "");
        }
        return response;
    }

    /**
     * Neither pref nor info.excludeFilter is read here, so every level is always expanded; the
     * real service applies them to decide what the expansion returns.
     */
    public ExpandPSAllLevelsResponse expandPSAllLevels(ExpandPSAllLevelsInfo info, ExpandPSAllLevelsPref pref) {
        List<ExpandPSAllLevelsOutput> outputs = new ArrayList<>();
        for (BOMLine parent : info.parentBomLines) {
            expand(parent, outputs);
        }
        ExpandPSAllLevelsResponse response = new ExpandPSAllLevelsResponse();
        response.serviceData = new ServiceData();
        response.output = outputs.toArray(new ExpandPSAllLevelsOutput[0]);
        return response;
    }

    private static ExpandPSData data(BOMLine line) {
        ExpandPSData data = new ExpandPSData();
        data.bomLine = line;
        data.itemRevOfBOMLine = line.revision();
        return data;
    }

    private static void expand(BOMLine line, List<ExpandPSAllLevelsOutput> outputs) {
        List<ExpandPSData> children = new ArrayList<>();
        for (Store.Occurrence occurrence : Store.structures.getOrDefault(line.revision().getUid(), Collections.emptyList())) {
            children.add(data(new BOMLine(UUID.randomUUID().toString(), occurrence.child, occurrence.quantity, occurrence.occType)));
        }
        ExpandPSAllLevelsOutput output = new ExpandPSAllLevelsOutput();
        output.parent = data(line);
        output.children = children.toArray(new ExpandPSData[0]);
        outputs.add(output);
        for (ExpandPSData child : children) {
            expand(child.bomLine, outputs);
        }
    }

    /** Lines are never changed here, so there is nothing to save. */
    public SaveBOMWindowsResponse saveBOMWindows(BOMWindow[] windows) {
        SaveBOMWindowsResponse response = new SaveBOMWindowsResponse();
        response.serviceData = new ServiceData();
        return response;
    }

    public CloseBOMWindowsResponse closeBOMWindows(BOMWindow[] windows) {
        for (BOMWindow window : windows) {
            Store.openWindows.remove(window.getUid());
        }
        CloseBOMWindowsResponse response = new CloseBOMWindowsResponse();
        response.serviceData = new ServiceData();
        return response;
    }
}
