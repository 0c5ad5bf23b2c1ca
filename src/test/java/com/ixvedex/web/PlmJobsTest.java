/*
 * Drives /GetDrawingUrl through MockMvc and checks the rows it writes to
 * CHINT_DRAWING_TO_SRM_DETIALS, then calls the BOM roll-up in DefineUtil, the relation walks in
 * RelationUtils and TCSoaUserService directly. Before each test the Store is cleared and given the
 * infodba password, a two-valued CHINT_SRM_URL preference whose second value is a folder in that
 * test's temp directory, and the two saved queries the endpoint looks up. The helpers build items
 * with revision lists, revisions with PDF datasets, and a material revision represented by
 * drawings; rowsByDrawing reads the recorded rows back keyed by drawing number.
 */
package com.ixvedex.web;

import com.ixvedex.web.service.TCSoaUserService;
import com.ixvedex.web.util.DefineUtil;
import com.ixvedex.web.util.RelationUtils;
import com.teamcenter.clientx.Session;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.BOMLine;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.Folder;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.ReleaseStatus;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/** Drawing links from the PLM server, BOM roll-up, relation walks and the user service, on the stand-in filled by each test. */
@SpringBootTest
@AutoConfigureMockMvc
class PlmJobsTest {
    /**
     * One shared status object; a revision counts as released when its release_status_list holds
     * it and unreleased when the list is empty.
     */
    static final ReleaseStatus RELEASED = new ReleaseStatus("released");
    static final DataManagementService DM = DataManagementService.getService(Session.getConnection());

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;
    @TempDir
    File temp;
    /**
     * Local folder the endpoint saves drawings under, renewed for each test inside the fresh temp
     * directory.
     */
    String root;

    @BeforeEach
    void plmServer() {
        Store.clear();
        root = new File(temp, "SRM").getPath();
        Store.passwords.put("infodba", "infodba");
        // The first value is the URL prefix written to FILEURL and the second the folder files are
        // saved in; tests find each file at root plus the URL part after the prefix.
        Store.preferences.put("CHINT_SRM_URL", new String[]{"http://srm.local/files/", root});
        // The material query maps its materialno entry to zt2_MaterialNo on ItemRevision, and the
        // item query maps Item ID to item_id on Item.
        Store.add(new ImanQuery("q-srm", "chint_query_material_srm", ItemRevision.class).entry("materialno", "zt2_MaterialNo"));
        Store.add(new ImanQuery("q-item", "Item ID", Item.class).entry("Item ID", "item_id"));
    }

    static Item item(String itemId) {
        // Starts with an empty revision list so rev can append to it.
        return Store.add(new Item(itemId), "item_id", itemId, "revision_list", new ModelObject[0]);
    }

    /** A revision of the item, appended to its revision list, with a PDF dataset for each file name. */
    static ItemRevision rev(Item item, String revId, boolean released, String source, String... pdfs) {
        // The item id is read back from the stored values so the revision uid, object_string and
        // file ids derive from it, e.g. D1-01/A and D1-01Ad1.pdf.
        String itemId = (String) item.storedValues().get("item_id");
        // Every revision gets WBS W10 and an object name of 图 plus the item id; the zip test
        // expects the bundle name to join the item id and this name.
        ItemRevision rev = Store.add(new ItemRevision(itemId + "/" + revId), "item_id", itemId, "item_revision_id", revId, "object_name", "图" + itemId,
                "object_string", itemId + "/" + revId, "zt2_WBSNo", "W10", "zt2_source", source, "items_tag", item,
                "release_status_list", released ? new ModelObject[]{RELEASED} : new ModelObject[0], "IMAN_specification", new ModelObject[0]);
        for (String pdf : pdfs) {
            addPdf(rev, Store.add(new ImanFile(itemId + revId + pdf, pdf, ("%PDF " + pdf).getBytes())));
        }
        // The stored array is copied, extended and stored again, so revisions keep the order rev
        // was called in and the last call is the last revision of the item.
        List<ModelObject> revisions = new ArrayList<>(Arrays.asList((ModelObject[]) item.storedValues().get("revision_list")));
        revisions.add(rev);
        item.set("revision_list", revisions.toArray(new ModelObject[0]));
        return rev;
    }

    /** Adds to the revision a PDF dataset holding the given references. */
    static void addPdf(ItemRevision rev, ModelObject... refs) {
        // The dataset uid includes the count of datasets already present, so repeated calls on one
        // revision get distinct uids; with no refs it adds a PDF dataset that holds no file.
        List<ModelObject> datasets = new ArrayList<>(Arrays.asList((ModelObject[]) rev.storedValues().get("IMAN_specification")));
        datasets.add(Store.add(new Dataset("ds-" + rev.getUid() + "-" + datasets.size()), "object_type", "PDF", "ref_list", refs));
        rev.set("IMAN_specification", datasets.toArray(new ModelObject[0]));
    }

    static ItemRevision material(String materialNo, ItemRevision... drawings) {
        // The drawings hang off the material through TC_Is_Represented_By, and the material is
        // found by zt2_MaterialNo through the material query.
        return Store.add(new ItemRevision("mat-" + materialNo), "zt2_MaterialNo", materialNo, "TC_Is_Represented_By", drawings);
    }

    /**
     * Rows are keyed by DRAWINGNO, so of two rows with one drawing number only the later one stays
     * in the map.
     */
    Map<String, Map<String, Object>> rowsByDrawing(String sql, Object... args) {
        Map<String, Map<String, Object>> rows = new HashMap<>();
        for (Map<String, Object> row : jdbc.queryForList(sql, args)) {
            rows.put((String) row.get("DRAWINGNO"), row);
        }
        return rows;
    }

    @Test
    void drawingsFetchedFromThePlmServerAreStoredZippedAndRecorded() throws Exception {
        // D3-03 is not released, so only D1-01 and D2-02 are recorded.
        material("M10", rev(item("D1-01"), "A", true, "", "d1.pdf"), rev(item("D2-02"), "B", true, "", "d2a.pdf", "d2b.pdf"),
                rev(item("D3-03"), "C", false, "", "d3.pdf"));
        mvc.perform(get("/GetDrawingUrl").param("factory", "M001").param("wbs", "W10").param("materialno", "M10"));

        Map<String, Map<String, Object>> rows = rowsByDrawing("select * from CHINT_DRAWING_TO_SRM_DETIALS where materialno = 'M10'");
        assertThat(rows.keySet()).containsExactlyInAnyOrder("D1-01", "D2-02");
        // Stored files sit under today's date in year/month/day form without zero padding, then a
        // 36-character UUID folder, then the file name.
        String today = new SimpleDateFormat("yyyy/M/d").format(new Date());
        String single = (String) rows.get("D1-01").get("FILEURL");
        assertThat(single).matches("http://srm\\.local/files/" + today + "/[0-9a-f-]{36}/d1\\.pdf");
        // The URL part after the prefix is the same relative path under root, so the single PDF is
        // on disk with its original content.
        assertThat(new File(root, single.substring("http://srm.local/files/".length()))).hasContent("%PDF d1.pdf");
        String zipped = (String) rows.get("D2-02").get("FILEURL");
        // A revision with two PDFs is stored as one zip named item id, dash, object name.
        assertThat(zipped).endsWith("/D2-02-图D2-02.zip");
        try (ZipFile zip = new ZipFile(new File(root, zipped.substring("http://srm.local/files/".length())))) {
            assertThat(zip.stream().map(e -> e.getName())).containsExactlyInAnyOrder("d2a.pdf", "d2b.pdf");
        }
        // Each new row carries the unsynchronised status text, RELEASED 0 and the request's WBS
        // and factory.
        assertThat(rows.values()).allSatisfy(row -> assertThat(row).containsEntry("URLSTATUS", "未同步").containsEntry("RELEASED", "0")
                .containsEntry("WBS", "W10").containsEntry("FACTORY", "M001"));
    }

    @Test
    void allVersionsAddOnlyTheReleasedRevisionsNotYetRecorded() throws Exception {
        Item d4 = item("D4-04");
        material("M12", rev(d4, "A", true, "", "a.pdf"), rev(d4, "B", true, "", "b.pdf"), rev(d4, "C", false, "", "c.pdf"));
        // Revision A is already recorded for this material, WBS, factory and drawing, so
        // versionall=Y adds only B; C is unreleased, and ordering by code puts the old A row
        // before B.
        jdbc.update("insert into CHINT_DRAWING_TO_SRM_DETIALS(materialno, wbs, revision, factory, drawingno, fileurl) values ('M12', 'W10', 'A', 'M001', 'D4-04', 'old')");
        mvc.perform(get("/GetDrawingUrl").param("factory", "M001").param("wbs", "W10").param("materialno", "M12").param("versionall", "Y"));
        assertThat(jdbc.queryForList("select revision from CHINT_DRAWING_TO_SRM_DETIALS where materialno = 'M12' order by code", String.class)).containsExactly("A", "B");
    }

    @Test
    void aPreferenceWithOneValueIsRefused() throws Exception {
        // With only the URL prefix and no local folder the request answers with the
        // misconfigured-preference text instead of fetching.
        Store.preferences.put("CHINT_SRM_URL", new String[]{"http://srm.local/files/"});
        assertThat(mvc.perform(get("/GetDrawingUrl").param("factory", "M001").param("materialno", "M13")).andReturn().getResponse().getContentAsString())
                .isEqualTo("发生异常：CHINT_SRM_URL首选项配置不正确");
    }

    @Test
    void aPdfWithoutFilesStopsTheFetchAndTheRequestStillAnswers() throws Exception {
        ItemRevision d6 = rev(item("D6-06"), "A", true, "", "d6.pdf");
        // A second PDF dataset with no file; the fetch stops, nothing is recorded, and the
        // response is still an empty JSON array.
        addPdf(d6);
        material("M14", d6);
        mvc.perform(get("/GetDrawingUrl").param("factory", "M001").param("materialno", "M14")).andExpect(content().json("[]"));
        assertThat(rowsByDrawing("select * from CHINT_DRAWING_TO_SRM_DETIALS where materialno = 'M14'")).isEmpty();
    }

    @Test
    void m005PassesOverMissingCompanions() throws Exception {
        // an item id without a dash has no companions
        material("M15", rev(item("E1"), "A", true, "", "e1.pdf"));
        // The path collects materialno from every returned row, and contains requires exactly this
        // list in this order.
        mvc.perform(get("/GetDrawingUrl").param("factory", "M005").param("materialno", "M15")).andExpect(jsonPath("$[*].materialno").value(contains("E1")));
        // a rule's companion that does not exist is passed over, and one whose PDF yields no file is left out
        material("M16", rev(item("E2-07"), "A", true, "", "e2.pdf"));
        // Columns are factory, the drawing's item id prefix, a companion prefix, a depth and a
        // procurement filter; no E8 item exists, so that rule yields nothing.
        jdbc.update("insert into CHINT_DRAWING_TO_SRM_RULE values ('M005', 'E2', 'E8', '0', 'ALL'), ('M005', 'E2', 'E9', '0', 'ALL')");
        ItemRevision e9 = rev(item("E9-07"), "A", true, "", "e9.pdf");
        // E9-07's companion is the target prefix plus the original suffix, and its second PDF
        // holds a file with null content, so E9-07 is left out.
        addPdf(e9, Store.add(new ImanFile("lost", "lost.pdf", null)));
        mvc.perform(get("/GetDrawingUrl").param("factory", "M005").param("materialno", "M16")).andExpect(jsonPath("$[*].materialno").value(contains("E2-07")));
        assertThat(rowsByDrawing("select * from CHINT_DRAWING_TO_SRM_DETIALS where factory = 'M005'").keySet()).containsExactlyInAnyOrder("E1", "E2-07");
    }

    @Test
    void m060BringsCompanionDrawingsAndTheirBomChildrenByRule() throws Exception {
        material("M11", rev(item("D5-05"), "A", true, "", "d5.pdf"));
        // D9 companions take all children to depth 2, while D8 companions take only made children,
        // one level deep.
        jdbc.update("insert into CHINT_DRAWING_TO_SRM_RULE values ('M060', 'D5', 'D9', '2', 'ALL'), ('M060', 'D5', 'D8', '1', '自制')");
        // D9-05's last revision takes every child to two levels, but a bought-in child is not walked into
        Item d9 = item("D9-05");
        // Only B, appended last, is recorded, which is why the URL ends in c9.pdf.
        rev(d9, "A", true, "", "old.pdf");
        ItemRevision c9 = rev(d9, "B", true, "", "c9.pdf");
        ItemRevision k1 = rev(item("K1-01"), "A", true, "自制", "k1.pdf");
        ItemRevision k2 = rev(item("K2-01"), "A", true, "外购", "k2.pdf");
        Store.bom(c9, k1, "1", "");
        // K2 is bought in, so it is recorded itself but its child G2-01 is never reached.
        Store.bom(c9, k2, "1", "");
        Store.bom(k1, rev(item("G1-01"), "A", true, "自制", "g1.pdf"), "1", "");
        Store.bom(k2, rev(item("G2-01"), "A", true, "自制", "g2.pdf"), "1", "");
        // D8-05 takes its made children only, one level deep
        ItemRevision c8 = rev(item("D8-05"), "A", true, "", "c8.pdf");
        Store.bom(c8, rev(item("M1-01"), "A", true, "自制", "m1.pdf"), "1", "");
        Store.bom(c8, rev(item("M2-01"), "A", true, "外购", "m2.pdf"), "1", "");
        // a row already recorded for D9-05/B, with no link yet, is replaced under its code
        jdbc.update("insert into CHINT_DRAWING_TO_SRM_DETIALS(code, materialno, revision, factory, drawingno) values (555, 'D9-05', 'B', 'M060', 'D9-05')");

        mvc.perform(get("/GetDrawingUrl").param("factory", "M060").param("wbs", "W10").param("materialno", "M11"));

        Map<String, Map<String, Object>> rows = rowsByDrawing("select * from CHINT_DRAWING_TO_SRM_DETIALS where factory = 'M060'");
        // D5-05 itself, D9-05 with K1, K2 and K1's child G1, and D8-05 with its made child M1;
        // G2-01 and M2-01 are absent.
        assertThat(rows.keySet()).containsExactlyInAnyOrder("D5-05", "D9-05", "K1-01", "G1-01", "K2-01", "D8-05", "M1-01");
        // Code 555 survives, so the existing row was updated in place; the column comes back as
        // BigDecimal.
        assertThat(rows.get("D9-05")).containsEntry("REVISION", "B").containsEntry("CODE", new java.math.BigDecimal(555));
        assertThat((String) rows.get("D9-05").get("FILEURL")).endsWith("/c9.pdf");
    }

    @Test
    void bomRollUpSumsBoughtInLeavesAndProcessAuxiliaries() throws Exception {
        ItemRevision top = Store.add(new ItemRevision("p"), "zt2_MaterialNo", "P");
        ItemRevision a = Store.add(new ItemRevision("a"), "zt2_MaterialNo", "A");
        ItemRevision b = Store.add(new ItemRevision("b"), "zt2_MaterialNo", "B");
        // zt2_SZFactory and zt2_SZProcuretype are parallel lists: L-1 is made at M001 and bought
        // at M060, L-2 made at M060, L-3 bought at M001 only.
        ItemRevision bought = Store.add(new ItemRevision("l1"), "zt2_MaterialNo", "L-1", "zt2_SZFactory", Arrays.asList("M001", "M060"), "zt2_SZProcuretype", Arrays.asList("自制", "外购"));
        ItemRevision made = Store.add(new ItemRevision("l2"), "zt2_MaterialNo", "L-2", "zt2_SZFactory", Arrays.asList("M060"), "zt2_SZProcuretype", Arrays.asList("自制"));
        ItemRevision otherFactory = Store.add(new ItemRevision("l3"), "zt2_MaterialNo", "L-3", "zt2_SZFactory", Arrays.asList("M001"), "zt2_SZProcuretype", Arrays.asList("外购"));
        Store.bom(top, a, "2", "");
        Store.bom(a, b, "3", "");
        Store.bom(b, bought, "4", "");
        Store.bom(b, made, "5", "");
        // A blank quantity counts as 1 in the result: 2 * 3 * 4 = 24 through a and b, plus 1 here,
        // gives the 25 below.
        Store.bom(top, bought, "", "");
        Store.bom(top, otherFactory, "7", "");
        // b's process revision: level-3 lines count when they are Fu Liao
        ItemRevision process = Store.add(new ItemRevision("pr"), "item_id", "PR-1", "IMAN_METarget", b);
        ItemRevision op = Store.add(new ItemRevision("op"));
        ItemRevision station = Store.add(new ItemRevision("st"));
        Store.bom(process, op, "1", "");
        Store.bom(op, station, "2", "");
        // FL-1 ends at 1.0, the product of the process line quantities 1, 2 and 0.5; FL-2 under
        // the same station is Bu Jian and is left out.
        Store.bom(station, Store.add(new ItemRevision("fl1"), "zt2_MaterialNo", "FL-1"), "0.5", "Fu Liao");
        Store.bom(station, Store.add(new ItemRevision("fl2"), "zt2_MaterialNo", "FL-2"), "9", "Bu Jian");

        // The returned list holds the window at index 0 and its top line at index 1.
        List<Object> window = DefineUtil.openBOMWindow(top);
        BOMLine topLine = (BOMLine) window.get(1);
        Map<String, StructureManagement.ExpandPSData[]> expandMap = DefineUtil.getBomLineTreeNodeSOA(topLine);
        Map<String, Double> materialMap = new HashMap<>();
        // Results collect in materialMap keyed by material number, starting from a quantity of 1.0
        // at the top line.
        DefineUtil.getChildBomMsg(topLine, top, expandMap, materialMap, 1.0);

        // L-1: 2 * 3 * 4 under a and b, and once more straight under the top line
        assertThat(materialMap).containsOnly(Map.entry("L-1", 25.0), Map.entry("FL-1", 1.0));
        // the process BOM's window is closed after its walk
        DefineUtil.closeBOMWindow((BOMWindow) window.get(0));
        assertThat(Store.openWindows).isEmpty();
        // a process line that the expansion left without children adds nothing
        DefineUtil.getProcessBomMsg(topLine, top, new HashMap<>(), materialMap, 1.0, 0);
        // Still two entries, so the empty expansion map added nothing.
        assertThat(materialMap).hasSize(2);
    }

    @Test
    void relationWalks() throws Exception {
        WorkspaceObject factoryNo = Store.add(new WorkspaceObject("fn"), "object_type", "ZT2_FactoryNumber");
        Item design = Store.add(new Item("design"), "object_type", "ZT2_Design3D");
        // The design item is found through its revision, which refers to the factory number under
        // ZT2_FactoryNumber.
        ItemRevision designRev = Store.add(new ItemRevision("design/A"), "object_type", "ZT2_Design3DRevision", "ZT2_FactoryNumber", factoryNo);
        design.set("revision_list", new ModelObject[]{designRev});
        assertThat(RelationUtils.getDesignByFactoryNo(DM, factoryNo)).containsExactly(design);

        Folder factoryFolder = Store.add(new Folder("f1"), "object_type", "ZT2_ProjectFolder", "object_string", "出厂编号", "contents", new ModelObject[]{factoryNo});
        Folder startFolder = Store.add(new Folder("f2"), "object_type", "ZT2_ProjectFolder", "object_string", "项目启动", "contents", new ModelObject[]{factoryFolder});
        // f3 also holds the factory number, but no project item references it.
        Store.add(new Folder("f3"), "object_type", "ZT2_ProjectFolder", "object_string", "其他", "contents", new ModelObject[]{factoryNo});
        Folder execute = Store.add(new Folder("f4"), "object_type", "ZT2_ProjectFolder", "object_string", "项目执行");
        Item project = Store.add(new Item("pi"), "object_type", "ZT2_ProjectItem", "IMAN_reference", new ModelObject[]{startFolder, execute});
        // The project is reached by its IMAN_reference folder f2, which contains f1, which holds
        // the factory number.
        assertThat(RelationUtils.getItemByFactoryNo(DM, factoryNo)).containsExactly(project);

        Folder drawings = Store.add(new Folder("f5"), "object_type", "ZT2_ProjectFolder", "object_string", "电气图纸", "contents", new ModelObject[]{design});
        execute.set("contents", new ModelObject[]{drawings});
        ItemRevision v2 = Store.add(new ItemRevision("design/V2"), "item_revision_id", "V2", "release_status_list", new ModelObject[]{RELEASED});
        ItemRevision v3 = Store.add(new ItemRevision("design/V3"), "item_revision_id", "V3", "release_status_list", new ModelObject[]{RELEASED});
        ItemRevision v4 = Store.add(new ItemRevision("design/V4"), "item_revision_id", "V4", "release_status_list", new ModelObject[0]);
        design.set("revision_list", new ModelObject[]{v2, v3, v4});
        // The project given twice yields its design's revision twice; V3 is the last released
        // revision, since V4 has no release status.
        assertThat(RelationUtils.getDesignRevisionByItems(DM, Arrays.asList(project, project))).containsExactly(v3, v3);
    }

    @Test
    void userServiceCalls() {
        // Each registered method maps its arguments to the answer; openByPass and closeByPass
        // reach ITK_server_bypass with true and false.
        Store.userMethods.put("ITK_server_bypass", new Store.UserMethod(new int[]{8}, 8, args -> "bypass " + args[0]));
        // 21 reaches the method as text and is doubled, giving x=42.
        Store.userMethods.put("CHINT_scale", new Store.UserMethod(new int[]{8, 5}, 8, args -> args[0] + "=" + Integer.parseInt(args[1]) * 2));
        Store.userMethods.put("CHINT_fail", new Store.UserMethod(new int[]{}, 8, args -> {
            throw new IllegalStateException("refused");
        }));
        assertThat(TCSoaUserService.openByPass(Session.getConnection())).isEqualTo("bypass true");
        assertThat(TCSoaUserService.closeByPass(Session.getConnection())).isEqualTo("bypass false");
        assertThat(TCSoaUserService.callUserSerivce(Session.getConnection(), "CHINT_scale", new Object[]{"x", 21})).isEqualTo("x=42");
        // a method that fails on the server leaves the result unset
        assertThat(TCSoaUserService.callUserSerivce(Session.getConnection(), "CHINT_fail", new Object[0])).isNull();
    }
}
