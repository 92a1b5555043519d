/*
 * Mutable option holder; Lombok's @Data generates accessors, and Boolean flags may stay null.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

@Data
public class GlobalPojo {

  private Boolean fileOverride;

  private Boolean disableOpenDir;

  private Boolean enableKotlin;

  private Boolean enableSwagger;

  private String dateType;

  private String commentDate;


}
