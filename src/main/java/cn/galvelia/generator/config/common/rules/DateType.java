/*
 * Three date-type options, chosen by constant instead of by free text.
 */
package cn.galvelia.generator.config.common.rules;

/**
 * 时间类型
 */
public enum DateType {
    ONLY_DATE, SQL_PACK, TIME_PACK
}
