package cn.galvelia.generator.config.enable;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 代码生成器启动配置类
 */
@Configuration
@ComponentScan(basePackages = "cn.galvelia.generator")
public class SnowCodeGenConfiguration {
}
