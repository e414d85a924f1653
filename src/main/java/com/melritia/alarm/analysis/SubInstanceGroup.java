package com.melritia.alarm.analysis;

/**
 * 报告中一组子实例.
 */
public class SubInstanceGroup extends java.util.ArrayList<ExportReportInstanceVO> {
}
