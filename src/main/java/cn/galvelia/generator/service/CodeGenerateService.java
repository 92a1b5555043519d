/*
 * Turns one ConfigPojo into a MyBatis-Plus AutoGenerator run that writes entity, mapper, mapper
 * XML, service and controller sources. The public generator method first builds an AutoGenerator
 * around the data source, then attaches the global, package and strategy configurations plus an
 * injection map holding the "way" value, and calls execute only once all of them are set. Each
 * make method reads one section of the pojo. Most settings are applied only when their flag is
 * true or their string is non-empty; otherwise a fixed default or the library's own default is
 * used. Strategy building hands one StrategyConfig.Builder to four helpers that fill its entity,
 * controller, service and mapper sub-builders, and the ORM name then picks the mybatis-plus or
 * mybatis template set.
 */
package cn.galvelia.generator.service;

import cn.galvelia.generator.config.MySqlTypeConvertCustom;
import cn.galvelia.generator.config.common.enums.OrmNames;
import cn.galvelia.generator.pojo.ConfigPojo;
import cn.galvelia.generator.template.MybatisPlusTemplateConfig;
import cn.galvelia.generator.template.MybatisTemplateConfig;
import cn.galvelia.generator.utils.StringPool;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.generator.AutoGenerator;
import com.baomidou.mybatisplus.generator.config.DataSourceConfig;
import com.baomidou.mybatisplus.generator.config.GlobalConfig;
import com.baomidou.mybatisplus.generator.config.InjectionConfig;
import com.baomidou.mybatisplus.generator.config.OutputFile;
import com.baomidou.mybatisplus.generator.config.PackageConfig;
import com.baomidou.mybatisplus.generator.config.StrategyConfig;
import com.baomidou.mybatisplus.generator.config.builder.Controller;
import com.baomidou.mybatisplus.generator.config.builder.Entity;
import com.baomidou.mybatisplus.generator.config.builder.Mapper;
import com.baomidou.mybatisplus.generator.config.po.LikeTable;
import com.baomidou.mybatisplus.generator.config.querys.MySqlQuery;
import com.baomidou.mybatisplus.generator.config.rules.DateType;
import com.baomidou.mybatisplus.generator.config.rules.NamingStrategy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.util.Strings;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 代码生成 Service
 */
@Service
public class CodeGenerateService implements StringPool {
    /**
     * Injected template source for the MyBatis-Plus ORM choice; it is read only by
     * makeTemplateConfig.
     */
    @Autowired
    private MybatisPlusTemplateConfig mybatisPlusTemplateConfig;

    /**
     * Injected template source for any ORM name other than MYBATIS_PLUS; it is read only by
     * makeTemplateConfig.
     */
    @Autowired
    private MybatisTemplateConfig mybatisTemplateConfig;

    /**
     * 代码生成
     *
     * @param configPojo 自定义代码生成配置
     */
    public void generator(ConfigPojo configPojo) {
        // 创建代码自动生成器
        AutoGenerator generator = makeAutoGenerator(configPojo);

        // 创建全局配置
        GlobalConfig globalConfig = makeGlobalConfig(configPojo);
        // 全局配置
        generator.global(globalConfig);

        // 创建包配置
        PackageConfig packageConfig = makePackageConfig(configPojo);
        // 包配置
        generator.packageInfo(packageConfig);

        // 创建策略配置
        StrategyConfig strategyConfig = makeStrategyConfig(configPojo);
        // 策略配置
        generator.strategy(strategyConfig);

        // 生成方式，模板中以 way 读取
        generator.injection(new InjectionConfig.Builder()
                .customMap(Collections.singletonMap("way", configPojo.getWay())).build());

        // 执行
        generator.execute();
    }

    /**
     * 创建代码自动生成器
     *
     * @param configPojo 配置信息
     * @return 代码自动生成器
     */
    private AutoGenerator makeAutoGenerator(ConfigPojo configPojo) {
        // 配置数据源
        DataSourceConfig.Builder dataSourceBuilder = new DataSourceConfig.Builder(
                configPojo.getDataSourceConfig().getUrl(),
                configPojo.getDataSourceConfig().getUsername(),
                configPojo.getDataSourceConfig().getPassword()
        );
        String url = configPojo.getDataSourceConfig().getUrl().toLowerCase();
        if (url.contains(":mysql:")) {
            // Only MySQL URLs get an explicit metadata query and the custom type converter. For
            // any other URL, neither is set here, so the builder keeps its own choice.
            dataSourceBuilder.dbQuery(new MySqlQuery());
            dataSourceBuilder.typeConvert(new MySqlTypeConvertCustom());
        }
        // The data source is fixed here because AutoGenerator receives it in its constructor; the
        // other configurations are attached to the generator afterwards.
        DataSourceConfig dataSourceConfig = dataSourceBuilder.build();
        // 创建代码生成器
        return new AutoGenerator(dataSourceConfig);
    }

    /**
     * 创建全局配置
     *
     * @param configPojo 自定义配置数据
     * @return 全局配置
     */
    private GlobalConfig makeGlobalConfig(ConfigPojo configPojo) {
        // Every setting below goes into this one builder, and build() at the end freezes them into
        // the GlobalConfig handed to the generator.
        GlobalConfig.Builder globalBuilder = new GlobalConfig.Builder();
        // 是否自动打开输出目录
        if (configPojo.getGlobalConfig().getDisableOpenDir()) {
            globalBuilder.disableOpenDir();
        }
        // 输出目录
        if (!Strings.isEmpty(configPojo.getOutPutDir())) {
            // The Maven-style source root is appended to the chosen directory. For example,
            // outPutDir "/work/demo" gives "/work/demo/src/main/java".
            globalBuilder.outputDir(configPojo.getOutPutDir() + "/src/main/java");
        } else {
            // A null or empty outPutDir falls back to the JVM working directory, with the same
            // source-root suffix.
            globalBuilder.outputDir(System.getProperty("user.dir") + "/src/main/java");
        }

        // 作者
        if (!Strings.isEmpty(configPojo.getAuthor())) {
            globalBuilder.author(configPojo.getAuthor());
        } else {
            // A missing author is replaced by a fixed placeholder name in the generated class
            // comments.
            globalBuilder.author("Anonymous");
        }
        // 是否开启 Kotlin
        if (configPojo.getGlobalConfig().getEnableKotlin()) {
            globalBuilder.enableKotlin();
        }
        // 是否开启 Swagger
        if (configPojo.getGlobalConfig().getEnableSwagger()) {
            globalBuilder.enableSwagger();
        }
        // 日期类型
        switch (configPojo.getGlobalConfig().getDateType()) {
            // This switch throws NullPointerException when dateType is null. Any unrecognised
            // string takes the default branch, which picks the same TIME_PACK as the explicit
            // case.
            case "TIME_PACK":
                globalBuilder.dateType(DateType.TIME_PACK);
                break;
            case "SQL_PACK":
                globalBuilder.dateType(DateType.SQL_PACK);
                break;
            case "ONLY_DATE":
                globalBuilder.dateType(DateType.ONLY_DATE);
                break;
            default:
                globalBuilder.dateType(DateType.TIME_PACK);
                break;
        }
        // 注释日期
        globalBuilder.commentDate(configPojo.getGlobalConfig().getCommentDate());
        // The comment date format is passed through unchecked; its handling is left to the
        // library.
        return globalBuilder.build();
    }

    /**
     * 创建包配置
     *
     * @param configPojo 自定义配置数据
     * @return 包配置
     */
    private PackageConfig makePackageConfig(ConfigPojo configPojo) {
        // Each package name below is relative to parent and moduleName. Empty values are replaced
        // with the fixed defaults shown in the else branches.
        PackageConfig.Builder packageBuilder = new PackageConfig.Builder();
        // 父级包
        if (!Strings.isEmpty(configPojo.getModule())) {
            // The pojo's module value becomes the parent package and is set only when non-empty,
            // so an empty value keeps the library's default parent.
            packageBuilder.parent(configPojo.getModule());
        }
        // 模块名
        if (!Strings.isEmpty(configPojo.getPackageConfig().getModuleName())) {
            packageBuilder.moduleName(configPojo.getPackageConfig().getModuleName());
        }
        // Entity 包名
        if (!Strings.isEmpty(configPojo.getPackageConfig().getEntity())) {
            packageBuilder.entity(configPojo.getPackageConfig().getEntity());
        } else {
            packageBuilder.entity("pojo");
        }
        // Service 包名
        if (!Strings.isEmpty(configPojo.getPackageConfig().getService())) {
            packageBuilder.service(configPojo.getPackageConfig().getService());
        } else {
            packageBuilder.service("service");
        }
        // ServiceImpl 包名
        if (!Strings.isEmpty(configPojo.getPackageConfig().getServiceImpl())) {
            packageBuilder.serviceImpl(configPojo.getPackageConfig().getServiceImpl());
        } else {
            packageBuilder.serviceImpl("service.impl");
        }
        // Mapper 包名
        if (!Strings.isEmpty(configPojo.getPackageConfig().getMapper())) {
            packageBuilder.mapper(configPojo.getPackageConfig().getMapper());
        } else {
            packageBuilder.mapper("mapper");
        }
        // Xml 包名
        if (!Strings.isEmpty(configPojo.getPackageConfig().getXml())) {
            packageBuilder.xml(configPojo.getPackageConfig().getXml());
        } else {
            packageBuilder.xml("mapper.xml");
        }
        // Controller 包名
        if (!Strings.isEmpty(configPojo.getPackageConfig().getController())) {
            packageBuilder.controller(configPojo.getPackageConfig().getController());
        } else {
            packageBuilder.controller("controller");
        }
        // Xml 资源文件路径
        // 如果为 resources
        if (!Strings.isEmpty(configPojo.getPackageConfig().getXmlPath())) {
            // A non-empty xmlPath other than "resources" reaches the default branch, which sets no
            // pathInfo. The XML then goes wherever the library's package layout puts it.
            switch (configPojo.getPackageConfig().getXmlPath()) {
                case "resources":
                    if (!Strings.isEmpty(configPojo.getOutPutDir())) {
                        // This branch uses the xml package name only when outPutDir is also set.
                        // If outPutDir is empty, the branch below ignores the xml package and
                        // always uses "mapper/xml".
                        if (!Strings.isEmpty(configPojo.getPackageConfig().getXml())) {
                            // The regex needs the escaped dot, because a bare "." would match
                            // every character. For example, xml "mapper.xml" with outPutDir
                            // "/work/demo" gives "/work/demo/src/main/resources/mapper/xml".
                            String path = configPojo.getPackageConfig().getXml().replaceAll("\\.", "/");
                            packageBuilder.pathInfo(
                                    Collections.singletonMap(
                                            OutputFile.xml,
                                            configPojo.getOutPutDir() + "/src/main/resources/" + path
                                    )
                            );
                        } else {
                            // Without an xml package name, the folder is fixed to "mapper/xml",
                            // matching the default xml package "mapper.xml" set above.
                            packageBuilder.pathInfo(
                                    Collections.singletonMap(
                                            OutputFile.xml,
                                            configPojo.getOutPutDir() + "/src/main/resources/mapper/xml"
                                    )
                            );
                        }
                    } else {
                        // Without outPutDir, the mapper XML goes under the working directory's
                        // resources folder.
                        packageBuilder.pathInfo(
                                Collections.singletonMap(
                                        OutputFile.xml,
                                        System.getProperty("user.dir") + "/src/main/resources/mapper/xml"
                                )
                        );
                    }
                    break;
                default:
                    break;
            }
        } else {
            // 未指定 Xml 资源文件路径
            if (!Strings.isEmpty(configPojo.getPackageConfig().getXml())) {
                // 指定了 Xml 包名，输出目录未配置时使用当前工作目录
                String outPutDir = Strings.isEmpty(configPojo.getOutPutDir()) ? System.getProperty("user.dir") : configPojo.getOutPutDir();
                // Unlike the "resources" case, this path keeps the configured xml package even
                // when outPutDir is empty. For example, xml "dao.xml" and an empty outPutDir give
                // "<working dir>/src/main/resources/dao/xml".
                String path = configPojo.getPackageConfig().getXml().replaceAll("\\.", "/");
                // pathInfo receives a single-entry map, so only the XML output location is
                // overridden. All other outputs follow the package settings.
                packageBuilder.pathInfo(
                        Collections.singletonMap(
                                OutputFile.xml,
                                outPutDir + "/src/main/resources/" + path
                        )
                );
            } else {
                // 未指定 Xml 包名
                packageBuilder.pathInfo(
                        Collections.singletonMap(
                                OutputFile.xml,
                                System.getProperty("user.dir") + "/src/main/resources/mapper/xml"
                        )
                );
            }
        }
        // The built PackageConfig carries both the package names and the XML path override.
        return packageBuilder.build();
    }

    /**
     * 创建策略配置
     *
     * @param configPojo 配置信息
     * @return 策略配置
     */
    private StrategyConfig makeStrategyConfig(ConfigPojo configPojo) {
        // This builder is shared with makeEntityConfig, makeControllerConfig and
        // makeServiceConfig. Those helpers fill its sub-builders before the template chain and the
        // final build() below.
        StrategyConfig.Builder strategyBuilder = new StrategyConfig.Builder();
        // 开启大写命名
        if (configPojo.getStrategyConfig().getEnableCapitalMode()) {
            strategyBuilder.enableCapitalMode();
        }
        // 跳过视图
        if (configPojo.getStrategyConfig().getEnableSkipView()) {
            strategyBuilder.enableSkipView();
        }
        // 禁用 SQL 过滤
        if (configPojo.getStrategyConfig().getDisableSqlFilter()) {
            strategyBuilder.disableSqlFilter();
        }
        // 开启 Schema
        if (configPojo.getStrategyConfig().getEnableSchema()) {
            strategyBuilder.enableSchema();
        }

        // 模糊匹配表名
        if (
                !Strings.isEmpty(configPojo.getStrategyConfig().getTableFunc())
                        && !Strings.isEmpty(configPojo.getStrategyConfig().getTableName())
        ) {
            // The switch runs only when both tableFunc and the pattern are non-empty. Any other
            // tableFunc value adds no like filter.
            switch (configPojo.getStrategyConfig().getTableFunc()) {
                case "likeTable":
                    // The strategy section's tableName is used as one pattern and is not split.
                    // The comma-separated list comes from the pojo's top-level tableName further
                    // down.
                    strategyBuilder.likeTable(new LikeTable(configPojo.getStrategyConfig().getTableName()));
                    break;
                case "notLikeTable":
                    strategyBuilder.notLikeTable(new LikeTable(configPojo.getStrategyConfig().getTableName()));
                    break;
                default:
                    break;
            }
        }

        // 需要包含或排除的表名
        if (!Strings.isEmpty(configPojo.getTableName())) {
            // The name list is split on commas with no trimming. For example, "user, order" yields
            // "user" and " order", with a leading space.
            List<String> includeName = Arrays.asList(configPojo.getTableName().split(","));
            // Only the exact value "exclude" switches to exclusion; every other string adds the
            // names as includes. This switch throws NullPointerException when includeFunc is null.
            switch (configPojo.getStrategyConfig().getIncludeFunc()) {
                case "exclude":
                    strategyBuilder.addExclude(includeName);
                    break;
                default:
                    strategyBuilder.addInclude(includeName);
                    break;
            }
        }
        // 增加过滤表前缀
        if (!Strings.isEmpty(configPojo.getStrategyConfig().getAddTablePrefix())) {
            // Comma-separated prefixes, split without trimming. For example, "t_,sys_" gives two
            // prefixes that are removed from table names when class names are derived.
            List<String> addTablePrefix = Arrays.asList(configPojo.getStrategyConfig().getAddTablePrefix().split(","));
            strategyBuilder.addTablePrefix(addTablePrefix);
        }
        // 增加过滤表后缀
        if (!Strings.isEmpty(configPojo.getStrategyConfig().getAddTableSuffix())) {
            // Suffixes follow the same comma split as the prefixes above.
            List<String> addTableSuffix = Arrays.asList(configPojo.getStrategyConfig().getAddTableSuffix().split(","));
            strategyBuilder.addTableSuffix(addTableSuffix);
        }
        // 增加过滤字段前缀
        if (!Strings.isEmpty(configPojo.getStrategyConfig().getAddFieldPrefix())) {
            // Field prefixes are split the same way and are removed from column names when
            // property names are derived.
            List<String> addFieldPrefix = Arrays.asList(configPojo.getStrategyConfig().getAddFieldPrefix().split(","));
            strategyBuilder.addFieldPrefix(addFieldPrefix);
        }
        // 增加过滤字段后缀
        if (!Strings.isEmpty(configPojo.getStrategyConfig().getAddFieldSuffix())) {
            // Field suffixes are split the same way as the field prefixes.
            List<String> addFieldSuffix = Arrays.asList(configPojo.getStrategyConfig().getAddFieldSuffix().split(","));
            strategyBuilder.addFieldSuffix(addFieldSuffix);
        }

        // 处理 Entity 策略配置
        makeEntityConfig(configPojo, strategyBuilder);

        // 处理 Controller 策略配置
        makeControllerConfig(configPojo, strategyBuilder);

        // 处理 Service 策略配置
        makeServiceConfig(configPojo, strategyBuilder);

        // 处理 Mapper 策略配置
        makeMapperConfig(configPojo, strategyBuilder);

        // 模板引擎
        if (OrmNames.MYBATIS_PLUS.equals(configPojo.getOrmName())) {
            // Each sub-builder's serviceBuilder, mapperBuilder and controllerBuilder call moves to
            // a sibling sub-builder of the same strategy builder. This lets one chain set all
            // template paths on the builders the helpers filled earlier.
            strategyBuilder
                    .entityBuilder()
                    .javaTemplate("/templates/mybatis-plus/entity.java")
                        .serviceBuilder()
                    .serviceTemplate("/templates/mybatis-plus/service.java")
                    .serviceImplTemplate("/templates/mybatis-plus/serviceImpl.java")
                        .mapperBuilder()
                    .mapperTemplate("/templates/mybatis-plus/mapper.java")
                    .mapperXmlTemplate("/templates/mybatis-plus/mapper.xml")
                        .controllerBuilder()
                    .template("/templates/mybatis-plus/controller.java");
        } else {
            // Any ORM name other than MYBATIS_PLUS, including null, falls into this branch and
            // uses the plain MyBatis template set.
            strategyBuilder
                    .entityBuilder()
                    .javaTemplate("/templates/mybatis/entity.java")
                        .serviceBuilder()
                    .serviceTemplate("/templates/mybatis/service.java")
                    .serviceImplTemplate("/templates/mybatis/serviceImpl.java")
                        .mapperBuilder()
                    .mapperTemplate("/templates/mybatis/mapper.java")
                    .mapperXmlTemplate("/templates/mybatis/mapper.xml")
                        .controllerBuilder()
                    .template("/templates/mybatis/controller.java");
        }
        // The StrategyConfig is produced from the shared builder, so it includes the helper
        // settings and the template paths set above.
        return strategyBuilder.build();
    }

    /**
     * 创建 Entity 策略配置
     *
     * @param configPojo      配置信息
     * @param strategyBuilder 策略配置构建器
     */
    private void makeEntityConfig(ConfigPojo configPojo, StrategyConfig.Builder strategyBuilder) {
        // This is the entity sub-builder owned by strategyBuilder, so settings made here are read
        // when makeStrategyConfig calls strategyBuilder.build().
        Entity.Builder entityBuilder = strategyBuilder.entityBuilder();
        // 父级类
        if (!Strings.isEmpty(configPojo.getEntityConfig().getSuperClass())) {
            entityBuilder.superClass(configPojo.getEntityConfig().getSuperClass());
        }
        // 禁用 SerialVersionUID 序列化
        if (configPojo.getEntityConfig().getDisableSerialVersionUID()) {
            entityBuilder.disableSerialVersionUID();
        }
        // 开启字段常量
        if (configPojo.getEntityConfig().getEnableColumnConstant()) {
            entityBuilder.enableColumnConstant();
        }
        // 开启链式模型
        if (configPojo.getEntityConfig().getEnableChainModel()) {
            entityBuilder.enableChainModel();
        }
        // 开启 Lombok 模型
        if (configPojo.getEntityConfig().getEnableLombok()) {
            entityBuilder.enableLombok();
        }
        // 开启剔除Boolean类型字段is前缀
        if (configPojo.getEntityConfig().getEnableRemoveIsPrefix()) {
            entityBuilder.enableRemoveIsPrefix();
        }
        // 开启生成实体时生成字段注解
        if (configPojo.getEntityConfig().getEnableTableFieldAnnotation()) {
            entityBuilder.enableTableFieldAnnotation();
        }
        // 开启ActiveRecord模式
        if (configPojo.getEntityConfig().getEnableActiveRecord()) {
            entityBuilder.enableActiveRecord();
        }
        // 版本字段名
        if (!Strings.isEmpty(configPojo.getEntityConfig().getVersionColumnName())) {
            entityBuilder.versionColumnName(configPojo.getEntityConfig().getVersionColumnName());
        }
        // 版本属性名称
        if (!Strings.isEmpty(configPojo.getEntityConfig().getVersionPropertyName())) {
            entityBuilder.versionPropertyName(configPojo.getEntityConfig().getVersionPropertyName());
        }
        // 逻辑删除字段名
        if (!Strings.isEmpty(configPojo.getEntityConfig().getLogicDeleteColumnName())) {
            entityBuilder.logicDeleteColumnName(configPojo.getEntityConfig().getLogicDeleteColumnName());
        }
        // 逻辑删除属性名
        if (!Strings.isEmpty(configPojo.getEntityConfig().getLogicDeletePropertyName())) {
            entityBuilder.logicDeletePropertyName(configPojo.getEntityConfig().getLogicDeletePropertyName());
        }
        // 数据结构名称格式化
        switch (configPojo.getEntityConfig().getNaming()) {
            // Only "no_change" keeps table names as they are. Any other string maps them underline
            // to camel, for example "user_info" to "UserInfo". A null value throws
            // NullPointerException in the switch.
            case "no_change":
                entityBuilder.naming(NamingStrategy.no_change);
                break;
            default:
                entityBuilder.naming(NamingStrategy.underline_to_camel);
                break;
        }
        // 字段名称格式化
        switch (configPojo.getEntityConfig().getColumnNaming()) {
            // Column naming follows the same rule, for example "create_time" becomes "createTime"
            // unless "no_change" is given. Null again throws in the switch.
            case "no_change":
                entityBuilder.columnNaming(NamingStrategy.no_change);
                break;
            default:
                entityBuilder.columnNaming(NamingStrategy.underline_to_camel);
                break;
        }
        // 添加父类字段
        if (!Strings.isEmpty(configPojo.getEntityConfig().getAddSuperEntityColumns())) {
            // These are comma-separated column names, not trimmed, that the generated entity takes
            // from its superclass instead of declaring itself.
            List<String> addSuperEntityColumns = Arrays.asList(configPojo.getEntityConfig().getAddSuperEntityColumns().split(","));
            entityBuilder.addSuperEntityColumns(addSuperEntityColumns);
        }
        // 添加字段忽略字段
        if (!Strings.isEmpty(configPojo.getEntityConfig().getAddIgnoreColumns())) {
            // Columns listed here are left out of the generated entity. They are split on commas
            // the same way.
            List<String> addIgnoreColumns = Arrays.asList(configPojo.getEntityConfig().getAddIgnoreColumns().split(","));
            entityBuilder.addIgnoreColumns(addIgnoreColumns);
        }
        // 主键策略
        if (!Strings.isEmpty(configPojo.getEntityConfig().getIdType())) {
            // The input must match an IdType constant name exactly and in upper case. Any other
            // non-empty value falls to the default branch, and no id type is set.
            switch (configPojo.getEntityConfig().getIdType()) {
                case "AUTO":
                    entityBuilder.idType(IdType.AUTO);
                    break;
                case "NONE":
                    entityBuilder.idType(IdType.NONE);
                    break;
                case "INPUT":
                    entityBuilder.idType(IdType.INPUT);
                    break;
                case "ASSIGN_ID":
                    entityBuilder.idType(IdType.ASSIGN_ID);
                    break;
                case "ASSIGN_UUID":
                    entityBuilder.idType(IdType.ASSIGN_UUID);
                    break;
                default:
                    break;
            }
        }
        // 格式化文件名
        if (!Strings.isEmpty(configPojo.getEntityConfig().getFormatFileName())) {
            // No fallback is given here, so an empty value keeps the library's default entity file
            // name.
            entityBuilder.formatFileName(configPojo.getEntityConfig().getFormatFileName());
        }
        // The return value is not kept; the configuration used later comes from
        // strategyBuilder.build().
        entityBuilder.build();
    }

    /**
     * 创建 Controller 策略配置
     *
     * @param configPojo      配置信息
     * @param strategyBuilder 策略配置构建器
     */
    private void makeControllerConfig(ConfigPojo configPojo, StrategyConfig.Builder strategyBuilder) {
        // This is the controller sub-builder owned by strategyBuilder, filled here and read when
        // the strategy is built.
        Controller.Builder controllerBuilder = strategyBuilder.controllerBuilder();
        // 父级类
        if (!Strings.isEmpty(configPojo.getControllerConfig().getSuperClass())) {
            controllerBuilder.superClass(configPojo.getControllerConfig().getSuperClass());
        }
        // 开启短横线风格的 requestMapping
        if (configPojo.getControllerConfig().getEnableHyphenStyle()) {
            controllerBuilder.enableHyphenStyle();
        }
        // 开启 @RestController 控制器
        if (configPojo.getControllerConfig().getEnableRestStyle()) {
            controllerBuilder.enableRestStyle();
        }
        // 格式化文件名
        if (!Strings.isEmpty(configPojo.getControllerConfig().getFormatFileName())) {
            controllerBuilder.formatFileName(configPojo.getControllerConfig().getFormatFileName());
        }
        // The returned Controller is discarded; only the builder state matters.
        controllerBuilder.build();
    }

    /**
     * 创建 Service 策略配置
     *
     * @param configPojo      配置信息
     * @param strategyBuilder 策略配置构建器
     */
    private void makeServiceConfig(ConfigPojo configPojo, StrategyConfig.Builder strategyBuilder) {
        // The fully qualified name is needed because the Spring @Service annotation on this class
        // already takes the simple name Service.
        com.baomidou.mybatisplus.generator.config.builder.Service.Builder serviceBuilder = strategyBuilder.serviceBuilder();
        // 父级类
        if (!Strings.isEmpty(configPojo.getServiceConfig().getSuperServiceClass())) {
            serviceBuilder.superServiceClass(configPojo.getServiceConfig().getSuperServiceClass());
        }
        // 父级接口实现类
        if (!Strings.isEmpty(configPojo.getServiceConfig().getSuperServiceImplClass())) {
            serviceBuilder.superServiceImplClass(configPojo.getServiceConfig().getSuperServiceImplClass());
        }
        // 格式化文件名
        if (!Strings.isEmpty(configPojo.getServiceConfig().getFormatServiceFileName())) {
            serviceBuilder.formatServiceFileName(configPojo.getServiceConfig().getFormatServiceFileName());
        } else {
            // %s is replaced by the entity name, so an entity User yields UserService.
            serviceBuilder.formatServiceFileName("%sService");
        }
        if (!Strings.isEmpty(configPojo.getServiceConfig().getFormatServiceImplFileName())) {
            serviceBuilder.formatServiceImplFileName(configPojo.getServiceConfig().getFormatServiceImplFileName());
        } else {
            // With the same substitution, User yields UserServiceImpl.
            serviceBuilder.formatServiceImplFileName("%sServiceImpl");
        }
        // The returned Service config is discarded; the builder state is what
        // strategyBuilder.build() picks up.
        serviceBuilder.build();
    }

    /**
     * 创建 Mapper 策略配置
     *
     * @param configPojo      配置信息
     * @param strategyBuilder 策略配置构建器
     */
    private void makeMapperConfig(ConfigPojo configPojo, StrategyConfig.Builder strategyBuilder) {
        // This is the mapper sub-builder owned by strategyBuilder, filled here and read when the
        // strategy is built.
        Mapper.Builder mapperBuilder = strategyBuilder.mapperBuilder();
        // 父级类
        if (!Strings.isEmpty(configPojo.getMapperConfig().getSuperClass())) {
            mapperBuilder.superClass(configPojo.getMapperConfig().getSuperClass());
        }
        // 开启 mapper 注解
        if (configPojo.getMapperConfig().getEnableMapperAnnotation()) {
            mapperBuilder.enableMapperAnnotation();
        }
        // 开启 BaseResultMap 生成
        if (configPojo.getMapperConfig().getEnableBaseResultMap()) {
            mapperBuilder.enableBaseResultMap();
        }
        // 开启 baseColumnList
        if (configPojo.getMapperConfig().getEnableBaseColumnList()) {
            mapperBuilder.enableBaseColumnList();
        }
        // 格式化文件名
        if (!Strings.isEmpty(configPojo.getMapperConfig().getFormatMapperFileName())) {
            mapperBuilder.formatMapperFileName(configPojo.getMapperConfig().getFormatMapperFileName());
        } else {
            // With the default, entity User yields the mapper interface UserMapper.
            mapperBuilder.formatMapperFileName("%sMapper");
        }
        // 格式化 xml 实现类文件名称
        if (!Strings.isEmpty(configPojo.getMapperConfig().getFormatXmlFileName())) {
            mapperBuilder.formatXmlFileName(configPojo.getMapperConfig().getFormatXmlFileName());
        } else {
            // The XML default uses the same pattern as the interface, so User gives UserMapper.xml
            // next to the UserMapper interface name.
            mapperBuilder.formatXmlFileName("%sMapper");
        }
        // The returned Mapper config is discarded; only the builder state carries forward.
        mapperBuilder.build();
    }

    /**
     * 创建模板配置
     *
     * @param configPojo 配置信息
     * @return 策略配置
     */
    private StrategyConfig makeTemplateConfig(ConfigPojo configPojo) {
        // The ORM check is the same as in makeStrategyConfig, but here the whole StrategyConfig
        // comes from an injected template bean rather than from the pojo.
        if (OrmNames.MYBATIS_PLUS.equals(configPojo.getOrmName())) {
            return mybatisPlusTemplateConfig.templateConfig();
        } else {
            // Every non-MYBATIS_PLUS name, including null, uses the plain MyBatis template bean.
            return mybatisTemplateConfig.templateConfig();
        }
    }
}
