package com.melritia.alarm.center.service;

import com.melritia.core.service.ServiceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Alarm acceptance service that notifies registered listeners of accepted events
 */
public class AcceptServiceImpl implements IAcceptService
{

    /**
     * registered acceptance listeners
     */
    private final List<IAcceptListener> m_listeners = new ArrayList<>();
    
    /**
     * @param listener the listener
     * @throws ServiceException
     *             exception service class
     */
    synchronized public void addListener(IAcceptListener listener) throws ServiceException
    {
        // Duplicates are not checked; a listener added twice is notified twice per call.
        m_listeners.add(listener);
    }
    
    /**
     * Notifies every listener on its own thread
     * 
     * @param eventIds the eventIds
     * @throws ServiceException
     *             exception service class
     */
    @Override
    synchronized public void callListener(final List<String> eventIds) throws ServiceException
    {
        // Iteration runs under the instance lock, which addListener also takes, so the list cannot
        // change while listeners are being started.
        Iterator<IAcceptListener> t_iterator = m_listeners.iterator();
        while (t_iterator.hasNext())
        {
            final IAcceptListener t_listener = t_iterator.next();
            // Each listener runs on its own new thread, and this method returns without waiting.
            // Listeners run concurrently, in no fixed order, and all share the same eventIds list.
            new Thread(new Runnable() {

                @Override
                public void run()
                {
                    try
                    {
                        t_listener.acceptEvents(eventIds);
                    }
                    catch (ServiceException t_e)
                    {
                        // A listener's failure is only printed. It never reaches the caller or the
                        // other listeners.
                        t_e.printStackTrace();
                    }
                }
                
            }).start();
        }
        
    }
    
    /**
     * Initialization method
     * 
     * @throws ServiceException
     *             exception service class
     */
    public void start() throws ServiceException
    {
        
    }
    
    /**
     * Destroy method
     * 
     * @throws ServiceException
     *             exception service class
     */
    public void destroy() throws ServiceException
    {
        
    }
    
}
