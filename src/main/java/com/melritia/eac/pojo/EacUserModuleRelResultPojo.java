package com.melritia.eac.pojo;

/**
 * 用户与组件刷新关系(查询结果).
 */
public class EacUserModuleRelResultPojo extends EacUserModuleRelPojo {
}
