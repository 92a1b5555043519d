package cn.galvelia.generator.utils;

import org.springframework.beans.BeanUtils;

/**
 * Bean 属性复制工具
 */
public class BeanHelper {

    /**
     * 创建 type 的新实例，并复制 source 中同名的属性
     */
    public static <T> T copy(Object source, Class<T> type) {
        T target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
