/*
 * A user's refresh frequency per portal module is written through the operate bean and read back
 * through the query bean. Two inserts and an update come before both reads, so the reads see the
 * updated value.
 */
package com.melritia.eac;

import static org.junit.Assert.assertEquals;

import com.melritia.EacTestSupport;
import com.melritia.eac.pojo.EacUserModuleRelPojo;
import com.melritia.eac.pojo.EacUserModuleRelQueryPojo;
import com.melritia.eac.service.IEacUserModuleRelOperateService;
import com.melritia.eac.service.IEacUserModuleRelQueryService;

import java.util.stream.Collectors;

import org.junit.Test;

/**
 * A user's refresh frequencies of the portal modules.
 */
public class EacUserModuleRelTest extends EacTestSupport {

    /**
     * Builds one user/module/frequency row for insertEacUserModuleRel.
     */
    private static EacUserModuleRelPojo rel(String userId, String module, int refreshFrequency) {
        EacUserModuleRelPojo t_rel = new EacUserModuleRelPojo();
        t_rel.setUserId(userId);
        t_rel.setModule(module);
        t_rel.setRefreshFrequency(refreshFrequency);
        return t_rel;
    }

    @Test
    public void insertsUpdatesAndReadsAUsersRefreshFrequencies() throws Exception {
        IEacUserModuleRelOperateService t_operate = bean("eacUserModuleRelOperateService");
        t_operate.insertEacUserModuleRel(rel("j28-u", "event", 60));
        t_operate.insertEacUserModuleRel(rel("j28-u", "alarm", 30));
        // Changes the alarm row from 30 to 10 and leaves the event row at 60.
        t_operate.updateRefreshFrequency("j28-u", "alarm", 10);
        IEacUserModuleRelQueryService t_query = bean("eacUserModuleRelQueryService");
        EacUserModuleRelQueryPojo t_param = new EacUserModuleRelQueryPojo();
        t_param.setUserId("j28-u");
        t_param.setModule("alarm");
        // The single-row lookup by user and module returns the updated 10, not the inserted 30.
        assertEquals(10, t_query.getEacUserModuleRelByQuery(t_param).getRefreshFrequency());
        // Although the param's module is "alarm", the list query returns both of the user's rows,
        // alarm before event, each rendered as module:frequency.
        assertEquals("[alarm:10, event:60]", t_query.getEacUsePorletRelByQuery(t_param).stream()
            .map(t_rel -> t_rel.getModule() + ":" + t_rel.getRefreshFrequency()).collect(Collectors.toList()).toString());
    }
}
