/*
 * Stores quotation, GZXQBean and change-request records through the data mapper, updates SAP
 * detail rows and posts a JSON notification, and answers SRM drawing and procurement queries.
 * Drawing lookups first read stored rows and retry with an empty WBS number. When nothing is
 * stored, or when all versions are asked for, they log into Teamcenter and run a saved query on
 * the material number. Released PDF datasets are then downloaded into a fresh dated folder and
 * zipped when a drawing has several, and each result is recorded as a row whose URL is a
 * configured prefix plus the file's path after "SRM". addSRM appends every new row to the caller's
 * result list, so the response carries it; for two factories, rule rows add companion drawings and
 * can walk their BOM to a set depth.
 */
package com.ixvedex.web.service;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.ixvedex.web.bean.ECRBean;
import com.ixvedex.web.bean.GZXQBean;
import com.ixvedex.web.bean.Matcategory;
import com.ixvedex.web.bean.Materialdet;
import com.ixvedex.web.bean.Matslist;
import com.ixvedex.web.bean.Quotation;
import com.ixvedex.web.bean.QuotationDTO;
import com.ixvedex.web.bean.QuotationMX;
import com.ixvedex.web.bean.SRMResultBean;
import com.ixvedex.web.bean.SRMRuleBean;
import com.ixvedex.web.bean.SapResult;
import com.ixvedex.web.config.Config;
import com.ixvedex.web.controller.QuotationController;
import com.ixvedex.web.mapper.IDataMapper;
import com.ixvedex.web.util.DefineUtil;
import com.ixvedex.web.util.TCUtil;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.teamcenter.clientx.Session;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2006_03.SavedQuery;
import com.teamcenter.soa.client.FileManagementUtility;
import com.teamcenter.soa.client.GetFileResponse;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Property;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMLine;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.ReleaseStatus;
import com.teamcenter.soa.client.model.strong.User;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton service. Besides the injected mapper and config, its only instance state is the
 * compiled version pattern, so calls share no other mutable data.
 */
@Service
public class QuotationService {
    /**
     * Every database read and write in this class goes through this mapper.
     */
    @Autowired
    private IDataMapper dataMapper;
    private static final Logger logger = LoggerFactory.getLogger(QuotationController.class);

    /**
     * Supplies the notification URL, the Teamcenter URL and credentials, and the file-management
     * URL used when downloading dataset files.
     */
    @Autowired
    private Config config;

    //保存数据到数据库 功能
    public void saveQuotation(QuotationDTO quotationDTO) throws Exception {
        // The header row is built field by field from the DTO and inserted before any detail row.
        // Project name, tender number and total price are the only header values repeated on the
        // detail rows.
        Quotation quotation = new Quotation();
        quotation.setTechnical(quotationDTO.getTechnical());
        quotation.setFactory(quotationDTO.getFactory());
        quotation.setProname(quotationDTO.getProname());
        quotation.setTennumber(quotationDTO.getTennumber());
        quotation.setPromanager(quotationDTO.getPromanager());
        quotation.setQuantity(quotationDTO.getQuantity());
        quotation.setTramodel(quotationDTO.getTramodel());
        quotation.setCapfactor(quotationDTO.getCapfactor());
        quotation.setVolratio(quotationDTO.getVolratio());
        quotation.setNoloadloss(quotationDTO.getNoloadloss());
        quotation.setLoadloss(quotationDTO.getLoadloss());
        quotation.setImpvoltage(quotationDTO.getImpvoltage());
        quotation.setTraweight(quotationDTO.getTraweight());
        quotation.setTotweight(quotationDTO.getTotweight());
        quotation.setCopconsumption(quotationDTO.getCopconsumption());
        quotation.setCmarketprice(quotationDTO.getCmarketprice());
        quotation.setVollevel(quotationDTO.getVollevel());
        //添加创建时间  当天时间
        quotation.setRectime(LocalDate.now().toString());
        // New quotations start in state "未创建". LocalDate.toString gives the ISO year-month-day
        // form with zero padding.
        quotation.setState("未创建");
        // 执行插入操作
        dataMapper.insertQuotation(quotation);
        // 处理物料详情明细
        List<Materialdet> materialdets = quotationDTO.getMaterialdet();
        // Flattens three nested levels into one QuotationMX insert per Matslist leaf; for example
        // 2 groups with 3 categories each and 4 items per category give 24 inserts. Every nested
        // list must be non-null, because the loops iterate them directly.
        for (Materialdet materialdet : materialdets) {
            List<Matcategory> matcategorys = materialdet.getMatcategory();
            for (Matcategory matcategory : matcategorys) {
                List<Matslist> matslists = matcategory.getMatslist();
                for (Matslist matslist : matslists) {
                    QuotationMX quotationMX = new QuotationMX();
                    // Group and category numbers and names come from the enclosing loop objects,
                    // so each detail row keeps its full path in the material tree.
                    quotationMX.setProname(quotationDTO.getProname());
                    quotationMX.setTennumber(quotationDTO.getTennumber());
                    quotationMX.setMatgroup(materialdet.getMatgroup());
                    quotationMX.setMgsnumber(materialdet.getMgsnumber());
                    quotationMX.setMatcname(matcategory.getMatcname());
                    quotationMX.setMatcnumber(matcategory.getMatcnumber());
                    quotationMX.setMatcatname(matslist.getMatcatname());
                    quotationMX.setSpecifications(matslist.getSpecifications());
                    quotationMX.setManufacturer(matslist.getManufacturer());
                    quotationMX.setNwquantity(matslist.getNwquantity());
                    quotationMX.setUtirate(matslist.getUtirate());
                    quotationMX.setUnit(matslist.getUnit());
                    quotationMX.setAmomoney(matslist.getAmomoney());
                    quotationMX.setNo(matslist.getNo());
                    // The DTO's overall total price is repeated on every detail row, while unit
                    // price, quantity and amount come from the leaf item.
                    quotationMX.setTotalprice(quotationDTO.getTotalprice());
                    quotationMX.setUnitprice(matslist.getUnitprice());
                    dataMapper.insertQuotationMX(quotationMX);
                }
            }
        }
    }

    /**
     * Static so that the static helpers below (createDirectoryByDate, compressMultipleFilesToZip)
     * can log too. Every message goes through TCUtil.log with the class's shared logger.
     */
    public static void logMsg(String msg) {
        TCUtil.log(logger, msg);
    }

    //保存数据到数据库 功能
    public void saveGzxq(GZXQBean gzxqBean) throws Exception {
        // The bean is passed to the mapper as received; no field is set or checked here.
        dataMapper.insertGzxq(gzxqBean);
    }

    //更新SAP详情数据 功能
    public void saveSapResult(List<SapResult> results) throws Exception {
        try {
            // Only the batch number of the last result survives the loop, so the status query
            // below covers that one batch.
            String batchNumber = "";
            // Each result is logged and then updates its SAP detail row, in list order.
            for (SapResult result : results) {
                logMsg("update==>" + result.toString());
                dataMapper.updateSAPDetails(result);
                batchNumber = result.getBatchnumber();
            }
            List<String> status = dataMapper.getStatus(batchNumber);
            // The notification is sent only when the status query for the batch returns no rows.
            // Any exception here, including a failed request, is printed and passed on.
            if (status.size() == 0) {
                // The JSON body has an empty mobile list, one email recipient, SMS switched off
                // and a fixed content text. It is POSTed to the configured message URL, and the
                // response body is read once and logged with the request JSON.
                JSONObject msgJson = new JSONObject();
                msgJson.put("mobiles", new String[]{});
                msgJson.put("emails", new String[]{"zhangsan"});
                msgJson.put("sms", false);
                msgJson.put("content", "项目BOM传递测试完成，测试用");
                //发送飞书消息
                // 创建OkHttpClient对象
                OkHttpClient client = new OkHttpClient();
                // 创建MediaType对象
                MediaType mediaType = MediaType.parse("application/json");

                // 创建RequestBody对象
                RequestBody body = RequestBody.create(mediaType, msgJson.toJSONString());
                // 创建Request对象
                Request request = new Request.Builder()
                        .url(config.getMsg_url())
                        .method("POST", body)
                        .addHeader("Content-Type", "application/json")
                        .build();

// 执行请求并获取响应
                Response response = client.newCall(request).execute();

// 打印响应内容
                logMsg(response.body().string() + "msgJson.toString() ==>" + msgJson.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * ECR申请单数据接口
     *
     * @param jsonObject
     */
    public void saveECRInfo(JSONObject jsonObject) throws Exception {
        // Copies the change-request JSON onto ECRBean, with receipt time set to now and status
        // "已接收". A missing top-level text field becomes null. However, changeexecution and each of
        // its seven sections (design, tech, quality, produce, purchase, customnotice, finaprice)
        // must be present, because each is dereferenced directly.
        ECRBean ecrBean = new ECRBean();
        ecrBean.setFactory(jsonObject.getString("factory"));//ERP工厂代码
        ecrBean.setApplyno(jsonObject.getString("applyno"));//申请单编号
        ecrBean.setApplylink(jsonObject.getString("applylink"));//申请单链接
        ecrBean.setApplyuser(jsonObject.getString("applyuser"));//申请人
        ecrBean.setApplydate(jsonObject.getString("applydate"));//申请日期
        ecrBean.setChangetype(jsonObject.getString("changetype"));//变更类型
        ecrBean.setProductchar(jsonObject.getString("productchar"));//产品特征
        ecrBean.setProcesschar(jsonObject.getString("processchar"));//工艺特征
        ecrBean.setProductmodel(jsonObject.getString("productmodel"));//产品型号
        ecrBean.setProductname(jsonObject.getString("productname"));//零件名称
        ecrBean.setDesignname(jsonObject.getString("designname"));//产品图号
        ecrBean.setDocuname(jsonObject.getString("docuname"));//文件/单据名称
        ecrBean.setContractno(jsonObject.getString("contractno"));//变更通知编号
        ecrBean.setContractname(jsonObject.getString("contractname"));//变更通知名称
        ecrBean.setWorkdeal(jsonObject.getString("workdeal"));//工作处理方式
        ecrBean.setWorkdealdes(jsonObject.getString("workdealdes"));//工作处理方式说明
        ecrBean.setReceipttime(new Date());//接收时间
        ecrBean.setStatus("已接收");//接收状态

        // changeres and each section's file array are reduced by getArrayStr to one
        // semicolon-joined string. Each reads the field named like its array without the trailing
        // "s", for example "designfiles" elements are read at "designfile".
        JSONArray changereArray = jsonObject.getJSONArray("changeres");//处理事项
        JSONObject changeexecution = jsonObject.getJSONObject("changeexecution");//变更执行情况
        ecrBean.setDesignprincipal(changeexecution.getJSONObject("design").getString("designprincipal"));//设计负责人
        JSONArray designfileArray = changeexecution.getJSONObject("design").getJSONArray("designfiles");//设计文件更改情况
        ecrBean.setTechprincipal(changeexecution.getJSONObject("tech").getString("techprincipal"));//工艺负责人
        JSONArray techfileArray = changeexecution.getJSONObject("tech").getJSONArray("techfiles");//工艺文件更改情况
        ecrBean.setQualityprincipal(changeexecution.getJSONObject("quality").getString("qualityprincipal"));//质量负责人
        JSONArray qualityfileArray = changeexecution.getJSONObject("quality").getJSONArray("qualityfiles");//质量文件更改情况
        ecrBean.setProduceprincipal(changeexecution.getJSONObject("produce").getString("produceprincipal"));//生产负责人
        JSONArray producefileArray = changeexecution.getJSONObject("produce").getJSONArray("producefiles");//生产文件更改情况
        ecrBean.setPurchaseprincipal(changeexecution.getJSONObject("purchase").getString("purchaseprincipal"));//采购负责人
        JSONArray purchasefileArray = changeexecution.getJSONObject("purchase").getJSONArray("purchasefiles");//采购文件更改情况
        ecrBean.setCustomnoticeprincipal(changeexecution.getJSONObject("customnotice").getString("customnoticeprincipal"));//客户通知负责人
        JSONArray customnoticefileArray = changeexecution.getJSONObject("customnotice").getJSONArray("customnoticefiles");//客户通知情况
        ecrBean.setFinapriceprincipal(changeexecution.getJSONObject("finaprice").getString("finapriceprincipal"));//物料最终验收价格负责人
        JSONArray finapricefileArray = changeexecution.getJSONObject("finaprice").getJSONArray("finapricefiles");//物料最终验收价格文件更改情况
        //拼接字符串
        String changere = getArrayStr(changereArray, "changere");
        // For example designfiles [{"designfile":"A"},{"designfile":"B"}] is stored as "A;B",
        // while a missing or empty array is stored as an empty string.
        String designfile = getArrayStr(designfileArray, "designfile");
        String techfile = getArrayStr(techfileArray, "techfile");
        String qualityfile = getArrayStr(qualityfileArray, "qualityfile");
        String producefile = getArrayStr(producefileArray, "producefile");
        String purchasefile = getArrayStr(purchasefileArray, "purchasefile");
        String customnoticefile = getArrayStr(customnoticefileArray, "customnoticefile");
        String finapricefile = getArrayStr(finapricefileArray, "finapricefile");
        ecrBean.setChangere(changere);//处理事项
        ecrBean.setDesignfile(designfile);//设计文件更改情况
        ecrBean.setTechfile(techfile);//工艺文件更改情况
        ecrBean.setQualityfile(qualityfile);//质量文件更改情况
        ecrBean.setProducefile(producefile);//生产文件更改情况
        ecrBean.setPurchasefile(purchasefile);//采购文件更改情况
        ecrBean.setCustomnoticefile(customnoticefile);//客户通知情况
        ecrBean.setFinapricefile(finapricefile);//物料最终验收价格文件更改情况
        // A single insert happens after every field is set, so a parsing failure above writes
        // nothing.
        dataMapper.insertECR(ecrBean);
    }


    /**
     * 将JSONArray转换为字符串
     *
     * @param jsonArray JSONArray对象
     * @param fieldName 每个元素中要取值的字段名
     * @return 返回以分号拼接后的字符串
     */
    public String getArrayStr(JSONArray jsonArray, String fieldName) throws Exception {
        // A null or empty array returns an empty string. Each element must be a JSON object. An
        // element lacking the field appends the text "null", because StringBuilder.append of a
        // null String writes that word. Separators go only between elements, so three elements
        // give two semicolons.
        if (jsonArray != null && jsonArray.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String str = jsonObject.getString(fieldName);
                sb.append(str);
                if (i < jsonArray.size() - 1) {
                    sb.append(";");
                }
            }
            return sb.toString();
        }
        return "";
    }


    /**
     * 查询SRM参数
     *
     * @param wbsno     wbsno wbs号
     * @param materialno   materialno 物料
     * @param version   版本 可为空
     * @return
     */
    public String querySRM(String wbsno, String materialno, String version) throws Exception {
        // Uses Spring Boot's configuration-processor JSON classes, whose put can throw a checked
        // exception, which is one reason the method declares Exception. A blank wbsno or
        // materialno returns code -1 as a number, while a match returns code "1" as a string.
        org.springframework.boot.configurationprocessor.json.JSONObject result = new org.springframework.boot.configurationprocessor.json.JSONObject();
        if (wbsno == null || wbsno.isEmpty()) {
            result.put("code", -1);
            result.put("msg", "wbsno不能为空！");
            return result.toString();
        }
        if (materialno == null || materialno.isEmpty()) {
            result.put("code", -1);
            result.put("msg", "materialno不能为空！");
            return result.toString();
        }
        // When a version is given, querySRM_B filters by it; otherwise querySRM_A matches wbsno
        // and material only. In both branches only the first row is reported, as a one-element
        // "lists" array. No rows leaves the object empty, so "{}" is returned.
        if (version != null && !version.isEmpty()) {  //有版本查询版本-符合条件的数据
            List<SRMResultBean> srmResultBeans_B = dataMapper.querySRM_B(wbsno, materialno, version);
            if (srmResultBeans_B.size() > 0) {
                SRMResultBean srmResultBean = srmResultBeans_B.get(0);
                result.put("code", "1");
                result.put("msg", "成功");
                result.put("factory", srmResultBean.getFactory());
                org.springframework.boot.configurationprocessor.json.JSONArray jsonArray = new org.springframework.boot.configurationprocessor.json.JSONArray();
                org.springframework.boot.configurationprocessor.json.JSONObject innerJson = new org.springframework.boot.configurationprocessor.json.JSONObject();
                innerJson.put("materialno", srmResultBean.getMaterialno());
                innerJson.put("wbsno", srmResultBean.getWbs());
                innerJson.put("version", srmResultBean.getRevision());
                innerJson.put("fileurl", srmResultBean.getFileurl());
                jsonArray.put(innerJson);
                result.put("lists", jsonArray);
            }

        } else {//无版本时按wbs号和物料查询
            // Builds the same response shape as the versioned branch above.
            List<SRMResultBean> srmResultBeans_A = dataMapper.querySRM_A(wbsno, materialno);
            if (srmResultBeans_A.size() > 0) {
                SRMResultBean srmResultBean = srmResultBeans_A.get(0);
                result.put("code", "1");
                result.put("msg", "成功");
                result.put("factory", srmResultBean.getFactory());

                org.springframework.boot.configurationprocessor.json.JSONArray jsonArray = new org.springframework.boot.configurationprocessor.json.JSONArray();
                org.springframework.boot.configurationprocessor.json.JSONObject innerJson = new org.springframework.boot.configurationprocessor.json.JSONObject();
                innerJson.put("materialno", srmResultBean.getMaterialno());
                innerJson.put("wbsno", srmResultBean.getWbs());
                innerJson.put("version", srmResultBean.getRevision());
                innerJson.put("fileurl", srmResultBean.getFileurl());
                jsonArray.put(innerJson);
                result.put("lists", jsonArray);
            }
        }
        return result.toString();
    }

    /**
     * 获取图纸地址
     * @param factory 工厂
     * @param wbs   项目号
     * @param materialno   物料号
     * @param revision 版本
     * @throws Exception
     */
    public List<SRMResultBean> GetDrawingUrl(String factory, String wbs, String materialno, String versionall,String revision) throws Exception {
    //通过零部件编号去数据库找记录
        List<SRMResultBean> srmResultBeans = null;
        // Three modes are chosen in order: versionall equal to "Y" (case-sensitive here) lists all
        // versions; otherwise a non-blank revision asks for that revision; otherwise the latest is
        // wanted. Each mode first queries with the given wbs and, on a null or empty result,
        // retries with an empty wbs.
        if (versionall!=null && versionall.equals("Y")) {   //获取所有版本的图纸清单
            srmResultBeans = dataMapper.GetDrawingUrlAllVersion(wbs, materialno, factory);
            if (srmResultBeans == null || srmResultBeans.size()==0) {
                srmResultBeans = dataMapper.GetDrawingUrlAllVersion("", materialno, factory);
            }
        } else if (revision!=null && !revision.isEmpty()) {    //获取指定版本的图纸清单
            srmResultBeans = dataMapper.GetDrawingUrlVersion(wbs, materialno, revision, factory);
            if (srmResultBeans == null || srmResultBeans.size()==0) {
                srmResultBeans = dataMapper.GetDrawingUrlVersion("", materialno, revision, factory);
            }
        } else {    //不传版本，获取最新版本的图纸清单
            srmResultBeans = dataMapper.GetDrawingUrlLatestVersion(wbs, materialno, factory);
            if (srmResultBeans == null || srmResultBeans.size()==0) {
                srmResultBeans = dataMapper.GetDrawingUrlLatestVersion("", materialno, factory);
            }
            // In latest mode several rows are reduced to one. A later row replaces the current
            // pick only when compareVersions reports it strictly greater, so ties keep the earlier
            // row. For example revisions "V1.2", "V2", "V1.10" keep "V2".
            if (srmResultBeans.size() > 1) { //有多个版本，找最新版本
                SRMResultBean newRevSrmResultBean = srmResultBeans.get(0);   //取第一个版本，迭代找最高版本号
                for (int i = 1; i < srmResultBeans.size(); i++) {
                    SRMResultBean tempSrmResultBean = srmResultBeans.get(i);
                    if (compareVersions(tempSrmResultBean.getRevision(), newRevSrmResultBean.getRevision()) >= 1) {
                        newRevSrmResultBean = tempSrmResultBean;
                    }
                }
                //更新返回数组
                srmResultBeans = new ArrayList<>();
                srmResultBeans.add(newRevSrmResultBean);
            }
        }

        // With no stored rows, drawings are fetched from Teamcenter instead. The login uses the
        // configured URL and credentials, and a null user aborts with an exception.
        if (srmResultBeans == null || (srmResultBeans != null && srmResultBeans.size() <= 0)) {
            logMsg("判断进来了");
            Session session = new Session(config.getTc_url());
            User user = session.login2(config.getTc_user(), config.getTc_pwd());

            if (user == null) {
                throw new Exception("Teamcenter SOA登录失败");
            }
            logMsg("登入成功");
            // The preference must hold exactly two values. The first is the URL prefix placed in
            // returned rows, and the second is the local folder that downloads go under.
            String[] pref = TCUtil.getPrefVals("CHINT_SRM_URL");
            if (pref.length != 2) {
                throw new Exception( "CHINT_SRM_URL首选项配置不正确");
            }
            String url = pref[0];  //URL返回取该字段
            String path = pref[1];

            // Define Service
            DataManagementService dataManagementService = DataManagementService.getService(Session.getConnection());
            SavedQueryService queryService = SavedQueryService.getService(Session.getConnection());

            //数据库中没有记录，尝试通过查询图纸并反馈
            SavedQuery.GetSavedQueriesResponse savedQueries = queryService.getSavedQueries();
            // An empty saved-query list throws before the name search.
            if (savedQueries.queries.length == 0) {
                throw new Exception( "系统中没有保存的查询");
            }
            ImanQuery query = null;

            // Saved queries are scanned by exact name. If the name occurs more than once the last
            // match wins, and no match throws.
            for (SavedQuery.SavedQueryObject queryObj : savedQueries.queries) {
                if (queryObj.name.equals("chint_query_material_srm")) {
                    query = queryObj.query;
                }
            }

            if (query == null) {
                throw new Exception( "没有找到查询：chint_query_material_srm");
            }

            // The query runs with the material number as its single entry and returns at most 2
            // hits, of which only the first UID is used. Zero hits skip this block and leave the
            // list null or empty.
            com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput queryInput = new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput();
            queryInput.query = query;
            queryInput.entries = new String[]{"materialno"}; // 所选的查询的参数
            queryInput.values = new String[]{materialno}; // 参数值要按照参数的顺序
            queryInput.maxNumToReturn = 2;// 需要返回的结果数量

            com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse queryResp = queryService.executeSavedQueries(new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput[]{queryInput});
            com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryResults queryResults = queryResp.arrayOfResults[0];
            int cnt = queryResults.objectUIDS.length;
            logMsg("cnt============" + cnt);

            logMsg("参数的查询个数============" + cnt);
            if (cnt > 0) {
                // The material revision is loaded, and its TC_Is_Represented_By relation lists
                // drawing revisions. Their revision id, release status and item are fetched in one
                // call before the loop reads them.
                String wlRevUid = queryResults.objectUIDS[0];
                ServiceData serviceData = dataManagementService.loadObjects(new String[]{wlRevUid});
                ItemRevision wlRev = (ItemRevision) serviceData.getPlainObject(0);

                dataManagementService.getProperties(new ModelObject[]{wlRev}, new String[]{"TC_Is_Represented_By"});
                Property wlProp = wlRev.getPropertyObject("TC_Is_Represented_By");
                ModelObject[] wlObjs = wlProp.getModelObjectArrayValue();

                // tzMap is keyed by revision id, so two drawings with the same revision id keep
                // only the last one put. Only revisions with at least one release status are
                // considered.
                HashMap<String, ItemRevision> tzMap = new HashMap<>();
                dataManagementService.getProperties(wlObjs, new String[]{"item_revision_id", "release_status_list", "items_tag"});
                logMsg("--------------------图纸个数============" + wlObjs.length);

                for (ModelObject wlObj : wlObjs) {
                    ItemRevision tzRev = (ItemRevision) wlObj;
                    ReleaseStatus[] rs = tzRev.get_release_status_list();
                    if (rs != null && rs.length > 0) {
                        if (versionall!=null && versionall.equals("Y")) {   //获取所有版本的图纸清单
                            String item_revision_id = tzRev.get_item_revision_id();
                            logMsg("mappppppppppppppppp================" + item_revision_id);
                            logMsg(" tzRev.getUid()======" + tzRev.getUid());
                            tzMap.put(item_revision_id, tzRev);
                        } else if (revision!=null && !revision.isEmpty()) {    //获取指定版本的图纸清单
                            String item_revision_id = tzRev.get_item_revision_id();
                            if (revision != null && revision.equals(item_revision_id)) {
                                tzMap.put(item_revision_id, tzRev);
                            }
                        } else {    //不传版本，获取最新版本的图纸清单
                            // In latest mode each released drawing is replaced by its item's
                            // latest released revision from TCUtil. That revision's id has to be
                            // fetched separately before it can be read.
                            ItemRevision latestReleasedRev = TCUtil.getLatestReleasedRev(dataManagementService, tzRev.get_items_tag());
                            dataManagementService.getProperties(new ModelObject[]{latestReleasedRev}, new String[]{"item_revision_id"});
                            String item_revision_id = latestReleasedRev.get_item_revision_id();
                            tzMap.put(item_revision_id, latestReleasedRev);
                        }
                    }
                }

                // addDrawing returns true when it stops on a missing specification, dataset file
                // or download, and the list built so far is then returned at once. A false result
                // lets control reach the all-versions top-up below.
                if (addDrawing(factory,materialno,revision,srmResultBeans,url,path,dataManagementService,tzMap)) return srmResultBeans;
            }
        }

        // The top-up runs only when rows exist and versionall is "Y" in any letter case, including
        // rows just added by the block above. It repeats the login, preference and query steps,
        // then records released drawing revisions that are not yet among the rows.
        if (srmResultBeans != null && srmResultBeans.size() > 0 && (versionall!=null && versionall.equalsIgnoreCase("Y"))) {
            logMsg("判断进来了");
            Session session = new Session(config.getTc_url());
            User user = session.login2(config.getTc_user(), config.getTc_pwd());

            if (user == null) {
                throw new Exception("Teamcenter SOA登录失败");
            }
            logMsg("登入成功");
            String[] pref = TCUtil.getPrefVals("CHINT_SRM_URL");
            if (pref.length != 2) {
                throw new Exception( "CHINT_SRM_URL首选项配置不正确");
            }
            String url = pref[0];  //URL返回取该字段
            String path = pref[1];

            // Define Service
            DataManagementService dataManagementService = DataManagementService.getService(Session.getConnection());
            SavedQueryService queryService = SavedQueryService.getService(Session.getConnection());

            //补充数据库中尚未记录的已发布版本图纸
            SavedQuery.GetSavedQueriesResponse savedQueries = queryService.getSavedQueries();
            if (savedQueries.queries.length == 0) {
                throw new Exception( "系统中没有保存的查询");
            }
            ImanQuery query = null;

            for (SavedQuery.SavedQueryObject queryObj : savedQueries.queries) {
                if (queryObj.name.equals("chint_query_material_srm")) {
                    query = queryObj.query;
                }
            }

            if (query == null) {
                throw new Exception( "没有找到查询：chint_query_material_srm");
            }

            com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput queryInput = new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput();
            queryInput.query = query;
            queryInput.entries = new String[]{"materialno"}; // 所选的查询的参数
            queryInput.values = new String[]{materialno}; // 参数值要按照参数的顺序
            queryInput.maxNumToReturn = 2;// 需要返回的结果数量

            com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse queryResp = queryService.executeSavedQueries(new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput[]{queryInput});
            com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryResults queryResults = queryResp.arrayOfResults[0];
            int cnt = queryResults.objectUIDS.length;
            logMsg("cnt============" + cnt);

            logMsg("参数的查询个数============" + cnt);
            if (cnt > 0) {
                String wlRevUid = queryResults.objectUIDS[0];
                ServiceData serviceData = dataManagementService.loadObjects(new String[]{wlRevUid});
                ItemRevision wlRev = (ItemRevision) serviceData.getPlainObject(0);

                dataManagementService.getProperties(new ModelObject[]{wlRev}, new String[]{"TC_Is_Represented_By"});
                Property wlProp = wlRev.getPropertyObject("TC_Is_Represented_By");
                ModelObject[] wlObjs = wlProp.getModelObjectArrayValue();

                HashMap<String, ItemRevision> tzMap = new HashMap<>();
                // Unlike the first block, items_tag is not fetched here, because this path never
                // asks for the latest released revision.
                dataManagementService.getProperties(wlObjs, new String[]{"item_revision_id", "release_status_list"});
                logMsg("--------------------图纸个数============" + wlObjs.length);

                // Collects the revisions already present. For example, stored rows for "A" and "B"
                // with released A, B and C revisions pass only C to addDrawing.
                ArrayList<String> versions = new ArrayList<>();
                for (int i = 0; i < srmResultBeans.size(); i++) {
                    String tempRevision = srmResultBeans.get(i).getRevision();
                    versions.add(tempRevision);
                }
                logMsg("versions===================" + versions);
                for (ModelObject wlObj : wlObjs) {
                    ItemRevision tzRev = (ItemRevision) wlObj;
                    ReleaseStatus[] rs = tzRev.get_release_status_list();
                    if (rs != null && rs.length > 0) {
                        String item_revision_id = tzRev.get_item_revision_id();
                        if (!versions.contains(item_revision_id)) {
                            logMsg("mappppppppppppppppp================" + item_revision_id);
                            logMsg(" tzRev.getUid()======" + tzRev.getUid());
                            tzMap.put(item_revision_id, tzRev);
                        }
                    }
                }
                // Both outcomes return the same list, which now holds the stored rows plus any
                // rows addDrawing appended.
                if (addDrawing(factory,materialno,revision,srmResultBeans,url,path,dataManagementService,tzMap)) {
                    return srmResultBeans;
                }
            }
        }
        return srmResultBeans;
    }

    /**
     * For each drawing revision in tzMap, fetches its specification datasets and counts the PDF
     * ones. With at most one PDF, each is downloaded and recorded on its own; with two or more,
     * all are downloaded into one fresh folder and zipped into a single recorded archive. Returns
     * true as soon as a drawing lacks specification objects or a PDF lacks a file, abandoning the
     * remaining entries; otherwise returns false after all entries. HashMap order is unspecified,
     * so which entries finish before an early stop is not fixed.
     */
    private boolean addDrawing(String factory, String materialno, String revision, List<SRMResultBean> srmResultBeans, String url, String path, DataManagementService dataManagementService, HashMap<String, ItemRevision> tzMap) throws Exception {
        logMsg("--------------------发布图纸个数============" + tzMap.size());
        for (Map.Entry<String, ItemRevision> entry : tzMap.entrySet()) {
            ItemRevision designRev = entry.getValue();
            dataManagementService.getProperties(new ModelObject[]{designRev}, new String[]{"IMAN_specification", "item_revision_id", "object_name", "item_id", "zt2_WBSNo"});
            Property dsProp = designRev.getPropertyObject("IMAN_specification");
            String tzRevision = designRev.get_item_revision_id();
            ModelObject[] dsObjs = dsProp.getModelObjectArrayValue();
            if (dsObjs == null || dsObjs.length == 0) {
                logMsg("通过IMAN_specification关系未找到对象");
                return true;
            }
            // The dataset objects are refreshed before their types and references are read.
            dataManagementService.refreshObjects(dsObjs); //查询后对象可能包含过时信息
            dataManagementService.getProperties(dsObjs, new String[]{"object_type", "object_name", "object_string", "object_desc", "ref_list", "creation_date", "last_mod_date"});
            int count = 0;
            for (ModelObject obj : dsObjs) {
                if (obj instanceof Dataset) {
                    Dataset ds = (Dataset) obj;
                    String object_type = ds.get_object_type();
                    if (object_type.equals("PDF")) {
                        count++;
                    }
                }
            }
            // A count of zero means no PDF dataset. The loop then records nothing for this drawing
            // and moves on to the companion step.
            if (count <= 1) {
                for (ModelObject dsObj : dsObjs) {
                    if (dsObj instanceof Dataset) {
                        Dataset ds = (Dataset) dsObj;
                        //判断数据集是不是pdf
                        String object_type = ds.get_object_type();
                        if (object_type.equals("PDF")) {
                            ModelObject[] ref_list = ds.get_ref_list();
                            if (ref_list == null || ref_list.length == 0) {
                                logMsg("没找到PDF");
                                //没有找到文件
                                return true;
                            }
                            ModelObject object = ref_list[0];
                            dataManagementService.getProperties(ref_list, new String[]{"original_file_name"});
                            String datasetName = object.getPropertyDisplayableValue("original_file_name");
                            // Each single PDF gets its own dated, UUID-named folder from
                            // createDirectoryByDate.
                            String finalPath = createDirectoryByDate(path);
                            File outFile = downloadFileFromDataset(ds, dataManagementService, finalPath);
                            if (outFile != null && outFile.exists()) {
                                logMsg("outFile.getAbsolutePath()================" + outFile.getAbsolutePath());
                                // The URL suffix is the absolute path after the first "SRM" and
                                // one separator character. For example "/data/SRM/d/x.pdf" gives
                                // "d/x.pdf", which is appended to the preference URL. Backslashes
                                // are then turned into slashes, so Windows paths still form a URL.
                                int startIndex = outFile.getAbsolutePath().indexOf("SRM") + 4; // +4 跳过"SRM"及其后的分隔符
                                logMsg("startIndex================" + startIndex);
                                String subPath = outFile.getAbsolutePath().substring(startIndex);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String newDate = sdf.format(new Date());
                                // The code is looked up with the request's materialno, revision
                                // (which may be null) and factory. addSRM uses it to decide
                                // whether an existing row is replaced.
                                String code = dataMapper.querySRMCode(materialno, revision, factory);
                                logMsg("code================================" + code);
                                String urlPath = url + subPath;
                                urlPath = urlPath.replace("\\\\", "/");
                                urlPath = urlPath.replace("\\", "/");
                                addSRM(designRev, srmResultBeans, factory, tzRevision, materialno, designRev.get_item_id(), datasetName, newDate, code, urlPath);
                            } else {
                                logMsg("没找到PDF");
                                //没有找到文件
                                return true;
                            }
                        }
                    }
                }

            } else {   //压缩为一个返回
                // In the archive branch datasetName ends up as the original file name of the last
                // PDF downloaded, and that single name is stored for the whole zip.
                String datasetName = "";
                ArrayList<String> list = new ArrayList<>();
                String finalPath = createDirectoryByDate(path);
                for (ModelObject dsObj : dsObjs) {
                    if (dsObj instanceof Dataset) {
                        Dataset ds = (Dataset) dsObj;
                        //判断数据集是不是pdf
                        String object_type = ds.get_object_type();
                        if (object_type.equals("PDF")) {
                            ModelObject[] ref_list = ds.get_ref_list();
                            if (ref_list == null || ref_list.length == 0) {
                                logMsg("没找到PDF");
                                //没有找到文件
                                return true;
                            }
                            ModelObject object = ref_list[0];
                            dataManagementService.getProperties(ref_list, new String[]{"original_file_name"});
                            datasetName = object.getPropertyDisplayableValue("original_file_name");
                            File outFile = downloadFileFromDataset(ds, dataManagementService, finalPath);
                            if (outFile == null || !outFile.exists()) {
                                logMsg("没找到PDF");
                                //没有找到文件
                                return true;
                            }
                            logMsg("outFile.getAbsolutePath()================" + outFile.getAbsolutePath());
                            list.add(outFile.getAbsolutePath());
                        }
                    }
                }
                // The archive is named item id, "-", object name, ".zip", and sits in the same
                // folder as the PDFs it packs, which stay there.
                String zipPath = finalPath + "/" + designRev.get_item_id() + "-" + designRev.get_object_name() + ".zip";
                logMsg("zipPath===============================" + zipPath);
                compressMultipleFilesToZip(list.toArray(new String[0]), zipPath);
                int startIndex = zipPath.indexOf("SRM") + 4; // +4 跳过"SRM"及其后的分隔符
                String subPath = zipPath.substring(startIndex);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String newDate = sdf.format(new Date());
                String code = dataMapper.querySRMCode(materialno, revision, factory);
                logMsg("code================================" + code);
                String urlPath = url + subPath;
                urlPath = urlPath.replace("\\\\", "/");
                urlPath = urlPath.replace("\\", "/");
                addSRM(designRev, srmResultBeans, factory, tzRevision, materialno, designRev.get_item_id(), datasetName, newDate, code, urlPath);
            }
            // For these two factories, companion drawings are also pulled. The item id is split at
            // the first "-", for example "ABC-12" gives no "ABC" and gct "12". Each rule's new
            // drawing number plus "-" plus gct is fetched unless it is already recorded. An id
            // without "-" has no companions.
            if (factory.equals("M060") || factory.equals("M005")) {
                String no = designRev.get_item_id();
                logMsg("额外===========" + no);
                if (no.indexOf("-") < 0) {
                    continue;
                }
                String gct = no.substring(no.indexOf("-") + 1);
                no = no.substring(0, no.indexOf("-"));
                logMsg("额外找图====================" + no);
                // Rules are looked up by the part before the dash. When there are no rules, the
                // loop moves on to the next drawing.
                List<SRMRuleBean> rules = dataMapper.querySRMRule(no);
                if (rules.size() == 0) {
                    continue;
                }
                for (SRMRuleBean rule : rules) {
                    logMsg("rule====================" + rule);
                    String pipei = rule.getDrawingnonew() + "-" + gct;
                    // A positive count means that companion drawing is already recorded, so it is
                    // skipped. An id that finds no item is skipped as well.
                    int cnt = dataMapper.countSRMRule(pipei);
                    logMsg("gct==========" + pipei + "====" + cnt);
                    if (cnt > 0) continue;
                    ModelObject[] designs = TCUtil.queryItemByID(pipei);
                    if (designs.length == 0) continue;
                    dataManagementService.getProperties(designs, new String[]{"revision_list"});
                    // The last entry of the item's revision list is taken as its revision. getPDFs
                    // then records its PDFs with the same URL and folder settings.
                    ModelObject[] drevs = ((Item) designs[0]).get_revision_list();
                    ModelObject drev = drevs[drevs.length - 1];
                    getPDFs(dataManagementService, (ItemRevision) drev, srmResultBeans, url, path, factory);
                    // A positive flow also walks the BOM under that revision, flow levels deep.
                    // The window is opened before the walk and closed after it, even when it fails.
                    int flow = Integer.parseInt(rule.getFlow());
                    if (flow > 0) {
                        ArrayList<Object> arrayList = DefineUtil.openBOMWindow((ItemRevision) drev);
                        try {
                            // As used here, openBOMWindow returns the window at index 0 and the
                            // top line at index 1. getBomLineTreeNodeSOA gives a map from a parent
                            // line's UID to its expanded children, which recycleBOM walks.
                            BOMLine procTopLine = (BOMLine) arrayList.get(1);
                            Map<String, StructureManagement.ExpandPSData[]> procBomMap = DefineUtil.getBomLineTreeNodeSOA(procTopLine);
                            recycleBOM(procTopLine, procBomMap, flow, rule.getSource(), dataManagementService, srmResultBeans, url, path, factory);
                        } finally {
                            DefineUtil.closeBOMWindow((BOMWindow) arrayList.get(0));
                        }
                    }
                }
            }
        }
        // Reached only when every map entry was processed without an early stop.
        return false;
    }

    /**
     * Descends the expanded BOM map. A child is handled when source is "ALL" or equals its
     * zt2_source. Bought-in ("外购") children get their PDFs but are not descended into. Each level
     * lowers flow by one and stops at zero. A parent missing from the map has no children to walk.
     */
    private void recycleBOM(BOMLine parent, Map<String, StructureManagement.ExpandPSData[]> procBomMap, int flow, String source, DataManagementService dmService, List<SRMResultBean> srmResultBeans, String url, String path, String factory) throws Exception {
        String parentUid = parent.getUid();
        for (StructureManagement.ExpandPSData c : procBomMap.getOrDefault(parentUid, new StructureManagement.ExpandPSData[0])) {
            ItemRevision crev = c.itemRevOfBOMLine;
            dmService.getProperties(new ModelObject[]{crev}, new String[]{"zt2_source","object_string"});
            String zt2_source = crev.getPropertyDisplayableValue("zt2_source");
            logMsg("recycleBOM："+crev.get_object_string()+"====================" + zt2_source);
            // Example: a rule with flow 2 and source "ALL" records the top line's children, then
            // recurses with flow 1 into each non-bought-in child to record the grandchildren, and
            // stops there because f reaches 0. Flow 1 records only direct children.
            if(source.equals("ALL") || zt2_source.equals(source)){
                getPDFs(dmService, crev, srmResultBeans, url, path,factory);
                if(!zt2_source.equals("外购")){
                    int f = flow-1;
                    if(f > 0) recycleBOM(c.bomLine,procBomMap,f,source,dmService,srmResultBeans, url, path,factory);
                }
            }
        }
    }

    /**
     * Records one revision's PDFs the same way addDrawing does for one drawing, but returns
     * nothing; a missing file only ends work on this revision. The code lookup uses the revision's
     * own item id and revision id, and the item id is passed to addSRM as both material number and
     * item id.
     */
    private void getPDFs(DataManagementService dmService, ItemRevision drev, List<SRMResultBean> srmResultBeans, String url, String path, String factory) throws Exception {
        dmService.getProperties(new ModelObject[]{drev}, new String[]{"IMAN_specification", "item_revision_id", "object_name", "item_id", "zt2_WBSNo", "object_string"});
        logMsg("getPDFs====================" + drev.get_object_string());
        Property dsProp = drev.getPropertyObject("IMAN_specification");
        ModelObject[] specs = dsProp.getModelObjectArrayValue();
        if (specs == null || specs.length == 0) {
            logMsg("通过IMAN_specification关系未找到对象");
        } else {
            String tzRevision = drev.get_item_revision_id();
            String item_id = drev.get_item_id();
            dmService.refreshObjects(specs); //查询后对象可能包含过时信息
            dmService.getProperties(specs, new String[]{"object_type", "object_name", "object_desc", "ref_list", "creation_date", "last_mod_date"});
            ArrayList<Dataset> pdfs = new ArrayList<>();
            for (ModelObject obj : specs) {
                if (obj instanceof Dataset) {
                    Dataset ds = (Dataset) obj;
                    String object_type = ds.get_object_type();
                    if (object_type.equals("PDF")) {
                        pdfs.add(ds);
                    }
                }
            }
            // Fewer than two PDFs are recorded one by one, and an empty list records nothing. Two
            // or more go into one zip.
            if (pdfs.size() < 2) {
                for (Dataset ds : pdfs) {
                    ModelObject[] ref_list = ds.get_ref_list();
                    if (ref_list == null || ref_list.length == 0) {
                        logMsg("没找到PDF");
                        //没有找到文件
                        return;
                    }
                    ModelObject object = ref_list[0];
                    dmService.getProperties(ref_list, new String[]{"original_file_name"});
                    String datasetName = object.getPropertyDisplayableValue("original_file_name");
                    String finalPath = createDirectoryByDate(path);
                    File outFile = downloadFileFromDataset(ds, dmService, finalPath);
                    if (outFile != null && outFile.exists()) {
                        logMsg("outFile.getAbsolutePath()================" + outFile.getAbsolutePath());
                        int startIndex = outFile.getAbsolutePath().indexOf("SRM") + 4; // +4 跳过"SRM"及其后的分隔符
                        logMsg("startIndex================" + startIndex);
                        String subPath = outFile.getAbsolutePath().substring(startIndex);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String newDate = sdf.format(new Date());
                        String code = dataMapper.querySRMCode(item_id, tzRevision, factory);
                        logMsg("code================================" + code);
                        String urlPath = url + subPath;
                        urlPath = urlPath.replace("\\\\", "/");
                        urlPath = urlPath.replace("\\", "/");
                        addSRM(drev, srmResultBeans, factory, tzRevision, item_id, item_id, datasetName, newDate, code, urlPath);
                    } else {
                        logMsg("没找到PDF");
                        //没有找到文件
                        return;
                    }
                }
            } else {   //压缩为一个返回
                String datasetName = "";
                ArrayList<String> list = new ArrayList<>();
                String finalPath = createDirectoryByDate(path);
                for (Dataset ds : pdfs) {
                    ModelObject[] ref_list = ds.get_ref_list();
                    if (ref_list == null || ref_list.length == 0) {
                        logMsg("没找到PDF");
                        //没有找到文件
                        return;
                    }
                    ModelObject object = ref_list[0];
                    dmService.getProperties(ref_list, new String[]{"original_file_name"});
                    datasetName = object.getPropertyDisplayableValue("original_file_name");
                    File outFile = downloadFileFromDataset(ds, dmService, finalPath);
                    if (outFile == null || !outFile.exists()) {
                        logMsg("没找到PDF");
                        //没有找到文件
                        return;
                    }
                    logMsg("outFile.getAbsolutePath()================" + outFile.getAbsolutePath());
                    list.add(outFile.getAbsolutePath());
                }
                // Same archive naming as addDrawing: item id, "-", object name, ".zip", in the
                // folder holding the downloaded PDFs.
                String zipPath = finalPath + "/" + item_id + "-" + drev.get_object_name() + ".zip";
                logMsg("zipPath===============================" + zipPath);
                compressMultipleFilesToZip(list.toArray(new String[0]), zipPath);
                int startIndex = zipPath.indexOf("SRM") + 4; // +4 跳过"SRM"及其后的分隔符
                String subPath = zipPath.substring(startIndex);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String newDate = sdf.format(new Date());
                String code = dataMapper.querySRMCode(item_id, tzRevision, factory);
                logMsg("code================================" + code);
                String urlPath = url + subPath;
                urlPath = urlPath.replace("\\\\", "/");
                urlPath = urlPath.replace("\\", "/");
                addSRM(drev, srmResultBeans, factory, tzRevision, item_id, item_id, datasetName, newDate, code, urlPath);
            }
        }
    }

    /**
     * With a non-empty code, rows carrying that code are deleted and a new row is inserted with
     * it, so running again replaces rather than adds. Without a code, a new row is inserted with
     * no code. Both inserts read zt2_WBSNo, which every caller loads beforehand. Both store status
     * "未同步", flag "0", the file name, two empty strings and a "yyyy-MM-dd HH:mm:ss" timestamp.
     */
    private void addSRM(ItemRevision drev, List<SRMResultBean> srmResultBeans, String factory, String tzRevision, String materialno, String item_id, String datasetName, String newDate, String code, String urlPath) throws Exception {
        if (code != null && !code.isEmpty()) {
            dataMapper.deleteSRM(code);
            dataMapper.insertSRM_code_DETIALS(code, urlPath, drev.getPropertyDisplayableValue("zt2_WBSNo"), materialno, tzRevision, factory, drev.get_object_name(), item_id, "未同步", "0", datasetName, "", "", newDate);
        } else {
            dataMapper.insertSRM_DETIALS(urlPath, drev.getPropertyDisplayableValue("zt2_WBSNo"), materialno, tzRevision, factory, drev.get_object_name(), item_id, "未同步", "0", datasetName, "", "", newDate);
        }
        // The new bean is appended to the caller's list, which is how freshly fetched drawings
        // reach the response.
        srmResultBeans.add(new SRMResultBean(item_id, drev.getPropertyDisplayableValue("zt2_WBSNo"), tzRevision, urlPath, factory));
    }

    /**
     * 查询采购图纸
     * @param wbs wbs
     * @param materialno 物料号
     * @param version  版本
     * @param factory    工厂
     * @param factoryno    工厂编码
     * @param procuretype    业务类型
     * @throws Exception
     */
    public List<SRMResultBean> GetProcure(String wbs, String materialno, String version, String factory, String factoryno, String procuretype) throws Exception {
        // Three lookups relax the match in order: all conditions, then without factoryno, then
        // without factoryno and version. For example, an unknown factoryno with a known version is
        // answered by the second lookup. The third drops the version even when one was given, so
        // it can return rows of other revisions.
        logMsg(wbs+"="+materialno+"="+version+"="+factory+"="+factoryno+"="+procuretype);
        List<SRMResultBean> srmResultBeans = dataMapper.GetProcure(wbs, materialno, version, factory,factoryno,procuretype);
        if (srmResultBeans == null || srmResultBeans.size()==0) {
            srmResultBeans = dataMapper.GetProcure(wbs, materialno, version, factory, "",procuretype);
        }
        if (srmResultBeans == null || srmResultBeans.size()==0) {
            srmResultBeans = dataMapper.GetProcure(wbs, materialno, "", factory, "",procuretype);
        }

        // With a blank version, several rows are reduced to the single highest revision by the
        // same strict-greater scan used in GetDrawingUrl.
        if (version==null || version.isEmpty()) {  //没有版本，找最新版本
            if (srmResultBeans.size() > 1) { //有多个版本，找最新版本
                SRMResultBean newRevSrmResultBean = srmResultBeans.get(0);   //取第一个版本，迭代找最高版本号
                for (int i = 1; i < srmResultBeans.size(); i++) {
                    SRMResultBean tempSrmResultBean = srmResultBeans.get(i);
                    if (compareVersions(tempSrmResultBean.getRevision(), newRevSrmResultBean.getRevision()) >= 1) {
                        newRevSrmResultBean = tempSrmResultBean;
                    }
                }
                //更新返回数组
                srmResultBeans = new ArrayList<>();
                srmResultBeans.add(newRevSrmResultBean);
            }
        }
        return srmResultBeans;
    }

    /**
     * Accepts an optional leading "V", major digits and an optional ".minor" part. "V3", "12" and
     * "V1.05" match; "v1", "1.2.3" and "A" do not.
     */
    private final Pattern VERSION_PATTERN = Pattern.compile("^(V)?(\\d+)(?:\\.(\\d+))?$");

    /**
     * When both strings match, majors compare numerically, then minors, and a missing minor counts
     * as lower: "V2" vs "V2.0" gives -1, "V2.10" vs "V2.9" gives 1, and "V1.05" equals "V1.5". If
     * either string fails to match, String.compareTo is used and may return any signed value, for
     * example "C" vs "A" gives 2. Callers test >= 1, so any positive value counts as greater.
     * Digit runs too long for an int make parseInt throw, and a null argument throws when building
     * the matcher.
     */
    public int compareVersions(String version1, String version2) {
        Matcher matcher1 = VERSION_PATTERN.matcher(version1);
        Matcher matcher2 = VERSION_PATTERN.matcher(version2);

        if (matcher1.matches() && matcher2.matches()) {
            int major1 = Integer.parseInt(matcher1.group(2));
            int major2 = Integer.parseInt(matcher2.group(2));

            int result = Integer.compare(major1, major2);
            if (result != 0) {
                return result;
            }

            String minor1 = matcher1.group(3);
            String minor2 = matcher2.group(3);

            if (minor1 == null && minor2 == null) {
                return 0;
            } else if (minor1 == null) {
                return -1;
            } else if (minor2 == null) {
                return 1;
            } else {
                int minor1Int = Integer.parseInt(minor1);
                int minor2Int = Integer.parseInt(minor2);
                return Integer.compare(minor1Int, minor2Int);
            }
        }
        return version1.compareTo(version2);
    }


    /**
     * Refreshes the dataset's references and walks them. For each ImanFile it downloads through
     * the configured file-management URL into fileFullPath. It then copies the first non-null
     * returned file to fileFullPath plus the original file name and returns that copy. Non-file
     * references are skipped, and null is returned when no reference yields a file, so callers
     * check for null and existence.
     */
    private File downloadFileFromDataset(Dataset pdf_dataset, DataManagementService dmService, String fileFullPath) throws NotLoadedException, IOException {
        ModelObject refs[] = pdf_dataset.get_ref_list();
        if (refs == null || refs.length == 0) {
            logMsg("没有引用数量，跳过");
            return null;
        }
        logMsg("下载数据集引用数量：" + refs.length);
        dmService.refreshObjects(refs);
        for (int r = 0; r < refs.length; r++) {
            if (refs[r] instanceof ImanFile) {
                //下载数据集中的PDF文件
                ImanFile imanFile = (ImanFile) refs[r];
                dmService.getProperties(new ModelObject[]{imanFile}, new String[]{"original_file_name"});
                logMsg("物理文件名：" + imanFile.get_original_file_name());
                //下载flie
                String[] fmsUrls = {config.getFms_url()};
                // A new utility is built for each file and terminated right after getFiles, so no
                // download connection outlives the call.
                FileManagementUtility fileManagementUtility = new FileManagementUtility(Session.getConnection(), null, null, fmsUrls, fileFullPath);
                GetFileResponse getFileResponse = fileManagementUtility.getFiles(new ModelObject[]{imanFile});
                fileManagementUtility.term();
                File[] fileinfovec = getFileResponse.getFiles();

                if (fileinfovec != null && fileinfovec.length > 0) {
                    logMsg("文件数量:" + fileinfovec.length);
                    for (int j = 0; j < fileinfovec.length; j++) {
                        if (fileinfovec[j] != null) {
                            String filePath = String.format("%s/%s", fileFullPath, imanFile.get_original_file_name());
                            File newFile = new File(filePath);
                            FileUtils.copyFile(fileinfovec[j], newFile);
                            return newFile;
                        }
                    }
                } else {
                    logMsg("未获取到文件");
                }
            }
        }
        return null;
    }

    /**
     * Builds prefix/year/month/day/uuid, with month and day not zero-padded. The random UUID gives
     * every call a distinct folder, so downloads from different calls never share one.
     * createDirectories also makes missing parents. An IOException is printed and the path is
     * still returned.
     */
    public static String createDirectoryByDate(String prePath) {
        // 获取当前日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d");
        String formattedDate = simpleDateFormat.format(new Date());

        // 生成唯一标识符
        UUID uid = UUID.randomUUID();
        // The "//" between date and UUID is harmless, because Path parsing collapses repeated
        // separators, and on Windows the slashes become backslashes.
        formattedDate = formattedDate + "//" + uid.toString();

        // 构建路径
        Path path = Paths.get(prePath, formattedDate);
        try {
            if (!Files.exists(path)) {
                //createDirectories 会一并创建不存在的上级目录
                Files.createDirectories(path);
                logMsg("目录 " + path + " 已创建。");
            } else {
                logMsg("目录 " + path + " 已存在，无需创建。");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path.toString();
    }

    /**
     * 将指定路径的文件压缩到指定名称的压缩文件中。
     *
     * @param fileNames    要压缩的文件路径。
     * @param zipFileName 目标压缩文件名称。
     * @throws IOException 在文件读取或写入过程中发生异常时抛出。
     */
    public static void compressMultipleFilesToZip(String[] fileNames, String zipFileName) throws IOException {
        // 创建 FileOutputStream 和 ZipOutputStream 对象
        try (FileOutputStream fos = new FileOutputStream(zipFileName);
             ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos))) {
            // 遍历输入文件列表
            for (String fileName : fileNames) {
                // Missing inputs are logged and skipped. Entry names are the files' base names, so
                // two inputs with the same name would make ZipOutputStream reject the second as a
                // duplicate entry.
                File inputFile = new File(fileName);
                if (inputFile.exists()) {
                    // 将文件添加到压缩文件中
                    addToZipFile(inputFile, zos, inputFile.getName());
                } else {
                    logMsg("File " + fileName + " does not exist.");
                }
            }
            // finish writes the zip's central directory; try-with-resources then closes both
            // streams, including on failure.
            zos.finish();
        }
    }

    /**
     * 将单个文件添加到压缩文件中的方法。
     *
     * @param fileToZip          要添加到压缩文件的文件。
     * @param zos                ZipOutputStream 对象。
     * @param entryNameInZipFile 文件在压缩文件中的名称。
     * @throws IOException 在文件读取或写入过程中发生异常时抛出。
     */
    private static void addToZipFile(File fileToZip, ZipOutputStream zos, String entryNameInZipFile) throws IOException {
        // Copies the file into the open entry in 1024-byte chunks until read returns -1; a
        // zero-length read simply writes nothing.
        FileInputStream fis = new FileInputStream(fileToZip);
        ZipEntry zipEntry = new ZipEntry(entryNameInZipFile);
        zos.putNextEntry(zipEntry);

        byte[] bytes = new byte[1024];
        int length;
        while ((length = fis.read(bytes)) >= 0) {
            zos.write(bytes, 0, length);
        }

        zos.closeEntry();
        fis.close();
    }
}
