/*
 * Declares MyBatis statements over an Oracle database for material codes, project networks with
 * their tasks and products, reservation and category-set records, schedule tasks, quotations, BOM
 * transfer results, tooling and change requests, and drawing records. Each method is one SQL
 * statement: annotated ones carry their SQL inline, and the few without annotations expose their
 * arguments only through @Param names. Insert, update and delete methods return the affected row
 * count, so 0 means no row matched. Tables share keys such as Code for materials, netWorkNo for
 * project data and code for drawing rows, which lets the query methods and write methods on one
 * table be combined.
 */
package com.ixvedex.web.mapper;

import com.ixvedex.web.bean.ECRBean;
import com.ixvedex.web.bean.GZXQBean;
import com.ixvedex.web.bean.MaterialBean;
import com.ixvedex.web.bean.Quotation;
import com.ixvedex.web.bean.QuotationMX;
import com.ixvedex.web.bean.SRMResultBean;
import com.ixvedex.web.bean.SRMRuleBean;
import com.ixvedex.web.bean.SapResult;
import com.ixvedex.web.bean.getproject.DB_PRODUCT;
import com.ixvedex.web.bean.getproject.DB_PROJECT;
import com.ixvedex.web.bean.getproject.DB_TASK;
import com.ixvedex.web.mapper.pojo.ScheduleTaskInfo;
import com.ixvedex.web.mapper.pojo.UNV8_category_set;
import com.ixvedex.web.mapper.pojo.UNV8_part_reserve;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface IDataMapper {
    /**
     * Interface fields are implicitly public static final, so these four status strings are shared
     * constants for any code that references IDataMapper.
     */
    final static String NOT_STARTED = "not_started";
    final static String IN_PROGRESS = "in_progress";
    final static String LATE = "late";
    final static String COMPLETE = "complete";

    /**
     * Quoted column names are case-sensitive in Oracle and must match the mixed-case columns
     * exactly. Time must be text in year-month-day 24-hour form or to_date fails the whole update.
     * Condition is always overwritten with the fixed literal, and the return is 0 when no row has
     * the given Code.
     */
    @Update("update CHINT_MATERIAL set \"PmpcCode\"=#{PmpcCode,jdbcType=VARCHAR}, \"GoodsCode\"=#{GoodsCode,jdbcType=VARCHAR}, \"PUID\"=#{puid,jdbcType=VARCHAR}, \"GoodsName\"=#{GoodsName,jdbcType=VARCHAR}, \"UnitCode\"=#{UnitCode,jdbcType=VARCHAR}, \"CompanyCode\"=#{CompanyCode,jdbcType=VARCHAR}, \"BpNo\"=#{BpNo,jdbcType=VARCHAR}, \"Spec\"=#{Spec,jdbcType=VARCHAR}, \"TeRe\"=#{TeRe,jdbcType=VARCHAR}, \"State\"=#{State,jdbcType=VARCHAR}, \"Time\"=to_date(#{time,jdbcType=VARCHAR},'yyyy-mm-dd HH24:mi:ss') ,\"Condition\"='已通过' WHERE \"Code\"=#{Code,jdbcType=VARCHAR}")
    int updateMaterial(MaterialBean materialBean);

    /**
     * Mapped as a single-row select: no match gives null, and more than one matching revision
     * makes MyBatis throw instead of choosing one.
     */
    @Select("SELECT PUID FROM PITEMREVISION where RITEMS_TAGU=#{0,jdbcType=VARCHAR}")
    String getRevUidByItemUid(String itemUid);

    /**
     * The Integer return lets a missing row come back as null rather than failing an unboxing to
     * int.
     */
    @Select("SELECT \"Code\" FROM PITEMREVISION where RITEMS_TAGU=#{0,jdbcType=VARCHAR}")
    Integer getCode(String itemUid);

    /**
     * Unlike updateMaterial, this variant leaves PUID unchanged, resets P_STATUS to '0' and also
     * writes Specification. P_STATUS is unquoted, so Oracle folds it to upper case while the
     * quoted columns keep their case.
     */
    @Update("update CHINT_MATERIAL set \"PmpcCode\"=#{PmpcCode,jdbcType=VARCHAR}, \"GoodsCode\"=#{GoodsCode,jdbcType=VARCHAR}, \"GoodsName\"=#{GoodsName,jdbcType=VARCHAR}, \"UnitCode\"=#{UnitCode,jdbcType=VARCHAR}, \"CompanyCode\"=#{CompanyCode,jdbcType=VARCHAR}, \"BpNo\"=#{BpNo,jdbcType=VARCHAR}, \"Spec\"=#{Spec,jdbcType=VARCHAR}, \"TeRe\"=#{TeRe,jdbcType=VARCHAR}, \"State\"=#{State,jdbcType=VARCHAR}, \"Time\"=to_date(#{time,jdbcType=VARCHAR},'yyyy-mm-dd HH24:mi:ss') ,\"Condition\"='已通过', P_STATUS= '0', \"Specification\"=#{Specification,jdbcType=VARCHAR} WHERE \"Code\"=#{Code,jdbcType=VARCHAR}")
    int updateMaterial2(MaterialBean materialBean);

    /**
     * Condition, P_STATUS and the parsed Time are set by the statement itself, so the bean's own
     * values for them are ignored.
     */
    @Insert("insert INTO CHINT_MATERIAL (\"PmpcCode\", \"GoodsCode\", \"GoodsName\", \"UnitCode\", \"CompanyCode\", \"BpNo\", \"Spec\", \"TeRe\", \"State\", \"Code\", \"PUID\", \"Condition\", P_STATUS, \"Time\", \"Specification\")" +
            "VALUES(#{PmpcCode,jdbcType=VARCHAR}, #{GoodsCode,jdbcType=VARCHAR}, #{GoodsName,jdbcType=VARCHAR}, #{UnitCode,jdbcType=VARCHAR}, #{CompanyCode,jdbcType=VARCHAR}, " +
            "#{BpNo,jdbcType=VARCHAR}, #{Spec,jdbcType=VARCHAR}, #{TeRe,jdbcType=VARCHAR}, #{State,jdbcType=VARCHAR}, #{Code,jdbcType=VARCHAR} ,#{puid,jdbcType=VARCHAR}, " +
            "'已通过',0,to_date(#{time,jdbcType=VARCHAR},'yyyy-mm-dd HH24:mi:ss'), #{Specification,jdbcType=VARCHAR})")
    int insertMaterial(MaterialBean materialBean);

    /**
     * Positional placeholders bind by argument order: #{0} is info and #{1} is code.
     */
    @Update("update CHINT_MATERIAL set \"Info\"=#{0,jdbcType=VARCHAR} where \"Code\" = #{1,jdbcType=INTEGER} ")
    int updateMaterialInfo(String info, int code);

    /**
     * Returns a list even though Code is matched exactly, so an unknown code gives an empty list
     * rather than null.
     */
    @Select("select \"PmpcCode\", \"GoodsCode\", \"GoodsName\", \"UnitCode\", \"CompanyCode\", \"BpNo\", \"Spec\", \"TeRe\", \"State\", \"Code\", \"PUID\" from CHINT_MATERIAL where \"Code\"=#{0,jdbcType=INTEGER} ")
    List<MaterialBean> queryMaterial(int code);

    /**
     * Despite the name, this reads the next value of CHINT_MATERIAL_SEQ rather than a maximum of
     * stored codes. Every call consumes a value, so two calls return different numbers.
     */
    @Select("select CHINT_MATERIAL_SEQ.nextval as sid from dual ")
    int queryMaxCode();

    /**
     * nvl turns the null max of an empty match into 0, which the primitive int return needs; rows
     * with Code 5 and 9 give 9, and no rows give 0.
     */
    @Select("select nvl(max(\"Code\"),0) from chint_material where \"PUID\"=#{0,jdbcType=VARCHAR}")
    int queryCodeByPUID(String puid);

    /**
     * Same nvl rule as queryCodeByPUID, keyed on GoodsCode, so 0 means no material carries that
     * goods code.
     */
    @Select("select nvl(max(\"Code\"),0) from chint_material where \"GoodsCode\"=#{0,jdbcType=VARCHAR}")
    int queryCodeByGoodsCode(String goodsCode);

    /**
     * Inserts a row holding only Code and Time; updateMaterial or updateMaterial2 can fill the
     * rest later because both match on Code.
     */
    @Insert("insert into chint_material(\"Code\",  \"Time\") values(#{0,jdbcType=INTEGER},to_date(#{1,jdbcType=VARCHAR},'yyyy-mm-dd HH24:mi:ss'))")
    int addMaterialNoCode(int code, String time);

    /**
     * Arguments bind by position, not by column order: #{0} netWorkNo selects the row while #{1}
     * state, #{2} date and #{3} factory are written. Every row with that network number is
     * updated.
     */
    @Update("update chint_pm_project set state = #{1,jdbcType=VARCHAR}, \"DATE\"=to_date(#{2,jdbcType=VARCHAR},'yyyy-mm-dd HH24:mi:ss'), factory= #{3,jdbcType=VARCHAR} where netWorkNo = #{0,jdbcType=VARCHAR}")
    int updateProjectState(String netWorkNo, String state, String date, String factory);

    /**
     * The argument is matched against netWorkNo. NUMBER is quoted because it is a reserved word in
     * Oracle.
     */
    @Select("select projectName, projectNo, projectState, WBSName, WBSNo, netWorkNo, netWorkName, deliveryDate, \"NUMBER\", factory, state, " +
            "projectManager, projectSource, userIndustry, \"projectYN\", \"planYN\", isImportant from chint_pm_project where netWorkNo = #{0,jdbcType=VARCHAR} ")
    List<DB_PROJECT> queryProject(String projectID);

    /**
     * DATE is filled from the bean's time property through to_date, while deliveryDate is stored
     * as the given text. The number property feeds the quoted NUMBER column.
     */
    @Insert("insert into chint_pm_project(projectName, projectNo, projectState, WBSName, WBSNo, netWorkNo, netWorkName, deliveryDate, \"NUMBER\",factory, state,projectManager,projectSource,userIndustry,\"projectYN\",\"planYN\",isImportant,\"DATE\" ) " +
            "values(#{projectName,jdbcType=VARCHAR}, #{projectNo,jdbcType=VARCHAR}, " +
            "#{projectState,jdbcType=VARCHAR}, #{WBSName,jdbcType=VARCHAR}, " +
            "#{WBSNo,jdbcType=VARCHAR}, #{netWorkNo,jdbcType=VARCHAR}, #{netWorkName,jdbcType=VARCHAR}, #{deliveryDate,jdbcType=VARCHAR},#{number,jdbcType=VARCHAR}," +
            "#{factory,jdbcType=VARCHAR},#{state,jdbcType=VARCHAR},#{projectManager,jdbcType=VARCHAR},#{projectSource,jdbcType=VARCHAR},#{userIndustry,jdbcType=VARCHAR},#{projectYN,jdbcType=VARCHAR},#{planYN,jdbcType=VARCHAR},#{isImportant,jdbcType=VARCHAR},to_date(#{time,jdbcType=VARCHAR},'yyyy-mm-dd HH24:mi:ss') )")
    int addProjectData(DB_PROJECT project);

    /**
     * Deletes every task row of one network number; calling it before addTaskData for each task
     * replaces the set instead of appending duplicates.
     */
    @Delete("delete from chint_pm_task where netWorkNo = #{0}")
    int removeTaskData(String netWorkNo);

    /**
     * plansStart and plansEnd are bound as plain text with no date conversion.
     */
    @Insert("insert into chint_pm_task(netWorkNo, activeName, activeNo, plansStart, plansEnd ) " +
            "values(#{netWorkNo,jdbcType=VARCHAR}, #{activeName,jdbcType=VARCHAR}, " +
            "#{activeNo,jdbcType=VARCHAR}, #{plansStart,jdbcType=VARCHAR}, " +
            "#{plansEnd,jdbcType=VARCHAR})")
    int addTaskData(DB_TASK task);

    /**
     * Deletes every product row of one network number, the counterpart of removeTaskData for
     * addProductData.
     */
    @Delete("delete from chint_pm_product where netWorkNo = #{0}")
    int removeProductData(String netWorkNo);

    /**
     * The bean property factoryNo is written to the column factoryno.
     */
    @Insert("insert into chint_pm_product(netWorkNo, materialNo, materialName, site, tankNo, unit, quantity,factoryno ) " +
            "values(#{netWorkNo,jdbcType=VARCHAR}, #{materialNo,jdbcType=VARCHAR}, " +
            "#{materialName,jdbcType=VARCHAR}, #{site,jdbcType=VARCHAR}, " +
            "#{tankNo,jdbcType=VARCHAR}, #{unit,jdbcType=VARCHAR},#{quantity,jdbcType=VARCHAR},#{factoryNo,jdbcType=VARCHAR})")
    int addProductData(DB_PRODUCT product);

    /**
     * Column aliases map the table's columns onto the bean properties item, formId, createTime,
     * loginName, validTime and status. The argument is a LIKE pattern, so the caller supplies any
     * % wildcards; without them only an equal value (apart from _ matches) is found.
     */
    @Select("select t.UNV8_PROJECT_ID item,t.UNV8_EFFECTIVE_PROCESS formId,t.UNV8_EFFECTIVE_DATE createTime," +
            "t.UNV8_GDP_ID loginName,t.UNV8_Expiration_DATE validTime,t.UNV8_STATUS status" +
            " from UNV8_part_reserve t where t.UNV8_GDP_ID like #{id,jdbcType=VARCHAR} ")
    List<UNV8_part_reserve> queryPartByGDPID(String gdpID);

    /**
     * Same aliases and LIKE rule as queryPartByGDPID, read from the category-set table.
     */
    @Select("select t.UNV8_PROJECT_ID item,t.UNV8_EFFECTIVE_PROCESS formId,t.UNV8_EFFECTIVE_DATE createTime," +
            "t.UNV8_GDP_ID loginName,t.UNV8_Expiration_DATE validTime,t.UNV8_STATUS status" +
            " from UNV8_CATEGORY_SET t where t.UNV8_GDP_ID like #{id,jdbcType=VARCHAR} ")
    List<UNV8_category_set> queryBaseByGDPID(String gdpID);

    /**
     * Exact match on both project id and user id; only item, loginName and status are selected, so
     * the other bean fields stay unset.
     */
    @Select("select t.UNV8_PROJECT_ID item,t.UNV8_GDP_ID loginName,t.UNV8_STATUS status " +
            "from UNV8_CATEGORY_SET t where t.UNV8_PROJECT_ID = #{0,jdbcType=VARCHAR} and t.UNV8_GDP_ID = #{1,jdbcType=VARCHAR} ")
    List<UNV8_category_set> queryBaseByItemIDAndGDPId(String itemID,String GPId);

    /**
     * The schedule is looked up by the given uid: if its active baseline tag equals the fixed
     * literal the schedule's own puid is used, otherwise the baseline's. Only tasks with a WBS
     * code are returned. Each task's name comes from pworkspaceobject, and resources joins,
     * comma-separated and sorted, the names of users linked to the task by relations of the
     * ResourceAssignment type, giving null when none are linked. Each date is shifted by 8/24 of a
     * day, eight hours. An unknown schedule uid returns an empty list.
     */
    @Select("select \n" +
            "(\n" +
            "  select pobject_name from pworkspaceobject where puid = t0.puid\n" +
            ") taskname, \n" +
            "(\n" +
            "select listagg(puser_name,',')within group(order by puser_name) from ppom_user where puid in\n" +
            "(\n" +
            "select rsecondary_objectu from pimanrelation \n" +
            "where rprimary_objectu = t0.puid\n" +
            "and rrelation_typeu = (\n" +
            "    select puid from pimantype where ptype_name = 'ResourceAssignment'\n" +
            ")\n" +
            ")\n" +
            ") resources, \n" +
            "t0.pstart_date+8/24 planStartDate, t0.pactual_start_date+8/24 actualStartDate, t0.pfinish_date+8/24 finishDate, t0.pactual_finish_date+8/24 actualFinishDate, t0.pfnd0status status from pscheduletask t0\n" +
            "where t0.pwbs_code is not null and t0.rschedule_tagu = (\n" +
            "select (case when t2.ractiveschbaseline_tagu = 'AAAAAAAAAAAAAA' then t2.puid else t2.ractiveschbaseline_tagu end) from pschedule t2 where t2.puid = #{0,jdbcType=VARCHAR}\n" +
            ")\n")
    List<ScheduleTaskInfo> queryScheduleTaskInfoBySchUid(String scheduleItemUid);

    /**
     * The quoted table name, space included, is taken literally by Oracle and must match exactly.
     * Every value, quantity and weight included, is bound as VARCHAR.
     */
    @Insert("insert INTO \"CHINT_ QUOTATION_TITLE_TEMPLATE\" (\"technical\", \"factory\", \"proname\", \"tennumber\", \"promanager\", \"quantity\", \"tramodel\", \"capfactor\", " +
            "\"volratio\", \"noloadloss\", \"loadloss\", \"impvoltage\", \"traweight\", \"totweight\", \"copconsumption\", \"cmarketprice\", \"vollevel\", \"rectime\", " +
            "\"state\")VALUES(#{technical,jdbcType=VARCHAR}, #{factory,jdbcType=VARCHAR}, #{proname,jdbcType=VARCHAR}, #{tennumber,jdbcType=VARCHAR}, " +
            "#{promanager,jdbcType=VARCHAR}, #{quantity,jdbcType=VARCHAR}, #{tramodel,jdbcType=VARCHAR}, #{capfactor,jdbcType=VARCHAR}, #{volratio,jdbcType=VARCHAR}, #{noloadloss,jdbcType=VARCHAR} ,#{loadloss,jdbcType=VARCHAR}, " +
            "#{impvoltage,jdbcType=VARCHAR}, #{traweight,jdbcType=VARCHAR}, #{totweight,jdbcType=VARCHAR}, #{copconsumption,jdbcType=VARCHAR}, #{cmarketprice,jdbcType=VARCHAR}," +
            " #{vollevel,jdbcType=VARCHAR}, #{rectime,jdbcType=VARCHAR}, #{state,jdbcType=VARCHAR})")
    int insertQuotation(Quotation quotation);

    /**
     * Detail rows share the tennumber column with the quotation header rows from insertQuotation.
     */
    @Insert("insert INTO \"CHINT_ QUOTATION_ DETAILS_TEMPLATE\" (\"tennumber\", \"matgroup\", \"mgsnumber\", \"matcname\", \"matcnumber\", \"matcatname\", \"specifications\", " +
            "\"manufacturer\", \"nwquantity\", \"utirate\", \"unit\", \"amomoney\", \"unitprice\", \"no\", \"totalprice\")VALUES(#{tennumber,jdbcType=VARCHAR}, #{matgroup,jdbcType=VARCHAR}, " +
            "#{mgsnumber,jdbcType=VARCHAR}, #{matcname,jdbcType=VARCHAR}, #{matcnumber,jdbcType=VARCHAR}, #{matcatname,jdbcType=VARCHAR}, #{specifications,jdbcType=VARCHAR}, #{manufacturer,jdbcType=VARCHAR}, " +
            "#{nwquantity,jdbcType=VARCHAR} ,#{utirate,jdbcType=VARCHAR}, #{unit,jdbcType=VARCHAR}, #{amomoney,jdbcType=VARCHAR}, #{unitprice,jdbcType=VARCHAR}, #{no,jdbcType=VARCHAR}, #{totalprice,jdbcType=VARCHAR})")
    int insertQuotationMX(QuotationMX quotationMX);

    /**
     * Returns the puids in a batch whose status is still null, that is rows updateSAPDetails has
     * not yet given a status.
     */
    @Select("select puid from CHINT_BOM_TO_SAP_DETIALS where batchnumber = #{batchnumber,jdbcType=VARCHAR} and status is null ")
    List<String> getStatus(String batchnumber);

    /**
     * PLMSENDFINISHTIME takes the database clock and PLMSTATUS a fixed literal. A result whose
     * status is null leaves its row listed by getStatus.
     */
    @Update("update CHINT_BOM_TO_SAP_DETIALS set message = #{message,jdbcType=VARCHAR} , " +
            " status = #{status,jdbcType=VARCHAR}, createdate = #{createdate,jdbcType=VARCHAR}, " +
            " createtime = #{createtime,jdbcType=VARCHAR}, " +
            " returndate = #{returndate,jdbcType=VARCHAR}, " +
            " returntime = #{returntime,jdbcType=VARCHAR}, " +
            " PLMSENDFINISHTIME = sysdate, " +
            " PLMSTATUS = '已处理数据' " +
            " where batchnumber = #{batchnumber,jdbcType=VARCHAR} and puid = #{puid,jdbcType=VARCHAR}")
    int updateSAPDetails(SapResult sapResult);

    /**
     * STATE is always inserted as the fixed literal, whatever the bean holds.
     */
    @Insert("insert INTO \"CHINT_ FROCK\" (\"INSTANCEID\", \"FACTORY\", \"SFID\", \"HEAD\", \"SCHEDULEDTIME\", \"MODEL\", \"PRODUCTNAME\", \"TOOLNUMBER\", " +
            "\"TOOLNAME\", \"TOOLINGLEVEL\", \"REASON\", \"JSGYREQUIREMENTS\", \"LINK\", \"STATE\" ) VALUES(#{instanceId,jdbcType=VARCHAR}, #{factory,jdbcType=VARCHAR}, " +
            "#{sfId,jdbcType=VARCHAR}, #{head,jdbcType=VARCHAR}, " +
            "#{scheduledtime,jdbcType=VARCHAR}, #{model,jdbcType=VARCHAR}, #{productname,jdbcType=VARCHAR}, #{toolnumber,jdbcType=VARCHAR}, #{toolname,jdbcType=VARCHAR} ,#{toolinglevel,jdbcType=VARCHAR}, " +
            "#{reason,jdbcType=VARCHAR}, #{jsgyrequirements,jdbcType=VARCHAR}, #{link,jdbcType=VARCHAR},'未设计')")
    int insertGzxq(GZXQBean gzxqBean);

    /**
     * receipttime is the only value bound without a jdbcType; all other columns are VARCHAR.
     */
    @Insert("insert INTO \"CHINT_ECR_FROM_OA\" (\"FACTORY\", \"APPLYNO\", \"APPLYLINK\", \"APPLYUSER\", \"APPLYDATE\", \"CHANGETYPE\", " +
            "\"PRODUCTCHAR\", \"PROCESSCHAR\", \"PRODUCTMODEL\", \"PRODUCTNAME\", \"DESIGNNAME\", \"DOCUNAME\", \"CONTRACTNO\",  \"CONTRACTNAME\",  \"CHANGERE\",  \"WORKDEAL\", " +
            " \"WORKDEALDES\",  \"DESIGNFILE\",  \"TECHFILE\",  \"QUALITYFILE\",  \"PRODUCEFILE\",  \"PURCHASEFILE\",  \"CUSTOMNOTICEFILE\",  \"FINAPRICEFILE\", " +
            " \"DESIGNPRINCIPAL\",  \"TECHPRINCIPAL\",  \"QUALITYPRINCIPAL\",  \"PRODUCEPRINCIPAL\",  \"PURCHASEYPRINCIPAL\",  \"CUSTOMNOTICEPRINCIPAL\",  \"FINAPRICEPRINCIPAL\",  \"RECEIPTTIME\",  \"STATUS\" " +
            ")VALUES(#{factory,jdbcType=VARCHAR}, #{applyno,jdbcType=VARCHAR}, #{applylink,jdbcType=VARCHAR}, #{applyuser,jdbcType=VARCHAR}, #{applydate,jdbcType=VARCHAR}, #{changetype,jdbcType=VARCHAR}, " +
            "#{productchar,jdbcType=VARCHAR}, #{processchar,jdbcType=VARCHAR}, #{productmodel,jdbcType=VARCHAR} ,#{productname,jdbcType=VARCHAR}, #{designname,jdbcType=VARCHAR}, " +
            "#{docuname,jdbcType=VARCHAR}, #{contractno,jdbcType=VARCHAR}, #{contractname,jdbcType=VARCHAR}, " +
            "#{changere,jdbcType=VARCHAR}, #{workdeal,jdbcType=VARCHAR}, #{workdealdes,jdbcType=VARCHAR}, #{designfile,jdbcType=VARCHAR}, #{techfile,jdbcType=VARCHAR}, #{qualityfile,jdbcType=VARCHAR}, " +
            "#{producefile,jdbcType=VARCHAR}, #{purchasefile,jdbcType=VARCHAR}, #{customnoticefile,jdbcType=VARCHAR}, #{finapricefile,jdbcType=VARCHAR}, " +
            "#{designprincipal,jdbcType=VARCHAR}, #{techprincipal,jdbcType=VARCHAR}, #{qualityprincipal,jdbcType=VARCHAR}, #{produceprincipal,jdbcType=VARCHAR}, " +
            "#{purchaseprincipal,jdbcType=VARCHAR}, #{customnoticeprincipal,jdbcType=VARCHAR}, #{finapriceprincipal,jdbcType=VARCHAR}, #{receipttime} , #{status,jdbcType=VARCHAR})")
    int insertECR(ECRBean ecrBean);

    /**
     * Ordering by code descending and fetching one row keeps only the highest-coded row for the
     * wbs and material, so the list holds at most one element and is empty when nothing matches.
     */
    @Select("select * from CHINT_DRAWING_TO_SRM_DETIALS where wbs=#{0,jdbcType=VARCHAR} and materialno=#{1,jdbcType=VARCHAR} order by code desc FETCH FIRST 1 ROW ONLY")
    List<SRMResultBean> querySRM_A(String wbs, String materialno);

    /**
     * Same single-row rule as querySRM_A, narrowed to one revision.
     */
    @Select("select * from CHINT_DRAWING_TO_SRM_DETIALS where wbs=#{0,jdbcType=VARCHAR} and materialno=#{1,jdbcType=VARCHAR} and revision=#{2,jdbcType=VARCHAR} order by code desc FETCH FIRST 1 ROW ONLY")
    List<SRMResultBean> querySRM_B(String wbs, String materialno, String revision);

    List<SRMResultBean> GetDrawingUrlAllVersion(@Param("wbs") String wbs, @Param("materialno") String materialno, @Param("factory") String factory);

    /**
     * Adds revision to the arguments of GetDrawingUrlAllVersion, bound under the name revision.
     */
    List<SRMResultBean> GetDrawingUrlVersion(@Param("wbs") String wbs, @Param("materialno") String materialno, @Param("revision") String revision, @Param("factory") String factory);

    /**
     * Takes the same three named arguments as GetDrawingUrlAllVersion.
     */
    List<SRMResultBean> GetDrawingUrlLatestVersion(@Param("wbs") String wbs, @Param("materialno") String materialno, @Param("factory") String factory);

    @Insert("insert into  CHINT_DRAWING_TO_SRM_DETIALS(fileurl,materialno,wbs,revision,factory,objectname,drawingno,urlstatus,released,datesetname,createtime,updatetime,urlcreatetime)values(#{fileurl},#{materialno},#{wbs},#{revision},#{factory},#{objectname},#{drawingno},#{urlstatus},#{released},#{datesetname},#{createtime},#{updatetime},#{urlcreatetime})")
    int insertSRM_DETIALS(@Param("fileurl") String fileurl, @Param("wbs") String wbs, @Param("materialno") String materialno, @Param("revision") String revision, @Param("factory") String factory, @Param("objectname") String objectname, @Param("drawingno") String drawingno, @Param("urlstatus") String urlstatus, @Param("released") String released, @Param("datesetname") String datesetname, @Param("createtime") String createtime, @Param("updatetime") String updatetime, @Param("urlcreatetime") String urlcreatetime);

    /**
     * Six named arguments, version, factoryno and procuretype included, are bound for the
     * statement under these names.
     */
    List<SRMResultBean> GetProcure(@Param("wbs") String wbs, @Param("materialno") String materialno, @Param("version") String version, @Param("factory") String factory, @Param("factoryno") String factoryno, @Param("procuretype") String procuretype);

    /**
     * Returns the highest code for the material, revision and factory as text, or null when no row
     * matches.
     */
    @Select("select code from CHINT_DRAWING_TO_SRM_DETIALS where materialno=#{materialno} and revision=#{revision}  and factory=#{factory} order by code desc FETCH FIRST 1 ROW ONLY")
    String querySRMCode(@Param("materialno") String materialno, @Param("revision") String revision, @Param("factory") String factory);

    /**
     * Deletes by exact code, so the result is 0 for an unknown code.
     */
    @Delete("delete from CHINT_DRAWING_TO_SRM_DETIALS where code=#{code}")
    int deleteSRM(@Param("code") String code);

    /**
     * Unlike insertSRM_DETIALS this writes an explicit code, so with querySRMCode and deleteSRM a
     * row can be written again under a code it already had.
     */
    @Insert("insert into  CHINT_DRAWING_TO_SRM_DETIALS(code,fileurl,materialno,wbs,revision,factory,objectname,drawingno,urlstatus,released,datesetname,createtime,updatetime,urlcreatetime)values(#{code},#{fileurl},#{materialno},#{wbs},#{revision},#{factory},#{objectname},#{drawingno},#{urlstatus},#{released},#{datesetname},#{createtime},#{updatetime},#{urlcreatetime})")
    int insertSRM_code_DETIALS(@Param("code") String code, @Param("fileurl") String fileurl, @Param("wbs") String wbs, @Param("materialno") String materialno, @Param("revision") String revision, @Param("factory") String factory, @Param("objectname") String objectname, @Param("drawingno") String drawingno, @Param("urlstatus") String urlstatus, @Param("released") String released, @Param("datesetname") String datesetname, @Param("createtime") String createtime, @Param("updatetime") String updatetime, @Param("urlcreatetime") String urlcreatetime);

    /**
     * Column names are quoted lower case and must exist in that exact case.
     */
    @Select("select \"factory\",\"drawingno\",\"drawingnonew\",\"flow\",\"source\" from CHINT_DRAWING_TO_SRM_RULE where \"drawingno\"=#{drawingno}")
    List<SRMRuleBean> querySRMRule(@Param("drawingno") String drawingno);

    /**
     * Counts drawing detail rows, not rule rows, and count(fileurl) skips null URLs: three rows
     * for a drawing number, one without a URL, give 2.
     */
    @Select("select count(fileurl) from CHINT_DRAWING_TO_SRM_DETIALS where drawingno=#{drawingno}")
    int countSRMRule(@Param("drawingno") String drawingno);

}
