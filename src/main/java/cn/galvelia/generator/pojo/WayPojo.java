/*
 * Holds nullable Boolean switches, one per generated operation, with accessors produced by
 * Lombok's @Data.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

@Data
public class WayPojo {

    /***
     * 开启/关闭 生成方式 any one
     */
    private Boolean saveOrUpdate;
    private Boolean deleteById;
    private Boolean list;
    private Boolean listAll;
    private Boolean getById;
    private Boolean updateStatus;
}
