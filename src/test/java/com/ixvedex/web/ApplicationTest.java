/*
 * Boots the full Spring context with MockMvc and checks two answers end to end. An empty wbsno on
 * /querySRM gets the service's code -1 JSON. /GetDrawingUrl with the Teamcenter store cleared
 * answers the text 发生异常： followed by the login failure message.
 */
package com.ixvedex.web;

import com.ixvedex.web.controller.QuotationController;
import com.ixvedex.web.mapper.IDataMapper;
import com.teamcenter.soa.client.Store;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

/** The service starts from DemoKApplication, and a failing request answers its error text. */
@SpringBootTest
@AutoConfigureMockMvc
class ApplicationTest {
    @Autowired
    MockMvc mvc;
    @Autowired
    QuotationController controller;
    @Autowired
    IDataMapper dataMapper;

    @Test
    void startsWithItsMapperAndAnswers() throws Exception {
        assertThat(controller).isNotNull();
        // An unknown PUID counts as zero, which also shows the mapper reaches its database.
        assertThat(dataMapper.queryCodeByPUID("none")).isZero();
        mvc.perform(get("/querySRM").param("wbsno", ""))
                .andExpect(content().json("{\"code\":-1,\"msg\":\"wbsno不能为空！\"}"));
    }

    @Test
    void anExceptionAnswersItsMessage() throws Exception {
        // The Store is cleared before the request, and the test expects the login failure message
        // in the answer.
        Store.clear();
        mvc.perform(get("/GetDrawingUrl").param("factory", "M060").param("materialno", "2100000001"))
                .andExpect(content().string("发生异常：Teamcenter SOA登录失败"));
    }
}
