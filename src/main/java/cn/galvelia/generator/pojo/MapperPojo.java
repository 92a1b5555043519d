/*
 * Holds mapper generation settings in a Lombok @Data bean with generated accessors; Boolean flags
 * are boxed, so each may also be null.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

/**
 * Mapper配置
 */

@Data
public class MapperPojo {
    private String  superClass;
    private Boolean enableMapperAnnotation;
    private Boolean enableBaseResultMap;
    private Boolean enableBaseColumnList;
    private String  cache;

    /**
     * Paired convert and format naming settings, one pair for the mapper file and one for the XML
     * file.
     */
    private String convertMapperFileName;
    private String convertXmlFileName;
    private String formatMapperFileName;
    private String formatXmlFileName;
}
