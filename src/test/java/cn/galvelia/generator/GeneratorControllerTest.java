/*
 * Starts a Spring Boot context from the nested Host configuration and drives the generator's
 * single endpoint through MockMvc. GET answers the configured settings, and POST of edited
 * settings writes sources into a per-test temporary directory. Each generation test follows the
 * same path: settings() fetches and edits the GET answer, generate() posts it, generatedFiles()
 * reads the twelve files of the two tables, statements() lists mapper XML ids, and
 * assertCompiles() runs the system Java compiler over the output. The nested classes exclude
 * auto-configurations or set properties, which gives each of them a context of its own to check
 * ORM detection and the disabled switch. The tests need a database at the configured URL that
 * holds the sys_user and sys_log tables.
 */
package cn.galvelia.generator;

import cn.galvelia.generator.config.common.SpringUtil;
import cn.galvelia.generator.config.enable.EnableSnowCodeGen;
import cn.galvelia.generator.controller.GeneratorController;
import cn.galvelia.generator.service.BaseConfigDate;
import cn.galvelia.generator.service.CodeGenerateService;
import cn.galvelia.generator.template.MybatisPlusTemplateConfig;
import cn.galvelia.generator.template.MybatisTemplateConfig;

import com.baomidou.mybatisplus.core.MybatisPlusVersion;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.nullValue;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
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
    /**
     * GET for the current settings and POST for a generation both use this one path.
     */
    private static final String URL = "/api/gen/code-generate";
    /**
     * Package of the generated code as a path below src/main/java; GET reports it dotted, as
     * com.example.gen.
     */
    private static final String MODULE = "com/example/gen/";
    /**
     * Shared mapper that parses each answer body and builds the edited settings that are posted
     * back.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Empty class: its three annotations alone build the context, as they would on a host's start
     * class.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableSnowCodeGen
    static class Host {
    }

    @Autowired
    private MockMvc mvc;

    /**
     * JUnit creates a fresh empty directory for each test, so output from one test never reaches
     * another test's checks; settings() points outPutDir here.
     */
    @TempDir
    private Path out;

    /**
     * Checks that the enable annotation registered the generator's beans and that GET answers the
     * configured settings with Mybatis-Plus detected.
     */
    @Test
    void settingsCarryTheConfigAndTheDetectedMybatisPlus(@Autowired ApplicationContext context) throws Exception {
        for (Class<?> bean : List.of(GeneratorController.class, BaseConfigDate.class, CodeGenerateService.class,
                SpringUtil.class, MybatisPlusTemplateConfig.class, MybatisTemplateConfig.class)) {
            assertThat(context.getBean(bean)).isNotNull();
        }
        // outPutDir must equal the working directory with backslashes turned to forward slashes,
        // so the check holds on Windows too, and ormVersion must match the Mybatis-Plus version on
        // the classpath.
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

    /**
     * Generates both tables with Mybatis-Plus, checks that the controllers call only the methods
     * whose way flags are true, then compiles all output.
     */
    @Test
    void generatesMybatisPlusSourcesWithTheMethodsOfTheFlagsThatAreOn() throws Exception {
        // The entity flag is turned off after settings() returns, so the SysUser entity below must
        // contain serialVersionUID.
        ObjectNode settings = settings("Mybatis-Plus");
        ((ObjectNode) settings.get("entityConfig")).put("disableSerialVersionUID", false);
        // The expected text is the data of a success answer, and any error answer fails this
        // equality.
        assertThat(generate(settings)).isEqualTo("代码生成成功");
        // With the package settings the host configured, the mapper XML is read from
        // src/main/resources/mapper/xml.
        Map<String, String> files = generatedFiles("mapper/xml");

        String userController = files.get("controller/SysUserController.java");
        // updateStatus appears as a PUT on /{id}/status, while deleteById and list are set false
        // and must leave no removeById or page call.
        assertThat(userController).contains(".saveOrUpdate(entity)", ".getById(id)", ".list()", "@PutMapping(\"/{id}/status\")")
                .doesNotContain("removeById", ".page(");
        // sys_log has no primary key and no status column: only the flags that need neither
        assertThat(files.get("controller/SysLogController.java")).contains(".list()")
                .doesNotContain("saveOrUpdate", "getById", "updateStatus");
        // The author comes from the settings GET answered, and @TableId appears because sys_user
        // has a primary key.
        assertThat(files.get("pojo/SysUser.java")).contains("@author tester", "@TableName(\"sys_user\")", "@TableId", "serialVersionUID");
        assertThat(files.get("service/impl/SysUserServiceImpl.java")).contains("extends ServiceImpl<SysUserMapper, SysUser>");
        assertThat(files.get("mapper/SysUserMapper.java")).contains("extends BaseMapper<SysUser>");
        // Compiling against the test classpath shows that the generated imports and the
        // Mybatis-Plus supertypes resolve.
        assertCompiles();
    }

    /**
     * Same two tables with plain Mybatis: no Mybatis-Plus name may appear, and each mapper XML
     * must hold exactly the statements of the flags that are on and that its table supports.
     */
    @Test
    void generatesPlainMybatisSourcesWithTheSqlOfTheFlagsThatAreOn() throws Exception {
        // no Xml resource path: the mapper XML goes where the Xml package names
        ObjectNode settings = settings("Mybatis");
        ((ObjectNode) settings.get("packageConfig")).put("xml", "dao.xml").putNull("xmlPath");
        assertThat(generate(settings)).isEqualTo("代码生成成功");
        // The xml package dao.xml becomes the directory dao/xml below src/main/resources.
        Map<String, String> files = generatedFiles("dao/xml");

        // com.baomidou is the Mybatis-Plus package root, so no generated text may import or name
        // it.
        files.values().forEach(text -> assertThat(text).doesNotContain("com.baomidou"));
        // statements() returns a sorted set, so containsExactly checks the ids in alphabetical
        // order, not in file order.
        assertThat(statements(files.get("SysUserMapper.xml"))).containsExactly("getById", "listAll", "saveOrUpdate", "updateStatus");
        assertThat(statements(files.get("SysLogMapper.xml"))).containsExactly("listAll");
        // The lookup must bind the id as a #{} parameter, and any ${} substitution fails the test.
        assertThat(files.get("SysUserMapper.xml")).contains("WHERE id = #{id}").doesNotContain("${");
        assertThat(files.get("mapper/SysUserMapper.java")).contains("int updateStatus(@Param(\"id\") Long id, @Param(\"status\") Byte status);");
        // Without Mybatis-Plus, the service implementation implements the service interface
        // directly instead of extending ServiceImpl.
        assertThat(files.get("service/impl/SysUserServiceImpl.java")).contains("implements SysUserService {");
        // disableSerialVersionUID is true by default
        assertThat(files.get("pojo/SysUser.java")).doesNotContain("serialVersionUID");
        assertCompiles();
    }

    /**
     * Two failing settings, an unreachable database and a null flag, must each answer code 500
     * with a message and write no file.
     */
    @Test
    void answersTheErrorOfAFailedGeneration() throws Exception {
        // Port 1 is one where no database is expected to listen, so generation must fail while
        // connecting.
        ObjectNode unreachable = settings("Mybatis-Plus");
        ((ObjectNode) unreachable.get("dataSourceConfig")).put("url", "jdbc:mysql://localhost:1/codegen_demo");
        // disableOpenDir is sent as null instead of a boolean, which is the second failure case.
        ObjectNode flagLeftNull = settings("Mybatis-Plus");
        ((ObjectNode) flagLeftNull.get("globalConfig")).putNull("disableOpenDir");

        for (ObjectNode settings : List.of(unreachable, flagLeftNull)) {
            mvc.perform(post(URL).contentType(MediaType.APPLICATION_JSON).content(settings.toString()))
                    .andExpect(jsonPath("$.code").value(500))
                    .andExpect(jsonPath("$.msg").isNotEmpty());
        }
        // Both attempts together must leave the temporary directory empty, so a failure leaves no
        // partial output.
        assertThat(out).isEmptyDirectory();
    }

    /**
     * The excluded Mybatis-Plus auto-configuration gives this class a context of its own, in which
     * plain Mybatis must be detected and the service superclass answered empty.
     */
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

    /**
     * With both auto-configurations excluded, the ORM name answered must be otr.
     */
    @Nested
    @TestPropertySource(properties = "spring.autoconfigure.exclude=com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration,"
            + "org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration")
    class HostWithoutMybatis {
        @Test
        void detectsNeither(@Autowired MockMvc mvc) throws Exception {
            mvc.perform(get(URL)).andExpect(jsonPath("$.data.ormName").value("otr"));
        }
    }

    /**
     * With the enabled property false, GET must answer null data.
     */
    @Nested
    @TestPropertySource(properties = "cn.galvelia.code-generator.enabled=false")
    class DisabledHost {
        @Test
        void answersNoSettings(@Autowired MockMvc mvc) throws Exception {
            mvc.perform(get(URL)).andExpect(jsonPath("$.data").value(nullValue()));
        }
    }

    /**
     * The settings that GET answers, edited as a user would: two tables, the temporary outPutDir,
     * and some way flags on, some off.
     */
    private ObjectNode settings(String ormName) throws Exception {
        // Starts from the live GET answer, so each field not edited below keeps the value the host
        // configured.
        String body = mvc.perform(get(URL)).andReturn().getResponse().getContentAsString();
        ObjectNode settings = (ObjectNode) JSON.readTree(body).get("data");
        // tableName takes comma-separated table names, and outPutDir becomes this test's temporary
        // directory.
        settings.put("ormName", ormName).put("tableName", "sys_user,sys_log").put("outPutDir", out.toString());
        ((ObjectNode) settings.get("way")).put("saveOrUpdate", true).put("getById", true).put("listAll", true)
                .put("updateStatus", true).put("deleteById", false).put("list", false);
        return settings;
    }

    /**
     * Posts the settings as JSON and returns the answer's data as text; path() rather than get()
     * gives a missing node instead of null when data is absent.
     */
    private String generate(ObjectNode settings) throws Exception {
        String body = mvc.perform(post(URL).contentType(MediaType.APPLICATION_JSON).content(settings.toString()))
                .andReturn().getResponse().getContentAsString();
        return JSON.readTree(body).path("data").asText();
    }

    /**
     * The six files of each table, where the package settings put them, keyed by their path below
     * the module (the mapper XML, read from xmlDir below src/main/resources, by its name).
     */
    private Map<String, String> generatedFiles(String xmlDir) throws IOException {
        // TreeMap keeps the keys sorted, so the files come in a stable order.
        Map<String, String> files = new TreeMap<>();
        for (String table : List.of("SysUser", "SysLog")) {
            for (String path : List.of("pojo/" + table, "mapper/" + table + "Mapper", "service/" + table + "Service",
                    "service/impl/" + table + "ServiceImpl", "controller/" + table + "Controller")) {
                // Java files are read from out/src/main/java/com/example/gen/ plus the path, and a
                // missing file fails the test with an IOException.
                files.put(path + ".java", Files.readString(out.resolve("src/main/java/" + MODULE + path + ".java")));
            }
            // Mapper XML keys are bare names: for SysLog and xmlDir mapper/xml the file is
            // out/src/main/resources/mapper/xml/SysLogMapper.xml, keyed SysLogMapper.xml.
            files.put(table + "Mapper.xml", Files.readString(out.resolve("src/main/resources/" + xmlDir + "/" + table + "Mapper.xml")));
        }
        return files;
    }

    private static Set<String> statements(String xml) {
        // TreeSet drops duplicate ids and sorts the rest.
        Set<String> ids = new TreeSet<>();
        // Captures the id of each insert, delete, select or update element: for <select
        // id="getById" group 2 is getById. Only ids of word characters match.
        Matcher matcher = Pattern.compile("<(insert|delete|select|update) id=\"(\\w+)\"").matcher(xml);
        while (matcher.find()) {
            ids.add(matcher.group(2));
        }
        return ids;
    }

    private void assertCompiles() throws IOException {
        // Classes go to out/classes, and the classpath is the test JVM's own, so generated code
        // sees the same Mybatis, Mybatis-Plus and Spring jars as the tests.
        List<String> args = new ArrayList<>(List.of("-d", Files.createDirectories(out.resolve("classes")).toString(),
                "-classpath", System.getProperty("java.class.path")));
        // try-with-resources closes the walk stream, which holds open directory handles.
        try (Stream<Path> sources = Files.walk(out.resolve("src/main/java"))) {
            sources.filter(path -> path.toString().endsWith(".java")).forEach(path -> args.add(path.toString()));
        }
        // getSystemJavaCompiler needs a JDK rather than a bare runtime; null streams send compiler
        // messages to the console, and run returns 0 only when every file compiles.
        assertThat(ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0]))).isZero();
    }
}
