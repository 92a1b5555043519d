package cn.galvelia.generator;

import cn.galvelia.generator.config.common.SpringUtil;
import cn.galvelia.generator.config.enable.EnableSnowCodeGen;
import cn.galvelia.generator.controller.GeneratorController;
import cn.galvelia.generator.service.BaseConfigDate;
import cn.galvelia.generator.service.CodeGenerateService;
import cn.galvelia.generator.template.MybatisPlusTemplateConfig;
import cn.galvelia.generator.template.MybatisTemplateConfig;

import com.baomidou.mybatisplus.core.MybatisPlusVersion;

import java.util.List;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.nullValue;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The library as a host joins it: @EnableSnowCodeGen on the host's start class, the settings in
 * application.yml, and the tables of example/schema.sql (loaded by scripts/mariadb.sh).
 * <p>
 * SpringUtil holds the context that started last, so the tests of the Mybatis-Plus host run
 * before the nested hosts start theirs.
 */
@SpringBootTest(classes = GeneratorControllerTest.Host.class)
@AutoConfigureMockMvc
class GeneratorControllerTest {
    private static final String URL = "/api/gen/code-generate";

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableSnowCodeGen
    static class Host {
    }

    @Autowired
    private MockMvc mvc;

    @Test
    void settingsCarryTheConfigAndTheDetectedMybatisPlus(@Autowired ApplicationContext context) throws Exception {
        for (Class<?> bean : List.of(GeneratorController.class, BaseConfigDate.class, CodeGenerateService.class,
                SpringUtil.class, MybatisPlusTemplateConfig.class, MybatisTemplateConfig.class)) {
            assertThat(context.getBean(bean)).isNotNull();
        }
        mvc.perform(get(URL))
                .andExpect(jsonPath("$.data.ormName").value("Mybatis-Plus"))
                .andExpect(jsonPath("$.data.ormVersion").value(MybatisPlusVersion.getVersion()))
                .andExpect(jsonPath("$.data.author").value("tester"))
                .andExpect(jsonPath("$.data.module").value("com.example.gen"))
                .andExpect(jsonPath("$.data.profiles").value(""))
                .andExpect(jsonPath("$.data.outPutDir").value(System.getProperty("user.dir").replace("\\", "/")))
                .andExpect(jsonPath("$.data.dataSourceConfig.url").value("jdbc:mysql://localhost:3306/codegen_demo"))
                .andExpect(jsonPath("$.data.dataSourceConfig.username").value("codegen"))
                .andExpect(jsonPath("$.data.serviceConfig.superServiceClass").value("com.baomidou.mybatisplus.extension.service.IService"))
                .andExpect(jsonPath("$.data.serviceConfig.superServiceImplClass").value("com.baomidou.mybatisplus.extension.service.impl.ServiceImpl"))
                .andExpect(jsonPath("$.data.mapperConfig.superClass").value("com.baomidou.mybatisplus.core.mapper.BaseMapper"));
    }

    @Nested
    @TestPropertySource(properties = "spring.autoconfigure.exclude=com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration")
    class MybatisHost {
        @Test
        void detectsMybatis(@Autowired MockMvc mvc) throws Exception {
            mvc.perform(get(URL))
                    .andExpect(jsonPath("$.data.ormName").value("Mybatis"))
                    .andExpect(jsonPath("$.data.serviceConfig.superServiceClass").isEmpty());
        }
    }

    @Nested
    @TestPropertySource(properties = "spring.autoconfigure.exclude=com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration,"
            + "org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration")
    class HostWithoutMybatis {
        @Test
        void detectsNeither(@Autowired MockMvc mvc) throws Exception {
            mvc.perform(get(URL)).andExpect(jsonPath("$.data.ormName").value("otr"));
        }
    }

    @Nested
    @TestPropertySource(properties = "cn.galvelia.code-generator.enabled=false")
    class DisabledHost {
        @Test
        void answersNoSettings(@Autowired MockMvc mvc) throws Exception {
            mvc.perform(get(URL)).andExpect(jsonPath("$.data").value(nullValue()));
        }
    }

}
