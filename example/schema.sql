DROP TABLE IF EXISTS sys_user;
CREATE TABLE sys_user (
    id          BIGINT      NOT NULL AUTO_INCREMENT COMMENT '主键',
    user_name   VARCHAR(64) NOT NULL COMMENT '用户名',
    status      TINYINT     NOT NULL DEFAULT 1 COMMENT '状态',
    create_time DATETIME    NULL COMMENT '创建时间',
    PRIMARY KEY (id)
) COMMENT '用户';

DROP TABLE IF EXISTS sys_dept;
CREATE TABLE sys_dept (
    id        BIGINT      NOT NULL AUTO_INCREMENT COMMENT '主键',
    dept_name VARCHAR(64) NOT NULL COMMENT '部门名称',
    parent_id BIGINT      NULL COMMENT '上级部门',
    PRIMARY KEY (id)
) COMMENT '部门';

DROP TABLE IF EXISTS sys_log;
CREATE TABLE sys_log (
    content     VARCHAR(255) NOT NULL COMMENT '内容',
    create_time DATETIME     NULL COMMENT '记录时间'
) COMMENT '日志';
