/*
 * Writes one message at info level through a single logger shared by the class.
 */
package com.ixvedex.web.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyRestController {
    private static final Logger logger = LoggerFactory.getLogger(MyRestController.class);

    public static void log(String msg) {
        logger.info(msg);
    }
}
