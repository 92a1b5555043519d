/*
 * Carries the whole generator configuration as one JSON body, shared by the GET response and the
 * POST request. It holds top-level choices such as ORM name and version, author, module, table and
 * output directory, plus one nested object per area.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

@Data
public class ConfigPojo {
    private Boolean enabled;
    private String ormName;
    private String ormVersion;
    private String profiles;
    private String author;
    private String module;
    private String tableName;
    private String outPutDir;
    private WayPojo way;
    private DataSourcePojo dataSourceConfig;
    private GlobalPojo globalConfig;
    private PackagePojo packageConfig;
    private StrategyPojo strategyConfig;
    private EntityPojo entityConfig;
    private ControllerPojo controllerConfig;
    private ServicePojo serviceConfig;
    private MapperPojo mapperConfig;
}
