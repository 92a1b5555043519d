/*
 * Two naming strategy constants, no_change and underline_to_camel, with no behaviour.
 */
package cn.galvelia.generator.config.common.rules;

/**
 * 命名策略
 */
public enum NamingStrategy {
    no_change, underline_to_camel
}
