/*
 * An environment post-processor given a fixed place in Spring's ordering; its hook leaves the
 * environment as it is.
 */
package com.ixvedex.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.env.EnvironmentPostProcessor;
import org.springframework.core.Ordered;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.stereotype.Component;

@Component
public class KPostProcessor implements EnvironmentPostProcessor, Ordered {
    private final static String DOMAIN = "applicationConfig: [classpath:/application.yml]";


    public void postProcessEnvironment(ConfigurableEnvironment environment, SpringApplication application) {
    }

    /**
     * Ordered values sort ascending, so HIGHEST_PRECEDENCE + 29 comes after lower values and
     * before higher ones.
     */
    public int getOrder() {
        return Ordered.HIGHEST_PRECEDENCE + 29;
    }
}
