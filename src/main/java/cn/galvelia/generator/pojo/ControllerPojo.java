/*
 * Controller-specific generation options, nested in ConfigPojo as controllerConfig and bound
 * through Lombok accessors.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

@Data
public class ControllerPojo {
    private String superClass;
    private Boolean enableHyphenStyle;
    private Boolean enableRestStyle;
    private String convertFileName;
    private String formatFileName;
}
