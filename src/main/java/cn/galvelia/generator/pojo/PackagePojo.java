/*
 * Holds package settings as nine plain strings, and Lombok @Data supplies their accessors, equals,
 * hashCode and toString.
 */
package cn.galvelia.generator.pojo;

import lombok.Data;

/**
 * 包配置
 */
@Data
public class PackagePojo {
    private String parent;
    private String moduleName;
    private String entity;
    private String service;
    private String serviceImpl;
    private String mapper;
    private String xml;
    private String xmlPath;
    private String controller;
}
