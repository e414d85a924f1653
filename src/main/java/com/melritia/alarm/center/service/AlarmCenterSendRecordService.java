/*
 * Reads alarm send records through two injected DAOs and stamps each record with a short state
 * code derived from its message type and delivery status before returning it. Lists and pages
 * built on AlarmCenterSendMsgPojo come from AlarmCenterSendRecordDao and get their codes inline or
 * through handleAlarmSendRecordData. Pages of AlarmCenterSendRecordPojo come from
 * AlarmSendRecordDao and go through processAlarmStateByTypeAndStatus. Records are changed in
 * place, so callers receive the same objects the DAO produced, and a DAOException is rethrown
 * wrapped in a ServiceException. Both DAOs must be set before any query runs, since start and
 * destroy do nothing.
 */
package com.melritia.alarm.center.service;

import com.melritia.alarm.center.dao.AlarmCenterSendRecordDao;
import com.melritia.alarm.center.dao.AlarmSendRecordDao;
import com.melritia.alarm.center.pojo.AlarmCenterSendMsgPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendMsgResultPojo;
import com.melritia.alarm.center.pojo.AlarmCenterSendRecordPojo;
import com.melritia.alarm.pojo.SendRecordQueryPojo;
import com.melritia.core.dao.DAOException;
import com.melritia.core.dao.PageDataPojo;
import com.melritia.core.service.ServiceException;
import com.melritia.emc.pojo.MessageEnums.MessageStatus;
import com.melritia.emc.pojo.MessageEnums.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Service for alarm send records
 *
 */
public class AlarmCenterSendRecordService implements IAlarmCenterSendRecordService
{

    /**
     * alarm send message record data access
     */
    private AlarmCenterSendRecordDao m_alarmCenterSendRecordDao;

    /**
     * alarm send record data access
     */
    private AlarmSendRecordDao m_alarmSendRecordDao;

    /**
     * @param alarmCenterSendRecordDao
     *            alarm send message record data access
     */
    public void setAlarmCenterSendRecordDao(AlarmCenterSendRecordDao alarmCenterSendRecordDao)
    {
        // Used by getSendRecordByAlarmId and by the AlarmCenterSendMsgPojo overload of
        // getAlarmSendRecordPageDataByQuery. A query that runs before this setter is called
        // dereferences null.
        m_alarmCenterSendRecordDao = alarmCenterSendRecordDao;
    }

    /**
     * set alarm send record data access
     *
     * @param alarmSendRecordDao
     *            alarm send record data access
     */
    public void setAlarmSendRecordDao(AlarmSendRecordDao alarmSendRecordDao)
    {
        // Used by getSendRecordPageDataByAlarmId, by the count method that delegates to it, and by
        // the SendRecordQueryPojo overload of getAlarmSendRecordPageDataByQuery.
        this.m_alarmSendRecordDao = alarmSendRecordDao;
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
     * according to the alarm id returns the associated alarm sent messages, with their display state set
     * 
     * @param sendAlarmPojo
     *            query conditions
     * @return List<AlarmCenterSendMsgPojo> sent message list
     * @see AlarmCenterSendMsgPojo
     * @throws ServiceException
     *             exception service class
     */
    public List<AlarmCenterSendMsgPojo> getSendRecordByAlarmId(AlarmCenterSendMsgPojo sendAlarmPojo)
        throws ServiceException
    {
        // Stays null when the DAO returns null, and that null is returned as is. Only the blank-id
        // case below yields an empty list.
        List<AlarmCenterSendMsgPojo> t_retData = null;
        // A blank alarm id returns a new empty list without touching the DAO, so no query runs for
        // a blank id.
        if (StringUtils.isBlank(sendAlarmPojo.getSendAlarmId()))
        {
            return new ArrayList<AlarmCenterSendMsgPojo>();
        }
        try
        {
            t_retData = this.m_alarmCenterSendRecordDao.doSelectAlarmSendRecordById(sendAlarmPojo);
            // Skips the loop for a null or empty result. A record whose type matches none of the
            // four branches keeps whatever state it already had.
            if ((t_retData != null) && (t_retData.size() > 0))
            {
                for (AlarmCenterSendMsgPojo t_sendPojo : t_retData)
                {
                    // EMAIL and SMS are compared case-sensitively with the enum name, while VOICE
                    // and APP below use equalsIgnoreCase. A type of "email" therefore gets no
                    // state, but "voice" matches.
                    if (MessageType.EMAIL.name().equals(t_sendPojo.getSendAlarmType()))
                    {
                        if (MessageStatus.S_SUCCESS.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            // In every branch the first character follows the type (0 email, 1
                            // SMS, 2 voice, 3 app) and the second the outcome. For example, SMS
                            // with S_SUCCESS gives "11" and SMS with S_FAILURE gives "10".
                            t_sendPojo.setSendAlarmState("01");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            t_sendPojo.setSendAlarmState("00");
                        }
                        else
                        {
                            // Any status other than success or failure, null included, lands here
                            // and gets a three-character code. This method has no separate case
                            // for S_COMPRESSED.
                            t_sendPojo.setSendAlarmState("011");
                        }
                    }
                    else if (MessageType.SMS.name().equals(t_sendPojo.getSendAlarmType()))
                    {
                        if (MessageStatus.S_SUCCESS.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            t_sendPojo.setSendAlarmState("11");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            t_sendPojo.setSendAlarmState("10");
                        }
                        else
                        {
                            t_sendPojo.setSendAlarmState("110");
                        }
                    }
                    else if (MessageType.VOICE.name().equalsIgnoreCase(t_sendPojo.getSendAlarmType()))
                    {
                        if (MessageStatus.S_SUCCESS.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            t_sendPojo.setSendAlarmState("21");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            t_sendPojo.setSendAlarmState("20");
                        }
                        else
                        {
                            t_sendPojo.setSendAlarmState("211");
                        }
                    }
                    else if (MessageType.APP.name().equalsIgnoreCase(t_sendPojo.getSendAlarmType()))
                    {
                        if (MessageStatus.S_SUCCESS.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            t_sendPojo.setSendAlarmState("31");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(t_sendPojo.getSendAlarmStatus()))
                        {
                            t_sendPojo.setSendAlarmState("30");
                        }
                        else
                        {
                            t_sendPojo.setSendAlarmState("311");
                        }
                    }
                }
            }
        }
        catch (DAOException t_e)
        {
            // Callers only ever see ServiceException for data access failures. The DAOException is
            // kept as its cause.
            throw new ServiceException(t_e);
        }
        return t_retData;

    }

    /**
     * Blank alarm ids return a new empty PageDataPojo without a query. Otherwise each record on
     * the page gets its send status from processAlarmStateByTypeAndStatus.
     */
    public PageDataPojo<AlarmCenterSendRecordPojo> getSendRecordPageDataByAlarmId(AlarmCenterSendMsgPojo sendAlarmPojo)
        throws ServiceException
    {

        if (StringUtils.isBlank(sendAlarmPojo.getSendAlarmId()))
        {
            return new PageDataPojo<>();
        }
        try
        {
            PageDataPojo<AlarmCenterSendRecordPojo> dataPojo =
                m_alarmSendRecordDao.doSelectAlarmSendRecordPageDataByAlarmId(sendAlarmPojo);
            // Only the page's own list is annotated, and it is changed in place, so the same
            // dataPojo is returned with the codes filled in.
            List<AlarmCenterSendRecordPojo> pageData = dataPojo.getPageData();
            if (CollectionUtils.isNotEmpty(pageData))
            {
                for (AlarmCenterSendRecordPojo sendMsgPojo : pageData)
                {
                    processAlarmStateByTypeAndStatus(sendMsgPojo);
                }
            }
            return dataPojo;
        }
        catch (DAOException e)
        {
            throw new ServiceException(e);
        }

    }

    /**
     * returns the count of send records associated with the alarm; 0 for a blank alarm id
     *
     * @param alarmId
     *            alarm ID
     * @return int record count
     * @throws ServiceException
     *             exception service class
     */
    public int getSendRecordByAlarmIdConut(String alarmId) throws ServiceException
    {
        // Builds a query holding only the alarm id and reuses the paged lookup, because only its
        // total count is read. The rows on that page are annotated and then discarded.
        AlarmCenterSendMsgPojo t_query = new AlarmCenterSendMsgPojo();
        t_query.setSendAlarmId(alarmId);
        // A page size of 1 keeps the fetched page as small as the query allows, since
        // getTotalCount is the only value used.
        t_query.setPageSize(1);
        // For a blank alarm id the count comes from a freshly constructed empty PageDataPojo
        // rather than from the DAO.
        return getSendRecordPageDataByAlarmId(t_query).getTotalCount();
    }

    /**
     * returns the forward record IDs of the alarm; always null
     * 
     * @param alarmId
     *            parent alarm id
     * @param alarmSendId
     *            alarm send id
     * @return List<String> forward record IDs
     * @throws ServiceException
     *             exception service class
     */
    public List<String> getForwardRecordCollection(String alarmId, String alarmSendId) throws ServiceException
    {
        // Returns null for every argument pair, so callers must check for null rather than
        // iterate.
        return null;
    }

    /**
     * based on the request parameters returns a page of alarm send records
     * 
     * @param queryParam
     *            request parameters
     * @return PageDataPojo<AlarmCenterSendMsgResultPojo> page of send records
     * @see AlarmCenterSendMsgResultPojo
     * @throws ServiceException
     *             exception service class
     */
    public PageDataPojo<AlarmCenterSendMsgResultPojo> getAlarmSendRecordPageDataByQuery(
        AlarmCenterSendMsgPojo queryParam)
        throws ServiceException
    {
        try
        {
            PageDataPojo<AlarmCenterSendMsgResultPojo> t_alarmSendRecordPageData =
                this.m_alarmCenterSendRecordDao.doSelectAlarmSendRecordPageDataByQuery(queryParam);
            // The page list is annotated in place by handleAlarmSendRecordData, which itself
            // tolerates a null or empty list, before the same page object is returned.
            handleAlarmSendRecordData(t_alarmSendRecordPageData.getPageData());
            return t_alarmSendRecordPageData;
        }
        catch (DAOException t_e)
        {
            throw new ServiceException(t_e);
        }
    }

    /**
     * based on the request parameters returns a page of alarm send records
     * 
     * @param query
     *            request parameters
     * @return PageDataPojo<AlarmCenterSendRecordPojo> page of send records
     * @see AlarmCenterSendRecordPojo
     * @throws ServiceException
     *             exception service class
     */
    public PageDataPojo<AlarmCenterSendRecordPojo> getAlarmSendRecordPageDataByQuery(SendRecordQueryPojo query)
        throws ServiceException
    {
        try
        {
            PageDataPojo<AlarmCenterSendRecordPojo> pageDataPojo =
                m_alarmSendRecordDao.doSelectAlarmSendRecordPageDataByQuery(query);
            // A null or empty page list skips the loop and the page is returned unchanged.
            if (CollectionUtils.isNotEmpty(pageDataPojo.getPageData()))
            {
                for (AlarmCenterSendRecordPojo recordPojo : pageDataPojo.getPageData())
                {
                    // The same state mapping as the by-id page query, so both
                    // AlarmCenterSendRecordPojo paths give identical codes.
                    processAlarmStateByTypeAndStatus(recordPojo);
                }
            }
            return pageDataPojo;
        }
        catch (DAOException e)
        {
            throw new ServiceException(e);
        }
    }

    /**
     * Sets the display state code of each record from its message type and status
     */
    private void handleAlarmSendRecordData(List<AlarmCenterSendMsgResultPojo> alarmSendRecordData)
    {
        // A null or empty list is a no-op, so callers need not check first.
        if (CollectionUtils.isNotEmpty(alarmSendRecordData))
        {
            for (AlarmCenterSendMsgResultPojo sendResultPojo : alarmSendRecordData)
            {
                // Records with a blank message id get no state code at all. getSendRecordByAlarmId
                // makes no such check.
                if (StringUtils.isNotBlank(sendResultPojo.getSendAlarmMsgId()))
                {
                    // Here all four types are matched ignoring case. Both EMAIL and SMS recognise
                    // S_COMPRESSED and map it to "111", so a compressed email and a compressed SMS
                    // end up with the same code.
                    if (MessageType.EMAIL.name().equalsIgnoreCase(sendResultPojo.getSendAlarmType()))
                    {
                        if (MessageStatus.S_SUCCESS.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("01");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("00");
                        }
                        else if (MessageStatus.S_COMPRESSED.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("111");
                        }
                        else
                        {
                            sendResultPojo.setSendAlarmState("011");
                        }
                    }
                    else if (MessageType.SMS.name().equalsIgnoreCase(sendResultPojo.getSendAlarmType()))
                    {
                        // A record whose send alarm id is the literal "AlarmCompressor" has its
                        // event name replaced with a fixed notice text. Its state is still chosen
                        // from its status like any other SMS.
                        if ("AlarmCompressor".equals(sendResultPojo.getSendAlarmId()))
                        {
                            sendResultPojo.setEventName("有大批量告警产生，请关注告警台的告警");
                        }
                        // This check runs after the name replacement and independently of it, so
                        // the replacement never affects which code is chosen.
                        if (MessageStatus.S_SUCCESS.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("11");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("10");
                        }
                        else if (MessageStatus.S_COMPRESSED.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("111");
                        }
                        else
                        {
                            sendResultPojo.setSendAlarmState("110");
                        }
                    }
                    else if (MessageType.VOICE.name().equalsIgnoreCase(sendResultPojo.getSendAlarmType()))
                    {
                        if (MessageStatus.S_SUCCESS.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("21");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("20");
                        }
                        else
                        {
                            sendResultPojo.setSendAlarmState("211");
                        }
                    }
                    else if (MessageType.APP.name().equalsIgnoreCase(sendResultPojo.getSendAlarmType()))
                    {
                        if (MessageStatus.S_SUCCESS.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("31");
                        }
                        else if (MessageStatus.S_FAILURE.name().equals(sendResultPojo.getSendAlarmStatus()))
                        {
                            sendResultPojo.setSendAlarmState("30");
                        }
                        else
                        {
                            sendResultPojo.setSendAlarmState("311");
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets sendStatus from the enum type and status rather than comparing strings. Because of
     * that, the case-sensitivity differences of the string-based paths do not arise here.
     */
    private void processAlarmStateByTypeAndStatus(AlarmCenterSendRecordPojo recordPojo)
    {
        // A null type makes the switch below throw NullPointerException, and so does a null status
        // in any of the four type branches. Nothing here catches it, so it escapes as an unchecked
        // exception, not a ServiceException.
        MessageType messageType = recordPojo.getMessageType();
        MessageStatus messageStatus = recordPojo.getMessageStatus();
        switch (messageType)
        {
            case EMAIL:
                // EMAIL has no S_COMPRESSED case in this method. A compressed email record
                // therefore gets "011" here, while handleAlarmSendRecordData gives the same input
                // "111".
                switch (recordPojo.getMessageStatus())
                {
                    case S_SUCCESS:
                        setSendStatus(recordPojo, "01");
                        break;
                    case S_FAILURE:
                        setSendStatus(recordPojo, "00");
                        break;
                    default:
                        setSendStatus(recordPojo, "011");
                        break;
                }
                break;
            case SMS:
                // Does the same literal-id check as handleAlarmSendRecordData, but on the alarm
                // id, and overwrites the send content instead of the event name. The fixed text
                // also ends with an exclamation mark.
                if ("AlarmCompressor".equals(recordPojo.getAlarmId()))
                {
                    recordPojo.setSendContent("有大批量告警产生，请关注告警台的告警!");
                }
                switch (recordPojo.getMessageStatus())
                {
                    case S_SUCCESS:
                        setSendStatus(recordPojo, "11");
                        break;
                    case S_FAILURE:
                        setSendStatus(recordPojo, "10");
                        break;
                    // Only the SMS branch maps S_COMPRESSED to "111" in this method. Voice and app
                    // records with that status fall through to their defaults "211" and "311".
                    case S_COMPRESSED:
                        setSendStatus(recordPojo, "111");
                        break;
                    default:
                        setSendStatus(recordPojo, "110");
                        break;
                }
                break;
            case VOICE:
                switch (messageStatus)
                {
                    case S_SUCCESS:
                        setSendStatus(recordPojo, "21");
                        break;
                    case S_FAILURE:
                        setSendStatus(recordPojo, "20");
                        break;
                    default:
                        setSendStatus(recordPojo, "211");
                        break;
                }
                break;
            case APP:
                switch (messageStatus)
                {
                    case S_SUCCESS:
                        setSendStatus(recordPojo, "31");
                        break;
                    case S_FAILURE:
                        setSendStatus(recordPojo, "30");
                        break;
                    default:
                        setSendStatus(recordPojo, "311");
                        break;
                }
                break;
            // Any other message type leaves the send status as it was.
            default:
                break;
        }
    }

    /**
     * Writes the code to sendStatus. This is the field AlarmCenterSendRecordPojo uses for what the
     * other two paths store through setSendAlarmState.
     */
    private void setSendStatus(AlarmCenterSendRecordPojo recordPojo, String status)
    {
        recordPojo.setSendStatus(status);
    }

}
