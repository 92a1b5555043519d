/*
 * Keeps the Spring context in a static field so that code outside the container can fetch beans by
 * name.
 */
package cn.galvelia.generator.config.common;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring 上下文，按名称获取 Bean
 */
@Component
public class SpringUtil implements ApplicationContextAware {
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        // Each context that starts overwrites the one before, so getBean always looks in the most
        // recent context.
        SpringUtil.applicationContext = context;
    }

    /**
     * 按名称获取 Bean，没有该名称的 Bean 时抛出 NoSuchBeanDefinitionException
     */
    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }
}
