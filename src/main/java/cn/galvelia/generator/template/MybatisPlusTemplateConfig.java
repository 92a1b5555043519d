/*
 * Builds a generator strategy whose six templates come from /templates/mybatis-plus/, using the
 * shared builder in MybatisTemplateConfig.
 */
package cn.galvelia.generator.template;

import com.baomidou.mybatisplus.generator.config.StrategyConfig;
import org.springframework.stereotype.Component;

/**
 * Mybatis-Plus 模板配置
 */
@Component
public class MybatisPlusTemplateConfig {

    public StrategyConfig templateConfig() {
        return MybatisTemplateConfig.templateConfig("/templates/mybatis-plus/");
    }
}
