/*
 * Posts JSON bodies and query parameters to the quotation, tooling, SAP-result, ECR, SRM-query and
 * drawing-link endpoints through MockMvc, then checks the database with JdbcTemplate. A
 * MockWebServer is started in the DynamicPropertySource hook, before the context exists, and its
 * path is published as msg.url so the message sender posts to it. Tests queue its responses and
 * read what it received, and it is shut down after all tests. srmRow inserts drawing-link rows
 * with chosen codes so each check can tell which row an endpoint picked; compareVersionsRules
 * calls QuotationService directly, without the Spring context.
 */
package com.ixvedex.web;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.ixvedex.web.service.QuotationService;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.mockwebserver.SocketPolicy;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/** Quotation, tooling, SAP-result, ECR, SRM and drawing-link requests over HTTP, on H2, with the message gateway on a local server. */
@SpringBootTest
@AutoConfigureMockMvc
class QuotationJobsTest {
    /**
     * Static because the DynamicPropertySource hook must start it before any test instance exists.
     */
    static final MockWebServer GATEWAY = new MockWebServer();

    @DynamicPropertySource
    static void gateway(DynamicPropertyRegistry registry) throws IOException {
        GATEWAY.start();
        registry.add("msg.url", () -> GATEWAY.url("/api/feishu/Message/sendMessages").toString());
    }

    @AfterAll
    static void stop() throws IOException {
        GATEWAY.shutdown();
    }

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;

    /**
     * Returns the response body whatever the status, so tests assert on its text or on the
     * database afterwards.
     */
    String send(String path, Object body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body.toString()))
                .andReturn().getResponse().getContentAsString();
    }

    void srmRow(int code, String materialno, String wbs, String revision, String factory, String factoryno) {
        // Every row gets procure type P and a file URL ending in its code, so a returned fileurl
        // names the row it came from.
        jdbc.update("insert into CHINT_DRAWING_TO_SRM_DETIALS(code, materialno, wbs, revision, factory, factoryno, procuretype, fileurl) values (?,?,?,?,?,?,'P',?)",
                code, materialno, wbs, revision, factory, factoryno, "http://srm/" + code);
    }

    @Test
    void savesAQuotationWithARowPerMaterialLine() throws Exception {
        // The body nests groups, then categories, then material lines; each line becomes one
        // detail row that carries its group and the header's total price.
        JSONArray lines = JSONArray.of(JSONObject.of("Matcatname", "硅钢片", "no", "1", "unitprice", "10"), JSONObject.of("Matcatname", "铜线", "no", "2"));
        JSONArray groups = JSONArray.of(
                JSONObject.of("matgroup", "G1", "matcategory", JSONArray.of(JSONObject.of("matcname", "C1", "Matslist", lines))),
                JSONObject.of("matgroup", "G2", "matcategory", JSONArray.of(JSONObject.of("matcname", "C2", "Matslist", JSONArray.of(JSONObject.of("Matcatname", "油", "no", "3"))))));
        send("/saveQuotation", JSONObject.of("tennumber", "T-3", "proname", "P3", "totalprice", "999", "materialdet", groups));

        // These table names contain spaces, so the names and their lower-case columns must be
        // quoted.
        Map<String, Object> header = jdbc.queryForMap("select * from \"CHINT_ QUOTATION_TITLE_TEMPLATE\" where \"tennumber\" = 'T-3'");
        assertThat(header.get("state")).isEqualTo("未创建");
        // The receive time is stored as today's date in ISO text.
        assertThat(header.get("rectime")).isEqualTo(LocalDate.now().toString());
        List<Map<String, Object>> details = jdbc.queryForList("select * from \"CHINT_ QUOTATION_ DETAILS_TEMPLATE\" where \"tennumber\" = 'T-3' order by \"no\"");
        assertThat(details).extracting(d -> d.get("matcatname")).containsExactly("硅钢片", "铜线", "油");
        assertThat(details).extracting(d -> d.get("matgroup")).containsExactly("G1", "G1", "G2");
        assertThat(details).allMatch(d -> "999".equals(d.get("totalprice")));
    }

    @Test
    void savesAToolingRequestNotYetDesigned() throws Exception {
        // The state in the request is overridden; the row is stored in the not-yet-designed state.
        send("/saveGzxq", JSONObject.of("instanceId", "GZ-4", "toolname", "夹具", "state", "已设计"));
        assertThat(jdbc.queryForMap("select TOOLNAME, STATE from \"CHINT_ FROCK\" where INSTANCEID = 'GZ-4'"))
                .containsEntry("TOOLNAME", "夹具").containsEntry("STATE", "未设计");
    }

    @Test
    void sapResultsPostTheMessageOnlyWhenTheBatchIsDone() throws Exception {
        // Batch B5 has two rows and B6 one, so the message for a batch can only go out once all
        // its rows have results.
        jdbc.update("insert into CHINT_BOM_TO_SAP_DETIALS(batchnumber, puid) values ('B5', 'p1'), ('B5', 'p2'), ('B6', 'p3')");
        JSONObject first = JSONObject.of("result", JSONArray.of(JSONObject.of("batchnumber", "B5", "puid", "p1", "status", "S", "message", "ok")));
        assertThat(send("/saveSapResult", first)).contains("成功");
        // No request reached the gateway yet, since p2 of B5 had no result.
        assertThat(GATEWAY.getRequestCount()).isZero();
        assertThat(jdbc.queryForMap("select STATUS, PLMSTATUS, PLMSENDFINISHTIME from CHINT_BOM_TO_SAP_DETIALS where puid = 'p1'"))
                .containsEntry("STATUS", "S").containsEntry("PLMSTATUS", "已处理数据").doesNotContainEntry("PLMSENDFINISHTIME", null);

        // Queued before the call that completes B5, so the post gets an answer.
        GATEWAY.enqueue(new MockResponse().setBody("sent"));
        send("/saveSapResult", JSONObject.of("result", JSONArray.of(JSONObject.of("batchnumber", "B5", "puid", "p2", "status", "E"))));
        // takeRequest waits up to five seconds and returns null on timeout, which would fail the
        // next line.
        RecordedRequest message = GATEWAY.takeRequest(5, TimeUnit.SECONDS);
        assertThat(message.getPath()).isEqualTo("/api/feishu/Message/sendMessages");
        assertThat(JSONObject.parseObject(message.getBody().readUtf8()).getString("content")).isEqualTo("项目BOM传递测试完成，测试用");

        // a failed post is answered as a failure, after the rows are written
        GATEWAY.enqueue(new MockResponse().setBody("sent").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // B6 completes with its only row, the gateway drops the connection during the body, and
        // the endpoint answers with the exception text.
        assertThat(send("/saveSapResult", JSONObject.of("result", JSONArray.of(JSONObject.of("batchnumber", "B6", "puid", "p3", "status", "S"))))).startsWith("发生异常");
        // p3 is already marked processed, so the row update is not undone by the failed post.
        assertThat(jdbc.queryForObject("select PLMSTATUS from CHINT_BOM_TO_SAP_DETIALS where puid = 'p3'", String.class)).isEqualTo("已处理数据");
    }

    @Test
    void savesAnEcrFormWithItsListsJoined() throws Exception {
        JSONObject execution = new JSONObject();
        for (String part : new String[]{"design", "tech", "quality", "produce", "purchase", "customnotice", "finaprice"}) {
            // All seven sections get a principal and two files, stored joined with semicolons,
            // e.g. design-1;design-2.
            execution.put(part, JSONObject.of(part + "principal", part + "-负责人", part + "files", JSONArray.of(JSONObject.of(part + "file", part + "-1"), JSONObject.of(part + "file", part + "-2"))));
        }
        JSONObject form = JSONObject.of("applyno", "ECR-6", "changeres", JSONArray.of(JSONObject.of("changere", "a"), JSONObject.of("changere", "b")), "changeexecution", execution);
        send("/saveECRInfo", form);
        Map<String, Object> row = jdbc.queryForMap("select * from CHINT_ECR_FROM_OA where APPLYNO = 'ECR-6'");
        assertThat(row).containsEntry("CHANGERE", "a;b").containsEntry("DESIGNFILE", "design-1;design-2")
                .containsEntry("PURCHASEYPRINCIPAL", "purchase-负责人").containsEntry("STATUS", "已接收");
        assertThat(row.get("RECEIPTTIME")).isNotNull();

        // Without changeexecution the save fails with the exception text and no row is written for
        // the new apply number.
        form.remove("changeexecution");
        form.put("applyno", "ECR-6b");
        assertThat(send("/saveECRInfo", form)).startsWith("发生异常：");
        assertThat(jdbc.queryForObject("select count(*) from CHINT_ECR_FROM_OA where APPLYNO = 'ECR-6b'", Integer.class)).isZero();
    }

    @Test
    void querySrmAnswersTheNewestRow() throws Exception {
        srmRow(701, "M7", "W7", "V1", "M060", null);
        srmRow(702, "M7", "W7", "V2", "M060", null);
        // 701 and 703 share V1; without a version the answer takes row 703, the highest code, and
        // not V2.
        srmRow(703, "M7", "W7", "V1", "M060", null);
        mvc.perform(get("/querySRM").param("wbsno", "W7").param("materialno", "M7"))
                .andExpect(jsonPath("$.code").value("1")).andExpect(jsonPath("$.factory").value("M060"))
                .andExpect(jsonPath("$.lists[0].version").value("V1")).andExpect(jsonPath("$.lists[0].fileurl").value("http://srm/703"));
        // Asking for V2 picks row 702.
        mvc.perform(get("/querySRM").param("wbsno", "W7").param("materialno", "M7").param("version", "V2"))
                .andExpect(jsonPath("$.lists[0].fileurl").value("http://srm/702"));
        // An empty materialno is answered with code -1 and its message.
        mvc.perform(get("/querySRM").param("wbsno", "W7").param("materialno", ""))
                .andExpect(content().json("{\"code\":-1,\"msg\":\"materialno不能为空！\"}"));
    }

    @Test
    void drawingUrlsFromTheDatabase() throws Exception {
        srmRow(801, "M8", "W8", "V9", "M060", null);
        srmRow(802, "M8", "W8", "V10", "M060", null);
        srmRow(803, "M8", "W8", "V2", "M060", null);
        // versionall=Y also asks the PLM server for released revisions not yet recorded: it holds none here
        Store.clear();
        Store.passwords.put("infodba", "infodba");
        Store.preferences.put("CHINT_SRM_URL", new String[]{"http://srm/", "/data/SRM"});
        Store.add(new ImanQuery("q1", "chint_query_material_srm", ItemRevision.class).entry("materialno", "zt2_MaterialNo"));
        // WBS other matches none of the rows, yet all three M8 rows come back in code order.
        mvc.perform(get("/GetDrawingUrl").param("factory", "M060").param("wbs", "other").param("materialno", "M8").param("versionall", "Y"))
                .andExpect(jsonPath("$[*].revision").value(org.hamcrest.Matchers.contains("V9", "V10", "V2")));
        // With a revision given, only row 801 matches.
        mvc.perform(get("/GetDrawingUrl").param("factory", "M060").param("wbs", "W8").param("materialno", "M8").param("revision", "V9"))
                .andExpect(jsonPath("$[*].code").value(org.hamcrest.Matchers.contains(801)));
        // Without versionall or revision one row comes back: 802, because V10 is above V9 and V2
        // by compareVersions, whereas text order would put V9 first.
        mvc.perform(get("/GetDrawingUrl").param("factory", "M060").param("wbs", "other").param("materialno", "M8"))
                .andExpect(jsonPath("$[*].fileurl").value(org.hamcrest.Matchers.contains("http://srm/802")));
    }

    @Test
    void procurementDrawingsFallBackThenKeepTheHighest() throws Exception {
        srmRow(901, "M9", "W9", "V1", "M060", "F1");
        srmRow(902, "M9", "W9", "V3", "M060", "F2");
        srmRow(903, "M9", "W9", "V2", "M060", "F2");
        // No row has factory number F9, and the row matching V1 is returned.
        mvc.perform(get("/GetProcure").param("wbs", "W9").param("materialno", "M9").param("version", "V1").param("factory", "M060").param("factoryno", "F9"))
                .andExpect(jsonPath("$[*].code").value(org.hamcrest.Matchers.contains(901)));
        // F1 and V7 together match no row, so all three M9 rows come back in code order.
        mvc.perform(get("/GetProcure").param("wbs", "W9").param("materialno", "M9").param("version", "V7").param("factory", "M060").param("factoryno", "F1"))
                .andExpect(jsonPath("$[*].code").value(org.hamcrest.Matchers.contains(901, 902, 903)));
        // Without a version, of the two F2 rows only V3, the higher, is kept.
        mvc.perform(get("/GetProcure").param("wbs", "W9").param("materialno", "M9").param("factory", "M060").param("factoryno", "F2"))
                .andExpect(jsonPath("$[*].revision").value(org.hamcrest.Matchers.contains("V3")));
    }

    @Test
    void compareVersionsRules() {
        QuotationService service = new QuotationService();
        // Majors compare as numbers, so 10 beats 9; V2.1 against V2.10 compares minor 1 with 10.
        assertThat(service.compareVersions("V10", "V9")).isPositive();
        assertThat(service.compareVersions("V2.1", "V2")).isPositive();
        assertThat(service.compareVersions("V2.1", "V2.10")).isNegative();
        // The leading V is optional, and V3 sorts below V3.0.
        assertThat(service.compareVersions("3", "V3")).isZero();
        assertThat(service.compareVersions("V3", "V3.0")).isNegative();
        // outside the V<major>.<minor> form the order is the text's
        assertThat(service.compareVersions("A", "B")).isNegative();
        // V9a falls outside the form, so text order applies and V10 comes first because 1 sorts
        // before 9.
        assertThat(service.compareVersions("V10", "V9a")).isNegative();
    }
}
