/*
 * Holds service generation settings in a Lombok @Data bean; fields start null and are read and set
 * through generated accessors.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

/**
 * Service配置
 */

@Data
public class ServicePojo {
    private String superServiceClass;
    private String superServiceImplClass;

    private String convertServiceFileName;
    private String convertServiceImplFileName;
    private String formatServiceFileName;
    private String formatServiceImplFileName;
}
