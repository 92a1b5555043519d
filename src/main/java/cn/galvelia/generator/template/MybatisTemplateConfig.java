/*
 * Builds Mybatis-Plus generator StrategyConfig objects that point the entity, service, service
 * implementation, mapper, mapper XML and controller at templates in one directory. The public
 * method uses the plain Mybatis directory, and the static one takes any directory.
 */
package cn.galvelia.generator.template;

import com.baomidou.mybatisplus.generator.config.StrategyConfig;
import org.springframework.stereotype.Component;

/**
 * Mybatis 模板配置
 */
@Component
public class MybatisTemplateConfig {

    public StrategyConfig templateConfig() {
        return templateConfig("/templates/mybatis/");
    }

    /**
     * 指定目录下的六个模板
     *
     * @param dir 模板目录
     * @return 策略配置
     */
    static StrategyConfig templateConfig(String dir) {
        // Each name is dir followed by a bare file name, so dir must end with a slash:
        // "/templates/mybatis/" gives "/templates/mybatis/entity.java".
        return new StrategyConfig.Builder()
                .entityBuilder()
                .javaTemplate(dir + "entity.java")
                .serviceBuilder()
                .serviceTemplate(dir + "service.java")
                .serviceImplTemplate(dir + "serviceImpl.java")
                .mapperBuilder()
                .mapperTemplate(dir + "mapper.java")
                .mapperXmlTemplate(dir + "mapper.xml")
                .controllerBuilder()
                .template(dir + "controller.java")
                .build();
    }
}
