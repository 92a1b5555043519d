/*
 * Constant names for the persistence frameworks a configuration can select.
 */
package cn.galvelia.generator.config.common.enums;

/**
 * 持久层框架名称
 */
public interface OrmNames {
    String MYBATIS_PLUS = "Mybatis-Plus";
    String MYBATIS = "Mybatis";
    String OTR = "otr";
}
