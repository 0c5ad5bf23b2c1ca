/*
 * Catches any Exception thrown from request handlers and logs the request URL. When the request
 * was wrapped for caching, it also logs the body read so far. It then logs the exception and
 * returns its message as the response text.
 */
package com.ixvedex.web;

import java.nio.charset.Charset;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.ContentCachingRequestWrapper;

@ControllerAdvice
public class KExceptionHandler {

    private final static Logger logger= LoggerFactory.getLogger(KExceptionHandler.class);


    @ResponseBody
    @ExceptionHandler(value = Exception.class)
    public String exceptionHandler(HttpServletRequest httpServletRequest, Exception e){

        // Any failure while logging request details is swallowed, so the original exception is
        // still logged and answered.
        try {
            StringBuffer url=httpServletRequest.getRequestURL();

            logger.error("异常请求URL:"+url.toString());

            // Only a request wrapped earlier as ContentCachingRequestWrapper keeps its body. It
            // holds just the bytes already consumed, decoded with the request's declared encoding.
            if(httpServletRequest!=null && httpServletRequest instanceof ContentCachingRequestWrapper){
                ContentCachingRequestWrapper contentCachingRequestWrapper=(ContentCachingRequestWrapper)httpServletRequest;
                logger.error("BAD_REQUEST_BODY:{}", StringUtils.toEncodedString(contentCachingRequestWrapper.getContentAsByteArray(), Charset.forName(contentCachingRequestWrapper.getCharacterEncoding())));
            }
        }catch (Exception e1){}

        logger.error("发生异常:",e);

        // A null message still produces text, because string concatenation prints it as null.
        return "发生异常："+e.getMessage();
    }
}
