/*
 * Registers itself with the resource change service and, when resources are deleted, accepts the
 * not-recovered alarms of each deleted instance. Create, update and managed-state changes are
 * ignored.
 */
package com.melritia.alarm.listener;

import com.melritia.base.resource.IResChangeListener;
import com.melritia.base.resource.IResChangeService;
import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.core.service.ServiceException;

import java.util.List;

public class ResListener extends BaseListener implements IResChangeListener {
    private IResChangeService m_resChangeSvc;
    
    public void setResChangeSvc(IResChangeService resChangeSvc) {
        this.m_resChangeSvc = resChangeSvc;
    }
    
    /**
     * setResChangeSvc must be called first, or this throws NullPointerException.
     */
    public void start() {
        this.m_resChangeSvc.addListener(this);
    }

    @Override
    public void create(List<ResInstBasePojo> resInsts) throws ServiceException {
        
    }

    @Override
    public void delete(List<ResInstBasePojo> resInsts)
        throws ServiceException {
        // acceptAlarm4Res logs its own failures, so one failing instance does not stop the rest of
        // the loop.
        for (ResInstBasePojo inst : resInsts) {
            acceptAlarm4Res(inst.getId(), inst.getPolicyType());
        }
    }

    @Override
    public void update(List<ResInstBasePojo> resInsts)
        throws ServiceException {
            
    }

    @Override
    public void updateIsManaged(List<String> instIds, byte isManaged)
        throws ServiceException {
            
    }

}
