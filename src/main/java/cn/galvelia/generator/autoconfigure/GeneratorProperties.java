/*
 * Holds the code generator's settings, bound by Spring Boot from properties under the prefix
 * cn.galvelia.code-generator. Top-level fields carry general options, and each nested static class
 * groups one area: data source, global, package, strategy, entity, controller, service, mapper and
 * the generation-way flags. Lombok's @Data supplies the getters and setters the binder calls.
 */
package cn.galvelia.generator.autoconfigure;

import cn.galvelia.generator.config.common.rules.DateType;
import cn.galvelia.generator.config.common.rules.NamingStrategy;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@ConfigurationProperties("cn.galvelia.code-generator")
@Component
public class GeneratorProperties {

  // ----------- 自定义属性 -----------
  private boolean enabled = false;
  /**
   * Defaults to an empty string rather than null, so a reader gets a non-null value when the key
   * is absent.
   */
  private String ormVersion = "";
  private String profiles;
  private String author = "SampleAuthor";
  private String module;
  private String tableName;
  /**
   * Under relaxed binding the key for this field is out-put-dir, because the capital P is treated
   * as a word break.
   */
  private String outPutDir;

  // ----------- 生成方式 -----------
  private WayConfig way = new WayConfig();

  // ----------- 生成器配置 -----------
  private DataSource dataSourceConfig = new DataSource();
  /**
   * Every nested group is created eagerly, so its getter returns a populated default object even
   * when no sub-keys are configured. The binder fills the existing instance rather than requiring
   * one from configuration.
   */
  private GlobalConfig globalConfig = new GlobalConfig();
  private PackageConfig packageConfig = new PackageConfig();
  private StrategyConfig strategyConfig = new StrategyConfig();
  private EntityConfig entityConfig = new EntityConfig();
  private ControllerConfig controllerConfig = new ControllerConfig();
  private ServiceConfig serviceConfig = new ServiceConfig();
  private MapperConfig mapperConfig = new MapperConfig();

  // ----------- 数据源 -----------
  @Data
  public static class DataSource {
    /**
     * Every data-source field starts as null, so each must be supplied in configuration to have a
     * value.
     */
    private String url;
    private String username;
    private String password;
    private String dbQuery;
    private String schema;
    private String typeConvert;
    private String keyWordsHandler;
  }

  // ----------- 全局配置 -----------
  @Data
  public static class GlobalConfig {
    /**
     * Boxed Boolean fields with explicit defaults, so an unconfigured key still reads as true or
     * false rather than null.
     */
    private Boolean fileOverride = false;
    private Boolean disableOpenDir = true;
    private Boolean enableKotlin = false;
    private Boolean enableSwagger = false;
    /**
     * Stored as the enum constant's name string, here "TIME_PACK". A configured value is bound as
     * plain text and is not checked against DateType in this class.
     */
    private String dateType = DateType.TIME_PACK.name();
    /**
     * Holds a date-format pattern as text and is not validated here.
     */
    private String commentDate = "yyyy-MM-dd";
  }

  // ----------- 包配置 -----------
  @Data
  public static class PackageConfig {
    private String parent;
    private String moduleName;
    private String entity = "pojo";
    private String service = "service";
    /**
     * Package values are dot-separated segments, so "service.impl" names a sub-package two levels
     * deep.
     */
    private String serviceImpl = "service.impl";
    private String mapper = "mapper";
    private String xml = "mapper.xml";
    private String xmlPath = "resources";
    private String controller = "controller";
  }

  // ----------- 策略配置 -----------
  @Data
  public static class StrategyConfig {
    private Boolean enableCapitalMode = false;
    private Boolean enableSkipView = false;
    private Boolean disableSqlFilter = true;
    private Boolean enableSchema = false;
    private String tableFunc;
    private String tableName;
    /**
     * Defaults to the word "include", while tableFunc and tableName start as null.
     */
    private String includeFunc = "include";
    private String addTablePrefix;
    private String addTableSuffix;
    private String addFieldPrefix;
    private String addFieldSuffix;
  }

  // ----------- 实体配置 -----------
  @Data
  public static class EntityConfig {
    private String nameConvert;
    private String superClass;
    private Boolean disableSerialVersionUID = true;
    private Boolean enableColumnConstant = false;
    private Boolean enableChainModel = false;
    private Boolean enableLombok = true;
    private Boolean enableRemoveIsPrefix = false;
    private Boolean enableTableFieldAnnotation = true;
    private Boolean enableActiveRecord = false;
    private String versionColumnName;
    private String versionPropertyName;
    private String logicDeleteColumnName;
    private String logicDeletePropertyName;
    /**
     * Both naming fields default to the name string of NamingStrategy.underline_to_camel, in the
     * same way dateType holds an enum name.
     */
    private String naming = NamingStrategy.underline_to_camel.name();
    private String columnNaming = NamingStrategy.underline_to_camel.name();
    private String addSuperEntityColumns;
    private String addIgnoreColumns;
    private String addTableFills;
    private String idType;
    private String convertFileName;
    private String formatFileName;
  }

  // ----------- Controller层 -----------
  @Data
  public static class ControllerConfig {
    private String superClass;
    private Boolean enableHyphenStyle = false;
    private Boolean enableRestStyle = true;
    private String convertFileName;
    private String formatFileName;
  }

  // ----------- Service层 -----------
  @Data
  public static class ServiceConfig {
    private String superServiceClass;
    private String superServiceImplClass;
    private String convertServiceFileName;
    private String convertServiceImplFileName;
    private String formatServiceFileName;
    private String formatServiceImplFileName;
  }

  // ----------- Mapper层 -----------
  @Data
  public static class MapperConfig {
    private String superClass;
    private Boolean enableMapperAnnotation = false;
    private Boolean enableBaseResultMap = false;
    private Boolean enableBaseColumnList = false;
    private String cache;
    private String convertMapperFileName;
    private String convertXmlFileName;
    private String formatMapperFileName;
    private String formatXmlFileName;
  }

  // ----------- 生成方式 -----------
  @Data
  public static class WayConfig {
    /**
     * All six flags default to false, so none is on unless configuration sets it to true.
     */
    private Boolean saveOrUpdate = false;
    private Boolean deleteById = false;
    private Boolean list = false;
    private Boolean listAll = false;
    private Boolean getById = false;
    private Boolean updateStatus = false;
  }
}
