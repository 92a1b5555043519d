/*
 * Registers the generator's REST controller only in a web application whose property
 * cn.galvelia.code-generator.enabled is "true", so a missing or different value means no
 * controller. It also binds GeneratorProperties and takes Spring Boot's DataSourceProperties
 * through the constructor, and the bean method passes both to the controller with the Environment.
 */
package cn.galvelia.generator.autoconfigure;

import cn.galvelia.generator.controller.GeneratorController;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * 自动配置类
 */
@Configuration
@ConditionalOnWebApplication
@ConditionalOnProperty(name = "cn.galvelia.code-generator.enabled", havingValue = "true")
@EnableConfigurationProperties(GeneratorProperties.class)
public class GeneratorAutoConfiguration {
    /**
     * Kept from construction so the bean method can hand the application's datasource settings to
     * the controller.
     */
    private final DataSourceProperties dataSourceProperties;

    @Bean
    GeneratorController generatorController(GeneratorProperties generatorProperties, Environment environment) {
        // Built with new, but because it is returned as a bean, Spring still fills the
        // controller's @Autowired service fields.
        return new GeneratorController(generatorProperties, environment, dataSourceProperties);
    }

    public GeneratorAutoConfiguration(DataSourceProperties dataSourceProperties) {
        this.dataSourceProperties = dataSourceProperties;
    }
}
