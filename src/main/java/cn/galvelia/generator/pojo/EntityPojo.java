/*
 * Mutable holder of entity options with no logic; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from the fields.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

@Data
public class EntityPojo {

  private String nameConvert;

  private String superClass;

  /**
   * Flags use the Boolean wrapper, so an unset one is null and unboxing it into a boolean throws
   * NullPointerException.
   */
  private Boolean disableSerialVersionUID;

  private Boolean enableColumnConstant;

  private Boolean enableChainModel;

  private Boolean enableLombok;

  private Boolean enableRemoveIsPrefix;

  private Boolean enableTableFieldAnnotation;

  private Boolean enableActiveRecord;

  private String versionColumnName;

  private String versionPropertyName;

  private String logicDeleteColumnName;

  private String logicDeletePropertyName;

  private String naming;

  private String columnNaming;

  private String addSuperEntityColumns;

  private String addIgnoreColumns;

  private String addTableFills;

  private String idType;

  private String convertFileName;

  private String formatFileName;

}
