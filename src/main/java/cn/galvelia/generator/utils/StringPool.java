package cn.galvelia.generator.utils;

/**
 * 常用字符串常量，沿用 MyBatis-Plus 的 StringPool
 */
public interface StringPool extends com.baomidou.mybatisplus.core.toolkit.StringPool {
}
