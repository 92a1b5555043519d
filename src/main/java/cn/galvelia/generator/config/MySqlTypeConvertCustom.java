package cn.galvelia.generator.config;

import com.baomidou.mybatisplus.generator.config.converts.MySqlTypeConvert;

/**
 * MySQL 字段类型转换
 */
public class MySqlTypeConvertCustom extends MySqlTypeConvert {
}
