/*
 * Holds strategy settings in a Lombok @Data bean with generated getters and setters; the four
 * flags are boxed Boolean, so each can be null as well as true or false.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

/**
 * 配置
 */

@Data
public class StrategyPojo {
    private Boolean enableCapitalMode;
    private Boolean enableSkipView;
    private Boolean disableSqlFilter;
    private Boolean enableSchema;
    private String  tableFunc;
    private String  tableName;
    private String  includeFunc;
    private String  addTablePrefix;
    private String  addTableSuffix;
    private String  addFieldPrefix;
    private String  addFieldSuffix;
}
