/*
 * Registers itself with the sub-resource change service and, when sub-resources are deleted,
 * accepts the not-recovered alarms of each deleted one. Create and update events are ignored.
 */
package com.melritia.alarm.listener;

import com.melritia.base.resource.IResSubChangeListener;
import com.melritia.base.resource.IResSubChangeService;
import com.melritia.base.resource.pojo.ResInstanceSubPojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

public class SubResListener extends BaseListener implements
    IResSubChangeListener {
    private IResSubChangeService m_resSubChangeSvc;
    
    public void setResSubChangeSvc(IResSubChangeService resSubChangeSvc) {
        this.m_resSubChangeSvc = resSubChangeSvc;
    }
    
    /**
     * setResSubChangeSvc must be called first, or this throws NullPointerException.
     */
    public void start() {
        this.m_resSubChangeSvc.addListener(this);
    }
    
    @Override
    public void create(List<ResInstanceSubPojo> subResInsts)
        throws ServiceException {
            
    }

    @Override
    public void delete(List<ResInstanceSubPojo> subResInsts)
        throws ServiceException {
        for (ResInstanceSubPojo subInst : subResInsts) {
            // The parent instance id, sub-instance id and policy type together narrow the query. A
            // blank id skips that entry, and any failure is logged without stopping the loop.
            acceptAlarm4SubRes(subInst.getInstId(), subInst.getId(),
                subInst.getPolicyType());
        }
    }

    @Override
    public void update(List<ResInstanceSubPojo> subResInsts)
        throws ServiceException {
            
    }

}
