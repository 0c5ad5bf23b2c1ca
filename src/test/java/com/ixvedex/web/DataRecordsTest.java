/*
 * Runs the Spring context against H2 and checks each IDataMapper statement by reading rows back
 * through JdbcTemplate, so mapper results are compared with raw columns. The database tests insert
 * their own rows under keys such as NW-1, PRJ-1 or S1, and materialRecords takes fresh codes from
 * queryMaxCode. The last test checks JsonDateSerializer on its own, including four threads at
 * once.
 */
package com.ixvedex.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.ixvedex.web.bean.MaterialBean;
import com.ixvedex.web.bean.ScheduleInfoBean;
import com.ixvedex.web.bean.TaskInfoBean;
import com.ixvedex.web.bean.getproject.DB_PRODUCT;
import com.ixvedex.web.bean.getproject.DB_PROJECT;
import com.ixvedex.web.bean.getproject.DB_TASK;
import com.ixvedex.web.bean.getproject.ProjectInfoBean;
import com.ixvedex.web.mapper.IDataMapper;
import com.ixvedex.web.mapper.pojo.ScheduleTaskInfo;
import com.ixvedex.web.mapper.pojo.UNV8_category_set;
import com.ixvedex.web.mapper.pojo.UNV8_part_reserve;
import com.ixvedex.web.util.JsonDateSerializer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;

/** Material records, project sync, part reserve, schedule tasks and JSON dates through IDataMapper as Spring hands it in, on H2. */
@SpringBootTest
class DataRecordsTest {
    @Autowired
    IDataMapper dataMapper;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    ObjectMapper objectMapper;

    /**
     * Only code, goods code and PUID vary between these materials; the fixed Time lets the stored
     * timestamp be compared.
     */
    MaterialBean material(int code, String goodsCode, String puid) {
        MaterialBean bean = new MaterialBean("PC", goodsCode, "铜排", "PCS", "M060", "BP1", "SP", "TR", "1", code, puid, "规格");
        bean.setTime("2026-12-12 10:20:30");
        return bean;
    }

    @Test
    void materialRecords() {
        // Each queryMaxCode call hands out the next code, so a second call gives one more; code
        // and code + 1 are then this test's rows.
        int code = dataMapper.queryMaxCode();
        assertThat(dataMapper.queryMaxCode()).isEqualTo(code + 1);

        // Creates the row with only a code and a time. updateMaterial then fills it, leaving
        // P_STATUS and Specification null.
        dataMapper.addMaterialNoCode(code, "2026-12-12 08:00:00");
        MaterialBean update = material(code, "G-1", "PU-1");
        dataMapper.updateMaterial(update);
        Map<String, Object> row = jdbc.queryForMap("select * from CHINT_MATERIAL where \"Code\" = ?", code);
        assertThat(row).containsEntry("PUID", "PU-1").containsEntry("Condition", "已通过").containsEntry("P_STATUS", null).containsEntry("Specification", null);
        // Compared by prefix, so any fractional seconds after the time do not matter.
        assertThat(row.get("Time").toString()).startsWith("2026-12-12 10:20:30");

        update.setPuid("PU-2");
        update.setSpecification("新规格");
        // updateMaterial2 writes Specification and sets P_STATUS to 0 but leaves PUID alone, so
        // PU-2 never reaches the row.
        dataMapper.updateMaterial2(update);
        assertThat(jdbc.queryForMap("select * from CHINT_MATERIAL where \"Code\" = ?", code))
                .containsEntry("PUID", "PU-1").containsEntry("P_STATUS", "0").containsEntry("Specification", "新规格");

        dataMapper.insertMaterial(material(code + 1, "G-1", "PU-3"));
        // updateMaterialInfo picks the row by code and writes Info.
        dataMapper.updateMaterialInfo("已同步", code + 1);
        assertThat(jdbc.queryForMap("select \"Info\", P_STATUS, \"Condition\" from CHINT_MATERIAL where \"Code\" = ?", code + 1))
                .containsEntry("Info", "已同步").containsEntry("P_STATUS", "0").containsEntry("Condition", "已通过");
        MaterialBean read = dataMapper.queryMaterial(code + 1).get(0);
        // queryMaterial does not read the specification back, so the expected text is the written
        // bean's toString with 规格 replaced by null.
        assertThat(read.toString()).isEqualTo(material(code + 1, "G-1", "PU-3").toString().replace("规格", "null"));

        assertThat(dataMapper.queryCodeByGoodsCode("G-1")).isEqualTo(code + 1);
        assertThat(dataMapper.queryCodeByPUID("PU-1")).isEqualTo(code);
        // A PUID with no row gives 0, not null or an exception.
        assertThat(dataMapper.queryCodeByPUID("PU-9")).isZero();
    }

    @Test
    void projectSync() throws Exception {
        // One project holding one WBS, one network, two tasks and one product. The unknown "extra"
        // key checks that unknown fields are ignored.
        String json = "{\"project\":[{\"projectName\":\"110kV站\",\"projectNo\":\"PN-1\",\"projectState\":\"执行\",\"state\":\"1\",\"projectManager\":\"王五\","
                + "\"projectYN\":\"Y\",\"planYN\":\"N\",\"isImportant\":\"Y\",\"time\":\"2026-12-12 09:00:00\",\"extra\":1,"
                + "\"WBS\":[{\"WBSName\":\"主变\",\"WBSNo\":\"WBS-1\",\"netWork\":[{\"netWorkNo\":\"NW-1\",\"netWorkName\":\"网络\",\"deliveryDate\":\"2027-01-31\",\"number\":\"2\",\"factory\":\"M060\","
                + "\"task\":[{\"activeName\":\"设计\",\"activeNo\":\"0010\",\"plansStart\":\"2026-12-01\",\"plansEnd\":\"2026-12-20\"},{\"activeName\":\"生产\",\"activeNo\":\"0020\"}],"
                + "\"product\":[{\"materialNo\":\"M-1\",\"materialName\":\"变压器\",\"quantity\":\"2\",\"factoryNo\":\"F-1\"}]}]}]}]}";
        ProjectInfoBean info = objectMapper.readValue(json, ProjectInfoBean.class);
        // Flattens the tree into the project, task and product lists that the loops below insert.
        info.initDBData();
        for (DB_PROJECT project : info.getDb_projects()) {
            dataMapper.addProjectData(project);
        }
        // A stale task for NW-1 is inserted and removed first, so only 0010 and 0020 remain
        // afterwards.
        dataMapper.addTaskData(new DB_TASK("NW-1", "旧", "0000", null, null));
        dataMapper.removeTaskData("NW-1");
        for (DB_TASK task : info.getDb_tasks()) {
            dataMapper.addTaskData(task);
        }
        // Products for NW-1 are cleared before the new ones go in, as the tasks were.
        dataMapper.removeProductData("NW-1");
        for (DB_PRODUCT product : info.getDb_products()) {
            dataMapper.addProductData(product);
        }

        DB_PROJECT project = dataMapper.queryProject("NW-1").get(0);
        assertThat(Arrays.asList(project.getProjectName(), project.getProjectNo(), project.getWBSNo(), project.getNetWorkName(), project.getDeliveryDate(),
                project.getNumber(), project.getFactory(), project.getState(), project.getProjectManager(), project.getProjectYN(), project.getPlanYN(), project.getIsImportant()))
                .containsExactly("110kV站", "PN-1", "WBS-1", "网络", "2027-01-31", "2", "M060", "1", "王五", "Y", "N", "Y");
        assertThat(jdbc.queryForList("select ACTIVENO from CHINT_PM_TASK where NETWORKNO = 'NW-1' order by ACTIVENO", String.class)).containsExactly("0010", "0020");
        // The product JSON gives no unit, yet the row holds 台, so the unit is filled in on the way
        // to the table.
        assertThat(jdbc.queryForMap("select UNIT, FACTORYNO from CHINT_PM_PRODUCT where NETWORKNO = 'NW-1'")).containsEntry("UNIT", "台").containsEntry("FACTORYNO", "F-1");

        // Changes state, date and factory on the network's row; DATE is then compared by prefix up
        // to the minute.
        dataMapper.updateProjectState("NW-1", "2", "2026-12-13 11:00:00", "M005");
        assertThat(jdbc.queryForMap("select STATE, FACTORY, \"DATE\" from CHINT_PM_PROJECT where NETWORKNO = 'NW-1'"))
                .containsEntry("STATE", "2").containsEntry("FACTORY", "M005").extractingByKey("DATE").asString().startsWith("2026-12-13 11:00");
    }

    @Test
    void partReserveAndCategorySet() {
        for (String table : new String[]{"UNV8_PART_RESERVE", "UNV8_CATEGORY_SET"}) {
            // Both tables get the same three rows, so one data set serves both queries; PRJ-3's
            // login XYZ matches no GDP pattern.
            jdbc.update("insert into " + table + " values ('PRJ-1', 'FORM-1', '2026-01-01', 'GDP001', '2027-01-01', 1), ('PRJ-2', 'FORM-2', '2026-02-01', 'GDP002', '2027-02-01', 0), ('PRJ-3', 'FORM-3', '2026-03-01', 'XYZ', '2027-03-01', 1)");
        }
        // The argument works as a LIKE pattern, so GDP% picks GDP001 and GDP002 only.
        List<UNV8_part_reserve> parts = dataMapper.queryPartByGDPID("GDP%");
        assertThat(parts).extracting(UNV8_part_reserve::getItem).containsExactlyInAnyOrder("PRJ-1", "PRJ-2");
        UNV8_part_reserve first = parts.stream().filter(p -> p.getItem().equals("PRJ-1")).findFirst().get();
        assertThat(Arrays.asList(first.getFormId(), first.getCreateTime(), first.getLoginName(), first.getValidTime(), String.valueOf(first.getStatus())))
                .containsExactly("FORM-1", "2026-01-01", "GDP001", "2027-01-01", "1");
        // %00_ matches both GDP logins, since each ends in 00 plus one character.
        assertThat(dataMapper.queryBaseByGDPID("%00_")).extracting(UNV8_category_set::getLoginName).containsExactlyInAnyOrder("GDP001", "GDP002");
        List<UNV8_category_set> exact = dataMapper.queryBaseByItemIDAndGDPId("PRJ-2", "GDP002");
        assertThat(exact).extracting(UNV8_category_set::getStatus).containsExactly(0);
        // Here the login is compared exactly, so a pattern such as GDP00% finds nothing.
        assertThat(dataMapper.queryBaseByItemIDAndGDPId("PRJ-2", "GDP00%")).isEmpty();
    }

    @Test
    void scheduleTasksFromThePlmDatabase() throws Exception {
        jdbc.update("insert into PSCHEDULE values ('S1', 'AAAAAAAAAAAAAA'), ('S2', 'B2')");
        // T2 (无WBS) has null in its third column and is not among S1's results, while T1 and T3
        // are.
        jdbc.update("insert into PSCHEDULETASK values ('T1', 'S1', '1', TIMESTAMP '2026-03-04 09:05:00', null, TIMESTAMP '2026-03-10 18:00:00', null, 'in_progress'),"
                + " ('T2', 'S1', null, null, null, null, null, 'not_started'), ('T3', 'S1', '2', null, null, null, null, 'complete'),"
                + " ('T4', 'B2', '1', null, null, null, null, 'late'), ('T5', 'S2', '1', null, null, null, null, 'late')");
        jdbc.update("insert into PWORKSPACEOBJECT values ('T1', '设计'), ('T2', '无WBS'), ('T3', '采购'), ('T4', '基线任务'), ('T5', '计划任务')");
        jdbc.update("insert into PIMANTYPE values ('RT', 'ResourceAssignment'), ('OT', 'Other')");
        jdbc.update("insert into PPOM_USER values ('U1', '李四'), ('U2', '张三'), ('U3', '王五')");
        // T1 gets two ResourceAssignment relations (李四, 张三) and one of another type (王五); only the
        // first two appear in resources.
        jdbc.update("insert into PIMANRELATION values ('R1', 'T1', 'U1', 'RT'), ('R2', 'T1', 'U2', 'RT'), ('R3', 'T1', 'U3', 'OT')");

        List<ScheduleTaskInfo> tasks = dataMapper.queryScheduleTaskInfoBySchUid("S1");
        assertThat(tasks).extracting(ScheduleTaskInfo::getTaskname).containsExactlyInAnyOrder("设计", "采购");
        ScheduleTaskInfo design = tasks.stream().filter(t -> t.getTaskname().equals("设计")).findFirst().get();
        // The names are joined with commas as 张三,李四, not in the order the relations were inserted.
        assertThat(design.getResources()).isEqualTo("张三,李四");
        assertThat(design.getStatus()).isEqualTo("in_progress");
        // dates go out as yyyy/M/d H:mm (the SQL's 8-hour shift is not asserted: H2 computes 8/24 as 0)
        assertThat(objectMapper.writeValueAsString(design)).containsPattern("\"planStartDate\":\"2026/3/4 \\d{1,2}:05\"").contains("\"actualStartDate\":null");
        // a schedule with an active baseline reads the baseline's tasks
        assertThat(dataMapper.queryScheduleTaskInfoBySchUid("S2")).extracting(ScheduleTaskInfo::getTaskname).containsExactly("基线任务");

        ScheduleInfoBean schedule = new ScheduleInfoBean();
        for (String name : new String[]{"采购", "设计", "安装"}) {
            schedule.addTask(new TaskInfoBean(name));
        }
        // Tasks end up in the order their names have in the given list.
        schedule.sortTasks(Arrays.asList("设计", "采购", "安装"));
        assertThat(schedule.getTask().stream().map(TaskInfoBean::getName).collect(Collectors.toList())).containsExactly("设计", "采购", "安装");

        // Both lookups read this revision row by item uid: one returns its uid, the other its
        // numeric third column, 42.
        jdbc.update("insert into PITEMREVISION values ('REV-1', 'ITEM-1', 42)");
        assertThat(dataMapper.getRevUidByItemUid("ITEM-1")).isEqualTo("REV-1");
        assertThat(dataMapper.getCode("ITEM-1")).isEqualTo(42);
    }

    @Test
    void datesAreWrittenWithoutPadding() throws Exception {
        ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule().addSerializer(Date.class, new JsonDateSerializer()));
        // Month 6 is July in GregorianCalendar, and month, day and hour get no leading zeros, as
        // in 2026/7/3 9:05.
        assertThat(mapper.writeValueAsString(new GregorianCalendar(2026, 6, 3, 9, 5).getTime())).isEqualTo("\"2026/7/3 9:05\"");
        // one serializer serves many requests at once
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> runs = new ArrayList<>();
        // Four threads each format 5000 dates 37,000,000 ms (about 10.3 hours) apart and compare
        // them with a SimpleDateFormat made for each date; any mismatch returns false.
        for (int t = 0; t < 4; t++) {
            runs.add(pool.submit(() -> {
                for (int i = 0; i < 5000; i++) {
                    Date date = new Date(i * 37_000_000L);
                    if (!mapper.writeValueAsString(date).equals("\"" + new SimpleDateFormat("yyyy/M/d H:mm").format(date) + "\"")) {
                        return false;
                    }
                }
                return true;
            }));
        }
        for (Future<Boolean> run : runs) {
            // get() waits for each run and rethrows its failure, so a thread that threw also fails
            // the test.
            assertThat(run.get()).isTrue();
        }
        pool.shutdown();
    }
}
