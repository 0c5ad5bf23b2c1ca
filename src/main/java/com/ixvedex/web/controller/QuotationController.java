/*
 * Maps each HTTP endpoint to one QuotationService method. The four POST endpoints hand over the
 * request body and answer a fixed success JSON once the service call returns. The three GET
 * endpoints return whatever the service returns. Every request parameter is optional, so a missing
 * one arrives as null and the service decides what to reject. An exception from the service skips
 * the success answer.
 */
package com.ixvedex.web.controller;

import com.alibaba.fastjson2.JSONObject;
import com.ixvedex.web.bean.GZXQBean;
import com.ixvedex.web.bean.QuotationDTO;
import com.ixvedex.web.bean.SRMResultBean;
import com.ixvedex.web.bean.SapReturn;
import com.ixvedex.web.service.QuotationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The HTTP start of QuotationService's jobs. Exceptions are left to KExceptionHandler.
 */
@RestController
public class QuotationController {
    /**
     * Sent only after the service call has returned without throwing. Its code is the string "1",
     * while querySRM's own errors carry a numeric code.
     */
    private static final String SUCCESS = "{\"code\":\"1\",\"msg\":\"成功\"}";

    @Autowired
    private QuotationService quotationService;

    @PostMapping("/saveQuotation")
    public String saveQuotation(@RequestBody QuotationDTO quotationDTO) throws Exception {
        quotationService.saveQuotation(quotationDTO);
        return SUCCESS;
    }

    @PostMapping("/saveGzxq")
    public String saveGzxq(@RequestBody GZXQBean gzxqBean) throws Exception {
        quotationService.saveGzxq(gzxqBean);
        return SUCCESS;
    }

    @PostMapping("/saveSapResult")
    public String saveSapResult(@RequestBody SapReturn sapReturn) throws Exception {
        // Only the result part of the posted SapReturn reaches the service; other fields of the
        // body go no further.
        quotationService.saveSapResult(sapReturn.getResult());
        return SUCCESS;
    }

    @PostMapping("/saveECRInfo")
    public String saveECRInfo(@RequestBody String body) throws Exception {
        // The body is bound as raw text and parsed here with fastjson2, so the service gets an
        // untyped JSONObject; malformed JSON throws before the service is called.
        quotationService.saveECRInfo(JSONObject.parseObject(body));
        return SUCCESS;
    }

    @GetMapping("/querySRM")
    public String querySRM(@RequestParam(required = false) String wbsno, @RequestParam(required = false) String materialno,
                           @RequestParam(required = false) String version) throws Exception {
        // The service's string becomes the response body unchanged, including its own error JSON,
        // for example when wbsno is empty.
        return quotationService.querySRM(wbsno, materialno, version);
    }

    @GetMapping("/GetDrawingUrl")
    public List<SRMResultBean> GetDrawingUrl(@RequestParam(required = false) String factory, @RequestParam(required = false) String wbs,
                                             @RequestParam(required = false) String materialno, @RequestParam(required = false) String versionall,
                                             @RequestParam(required = false) String revision) throws Exception {
        return quotationService.GetDrawingUrl(factory, wbs, materialno, versionall, revision);
    }

    @GetMapping("/GetProcure")
    public List<SRMResultBean> GetProcure(@RequestParam(required = false) String wbs, @RequestParam(required = false) String materialno,
                                          @RequestParam(required = false) String version, @RequestParam(required = false) String factory,
                                          @RequestParam(required = false) String factoryno, @RequestParam(required = false) String procuretype) throws Exception {
        return quotationService.GetProcure(wbs, materialno, version, factory, factoryno, procuretype);
    }
}
