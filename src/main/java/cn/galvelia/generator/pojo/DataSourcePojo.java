/*
 * Carries data source settings as seven strings, and Lombok @Data generates their accessors,
 * equals and toString.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

/**
 * 数据源配置
 */
@Data
public class DataSourcePojo {
    private String url;
    private String username;
    private String password;
    private String dbQuery;
    private String schema;
    private String typeConvert;
    private String keyWordsHandler;
}
