/*
 * Turns bound generator properties into a ConfigPojo snapshot for code generation, and returns
 * null when generation is disabled. getBaseData first detects the ORM through Spring bean lookups
 * and stores it in instance fields. It then copies each nested config section and fills in the
 * output directory, ORM, active profiles, global and data source sections. Detection must run
 * before copying, because copying reads the detected ORM to force MyBatis-Plus super classes onto
 * the service and mapper settings. Several steps write back into the passed GeneratorProperties,
 * so those changes stay on it after the call.
 */
package cn.galvelia.generator.service;

import cn.galvelia.generator.autoconfigure.GeneratorProperties;
import cn.galvelia.generator.config.common.SpringUtil;
import cn.galvelia.generator.config.common.enums.OrmNames;
import cn.galvelia.generator.pojo.ConfigPojo;
import cn.galvelia.generator.pojo.ControllerPojo;
import cn.galvelia.generator.pojo.DataSourcePojo;
import cn.galvelia.generator.pojo.EntityPojo;
import cn.galvelia.generator.pojo.GlobalPojo;
import cn.galvelia.generator.pojo.MapperPojo;
import cn.galvelia.generator.pojo.PackagePojo;
import cn.galvelia.generator.pojo.ServicePojo;
import cn.galvelia.generator.pojo.StrategyPojo;
import cn.galvelia.generator.pojo.WayPojo;
import cn.galvelia.generator.utils.BeanHelper;
import cn.galvelia.generator.utils.StringPool;

import com.baomidou.mybatisplus.core.MybatisPlusVersion;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * 处理自动生成代码的基础配置数据集合
 *
 **/
@Service
public class BaseConfigDate implements StringPool {

    /**
     * Set by checkOrm and read by copyProperties and getBaseData; as fields of this service
     * instance, their values carry over between calls.
     */
    private String ormName;

    /**
     * Only assigned when the MyBatis-Plus configuration bean is found, so for other ORMs it keeps
     * its earlier value, which is null at first.
     */
    private String ormVersion;

    /***
     * 包装配置为对应的POJO
     */
    public ConfigPojo getBaseData(GeneratorProperties generatorProperties, Environment environment, DataSourceProperties dataSourceProperties) {
        // When disabled, nothing is detected or copied and the caller receives null.
        if (generatorProperties.isEnabled()) {
            // 判断使用的orm
            checkOrm();
            // 包装数据
            ConfigPojo result = copyProperties(generatorProperties);
            // 输出目录，未配置时使用当前工作目录
            String outputDir = generatorProperties.getOutPutDir();
            if (StringUtils.isBlank(outputDir)) {
                outputDir = System.getProperty("user.dir");
            }
            // 将反斜杠替换为正斜杠
            result.setOutPutDir(outputDir.replace("\\", "/"));
            // orm
            result.setOrmName(ormName);
            result.setOrmVersion(ormVersion);
            // profile
            result.setProfiles(String.join(",", environment.getActiveProfiles()));
            // global
            result.setGlobalConfig(readGlobalConfig(generatorProperties));
            // datasource
            result.setDataSourceConfig(readDataSource(generatorProperties, dataSourceProperties));

            return result;
        }
        return null;
    }

    /***
     * 判断使用的orm
     */
    private void checkOrm() {
        // 判断mybatis-plus
        try {
            // Looks the auto-configuration up by bean name; a lookup that throws is taken to mean
            // MyBatis-Plus is absent and sends control to the MyBatis check.
            Object mybatisPlusBean = SpringUtil.getBean("com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration");
            // A null result without an exception leaves both ORM fields unchanged.
            if (!Objects.isNull(mybatisPlusBean)) {
                // 获取mybatis-plus版本
                this.ormVersion = MybatisPlusVersion.getVersion();
                // 使用的mybatis-plus
                this.ormName = OrmNames.MYBATIS_PLUS;
            }
        } catch (Exception e) {
            // 判断mybatis
            try {
                // Reached only when the MyBatis-Plus lookup threw; if this lookup also throws, the
                // ORM is recorded as OTR.
                Object mybatisBean = SpringUtil.getBean("org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration");
                if (!Objects.isNull(mybatisBean)) {
                    // 使用mybatis
                    this.ormName = OrmNames.MYBATIS;
                }
            } catch (Exception ex) {
                ormName = OrmNames.OTR;
            }
        }
    }

    /***
     * 包装配置为对应的POJO
     */
    private ConfigPojo copyProperties(GeneratorProperties generatorProperties) {
        // Copies the top-level properties; each nested section is then copied separately into its
        // own POJO type.
        ConfigPojo result = BeanHelper.copy(generatorProperties, ConfigPojo.class);
        // way
        result.setWay(BeanHelper.copy(generatorProperties.getWay(), WayPojo.class));
        // dataSource
        result.setDataSourceConfig(BeanHelper.copy(generatorProperties.getDataSourceConfig(), DataSourcePojo.class));
        // global
        result.setGlobalConfig(BeanHelper.copy(generatorProperties.getGlobalConfig(), GlobalPojo.class));
        // package
        result.setPackageConfig(BeanHelper.copy(generatorProperties.getPackageConfig(), PackagePojo.class));
        // strategy
        result.setStrategyConfig(BeanHelper.copy(generatorProperties.getStrategyConfig(), StrategyPojo.class));
        // entity
        result.setEntityConfig(BeanHelper.copy(generatorProperties.getEntityConfig(), EntityPojo.class));
        // controller
        result.setControllerConfig(BeanHelper.copy(generatorProperties.getControllerConfig(), ControllerPojo.class));
        // service
        if (OrmNames.MYBATIS_PLUS.equals(ormName)) {
            // Writes the MyBatis-Plus IService and ServiceImpl names into the shared properties
            // object before copying, so they override any configured values and remain on it
            // afterwards.
            GeneratorProperties.ServiceConfig serviceConfig = generatorProperties.getServiceConfig();
            serviceConfig.setSuperServiceClass("com.baomidou.mybatisplus.extension.service.IService");
            serviceConfig.setSuperServiceImplClass("com.baomidou.mybatisplus.extension.service.impl.ServiceImpl");
        }
        result.setServiceConfig(BeanHelper.copy(generatorProperties.getServiceConfig(), ServicePojo.class));
        // mapper
        if (OrmNames.MYBATIS_PLUS.equals(ormName)){
            // The mapper gets the same treatment: BaseMapper overrides the configured super class
            // before the copy is made.
            GeneratorProperties.MapperConfig mapperConfig = generatorProperties.getMapperConfig();
            mapperConfig.setSuperClass("com.baomidou.mybatisplus.core.mapper.BaseMapper");
        }
        result.setMapperConfig(BeanHelper.copy(generatorProperties.getMapperConfig(), MapperPojo.class));

        return result;
    }

    /***
     *获得global配置
     */
    private GlobalPojo readGlobalConfig(GeneratorProperties generatorProperties) {
        GeneratorProperties.GlobalConfig globalConfig = generatorProperties.getGlobalConfig();
        return BeanHelper.copy(globalConfig, GlobalPojo.class);
    }

    /***
     * 数据源 配置
     */
    private DataSourcePojo readDataSource(GeneratorProperties generatorProperties,
                                          DataSourceProperties dataSourceProperties) {
        GeneratorProperties.DataSource dataSource = generatorProperties.getDataSourceConfig();
        // 数据源填充默认值
        if (StringUtils.isBlank(dataSource.getUrl())) {
            dataSource.setUrl(dataSourceProperties.getUrl());
        }
        if (StringUtils.isBlank(dataSource.getUsername())) {
            dataSource.setUsername(dataSourceProperties.getUsername());
        }
        if (StringUtils.isBlank(dataSource.getPassword())) {
            dataSource.setPassword(dataSourceProperties.getPassword());
        }

        // 包装数据
        return BeanHelper.copy(dataSource, DataSourcePojo.class);
    }
}
