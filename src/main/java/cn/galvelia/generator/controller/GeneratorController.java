/*
 * Serves /api/gen/code-generate. GET builds a ConfigPojo of default settings through
 * BaseConfigDate, using the generator properties, Environment and datasource properties. POST
 * accepts a client-edited ConfigPojo and hands it to CodeGenerateService to generate code. The
 * three final fields come from the constructor, while the two services are field-injected, so both
 * endpoints need Spring to have completed injection first.
 */
package cn.galvelia.generator.controller;

import cn.galvelia.generator.autoconfigure.GeneratorProperties;
import cn.galvelia.generator.pojo.ConfigPojo;
import cn.galvelia.generator.service.BaseConfigDate;
import cn.galvelia.generator.service.CodeGenerateService;
import cn.galvelia.generator.utils.Result;

import lombok.Data;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/gen")
@Data
public class GeneratorController {
    private final GeneratorProperties generatorProperties;
    private final Environment environment;
    private final DataSourceProperties dataSourceProperties;
    /**
     * Field-injected after construction, so these are null on an instance created outside a Spring
     * context.
     */
    @Autowired
    private BaseConfigDate baseConfigDate;
    @Autowired
    private CodeGenerateService codeGenerateService;

    @GetMapping("/code-generate")
    public Result<ConfigPojo> generateConf() {
        // Defaults are rebuilt from current properties on every GET, so nothing is cached between
        // calls.
        ConfigPojo configPojo = baseConfigDate.getBaseData(
                generatorProperties, environment, dataSourceProperties);
        return Result.success(configPojo);
    }

    @PostMapping("/code-generate")
    public Result<String> codeGenerate(@RequestBody ConfigPojo configPojo) {
        // Rechecks the enabled flag per request; when it is false, no generation runs and the body
        // is null.
        if (generatorProperties.isEnabled()) {
            try {
                codeGenerateService.generator(configPojo);
                return Result.success("代码生成成功");
            } catch (Exception e) {
                // Any exception from generation becomes an error Result carrying only its message
                // instead of leaving the handler.
                return Result.error(e.getMessage());
            }
        }
        return null;
    }

    public GeneratorController(GeneratorProperties generatorProperties,
                               Environment environment,
                               DataSourceProperties dataSourceProperties) {
        this.generatorProperties = generatorProperties;
        this.environment = environment;
        this.dataSourceProperties = dataSourceProperties;
    }
}
