// Stand-in for the report module: renders a table template from the classpath with Velocity.
package com.melritia.report.frame;

import com.melritia.core.service.AbsService;
import com.melritia.report.frame.param.ReportTableParam;
import com.melritia.report.frame.pojo.TableRuleData;

import java.io.StringWriter;
import java.util.Properties;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

public class ReportFrameService extends AbsService implements IReportFrameService {

    private final VelocityEngine m_engine;

    public ReportFrameService() {
        Properties t_properties = new Properties();
        t_properties.setProperty(RuntimeConstants.RESOURCE_LOADERS, "classpath");
        t_properties.setProperty("resource.loader.classpath.class", ClasspathResourceLoader.class.getName());
        m_engine = new VelocityEngine(t_properties);
    }

    /**
     * The template sees the header labels of the param's map by their keys, and its rows as
     * rowDataList.
     */
    public TableRuleData generateTableRuleData(ReportTableParam param) {
        VelocityContext t_context = new VelocityContext(param.getTempMap());
        t_context.put("rowDataList", param.getRowDataList());
        StringWriter t_writer = new StringWriter();
        m_engine.getTemplate(param.getTempName(), "UTF-8").merge(t_context, t_writer);
        TableRuleData t_data = new TableRuleData();
        t_data.setContent(t_writer.toString());
        return t_data;
    }
}
