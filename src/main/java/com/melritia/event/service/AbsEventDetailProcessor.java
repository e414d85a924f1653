/*
 * Prepares the data for an event detail view. Each constructor resolves the event's view type and
 * gets its detail record, either by querying by id or by reusing a given record. getEventInfo then
 * fills blank fields with "-", adds recovery text for recovered events, looks up the accepted
 * user's name and the latest contact, sets the performance flag and swaps the type and level ids
 * for display names. beforProcess puts formatted times, the record, its JSON form, the parsed
 * event type and HTML-escaped detail text into a model map. Services are fetched by name from
 * ServiceContainer on every call.
 */
package com.melritia.event.service;

import com.melritia.base.pojo.enums.Enum4Gather;
import com.melritia.base.pojo.enums.EnumRoot;
import com.melritia.base.resource.IResInstBaseService;
import com.melritia.base.resource.pojo.ResInstBasePojo;
import com.melritia.core.container.ContainerException;
import com.melritia.core.container.ServiceContainer;
import com.melritia.core.service.ServiceException;
import com.melritia.event.CustomEventViewType;
import com.melritia.event.help.DateTimeUtil;
import com.melritia.event.pojo.DataEventResultPojo;
import com.melritia.org.pojo.UserPojo;
import com.melritia.org.service.IUserService;

import java.util.Date;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;

public abstract class AbsEventDetailProcessor implements IEventDetailProcessor {

    private static final String S_NO_VALUE = "-";
    private static final String S_EVENT_TYPE = "eventType";
    protected DataEventResultPojo m_eventInfo;
    private String m_eventId;
    private String m_instId;
    private String m_viewType;
    private EnumRoot.EventType m_eventType;

    /**
     * Subclasses cannot use a no-argument constructor and must call one of the two package-private
     * ones.
     */
    private AbsEventDetailProcessor() {

    }

    /**
     * The three fields are set before getEventInfo, which reads them. m_eventInfo is still null at
     * this point, so the record is queried by id.
     */
    AbsEventDetailProcessor(String eventId, String viewType, String instId) throws ServiceException, ContainerException,
            NoEventException {
        m_eventId = eventId;
        m_viewType = viewType;
        m_instId = instId;
        m_eventInfo = getEventInfo();
    }

    AbsEventDetailProcessor(DataEventResultPojo eventPojo) throws ContainerException, ServiceException,
            NoEventException {
        m_eventId = eventPojo.getId();
        // The view type is resolved from m_eventId, so m_eventId must be assigned first.
        m_viewType = getEventViewType(m_eventId).getKey();
        m_instId = eventPojo.getInstId();
        // Assigning the given record before getEventInfo makes it reuse that object instead of
        // querying. getEventInfo changes the record and returns the same object.
        m_eventInfo = eventPojo;
        m_eventInfo = getEventInfo();
        m_eventInfo.setViewType(m_viewType);
    }

    /**
     * Escapes HTML special characters and turns line breaks into &lt;BR/&gt;.
     * 
     * @param input
     */
    public static String convertToHTML(String input) {
        // Null or empty input is returned unchanged. The escaping is a single pass, so emitted
        // entities are never escaped twice: "a<b&c\nd" gives "a&lt;b&amp;c<BR/>d".
        if (null != input && !"".equals(input)) {
            StringBuffer t_buf = new StringBuffer();
            char t_ch = ' ';
            for (int t_i = 0; t_i < input.length(); t_i++) {
                t_ch = input.charAt(t_i);

                if (t_ch == '<') {
                    t_buf.append("&lt;");
                } else if (t_ch == '>') {
                    t_buf.append("&gt;");
                } else if (t_ch == '&') {
                    t_buf.append("&amp;");
                } else if (t_ch == '"') {
                    t_buf.append("&quot;");
                } else if (t_ch == '\n') {
                    t_buf.append("<BR/>");
                } else {
                    t_buf.append(t_ch);
                }
            }
            return t_buf.toString();
        }
        return input;
    }

    public String getEventId() {
        return m_eventId;
    }

    public String getInstId() {
        return m_instId;
    }

    public String getViewType() {
        return m_viewType;
    }

    public void setEventId(String eventId) {
        m_eventId = eventId;
    }

    public void setInstId(String instId) {
        m_instId = instId;
    }

    public void setViewType(String viewType) {
        m_viewType = viewType;
    }

    /**
     * Puts the event info, its times and its detail text into the model.
     * 
     * @param modelAndView
     */
    protected void beforProcess(Map<String, Object> modelAndView) {
        // Relies on a constructor having filled m_eventInfo. A missing time becomes "-".
        DataEventResultPojo t_eventInfo = m_eventInfo;
        setTimeParam(modelAndView, t_eventInfo.getAcceptedTime(), "acceptedTime");
        setTimeParam(modelAndView, t_eventInfo.getRecoverTime(), "recoverTime");
        setTimeParam(modelAndView, t_eventInfo.getFirstTime(), "firstTime");
        modelAndView.put("eventInfo", t_eventInfo);
        // net.sf.json serializes the record's bean properties into a JSON string for the view.
        modelAndView.put("eventInfoJson", JSONObject.fromObject(t_eventInfo).toString());
        // May be null when the stored type id matched no EventType.
        modelAndView.put(S_EVENT_TYPE, m_eventType);
        if (StringUtils.isBlank(t_eventInfo.getEventMsg())) {
            modelAndView.put("EventDetail", "-");
        } else {
            modelAndView.put("EventDetail", convertToHTML(t_eventInfo.getEventMsg()));
        }
    }

    protected DataEventResultPojo getEventInfo() throws ServiceException, ContainerException, NoEventException {
        // Resolved from m_eventId; the view type string passed in does not decide the result.
        CustomEventViewType t_type = getEventViewType(m_viewType);
        IEventDataQueryService t_dataQueryService = (IEventDataQueryService)ServiceContainer.getInstance()
                .getServiceComponent("eventDataQueryService");
        DataEventResultPojo t_eventInfo;
        // The record from the second constructor is reused; the first constructor leaves this
        // null, so the record is queried.
        if (m_eventInfo != null) {
            t_eventInfo = m_eventInfo;
        } else {
            t_eventInfo = t_dataQueryService.getEventDetailInfoById(t_type, m_eventId);
        }
        // A missing record stops processing, and the constructors pass NoEventException on to
        // their callers.
        if (t_eventInfo == null) {
            throw new NoEventException();
        }

        t_eventInfo.setViewType(t_type.getKey());

        // Must run while the event type still holds its stored value, before it is replaced by its
        // display name below. It is null when the value names no type.
        m_eventType = EnumRoot.EventType.parse(t_eventInfo.getEventType());

        // 告警恢复添加额外信息 start
        if (CustomEventViewType.recover_event_view.name().equals(t_type.name())) {
            // For the recovery view, the event message is replaced with the combined original and
            // recovery text before the rest of the steps. beforProcess then shows both messages.
            setRecoverEventMsg(t_eventInfo);
        }
        // 告警恢复添加额外信息 end

        if (StringUtils.isBlank(t_eventInfo.getLocationName())) {
            t_eventInfo.setLocationName(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getContactName())) {
            t_eventInfo.setContactName(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getDomainName())) {
            t_eventInfo.setDomainName(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getVendorName())) {
            t_eventInfo.setVendorName(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getResContact())) {
            t_eventInfo.setResContact(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getSource())) {
            t_eventInfo.setSource(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getResName())) {
            t_eventInfo.setResName(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getResTypeName())) {
            t_eventInfo.setResTypeName(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getResIp())) {
            t_eventInfo.setResIp(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getResLocation())) {
            t_eventInfo.setResLocation(S_NO_VALUE);
        }
        if (StringUtils.isBlank(t_eventInfo.getResModelNumber())) {
            t_eventInfo.setResModelNumber(S_NO_VALUE);
        }

        // Picks a detail-page path by collect type. RES opens the resource details page, LOG adds
        // the policy id and resType=LOG, and BIZ opens the business service detail page. Any other
        // type leaves the buffer empty.
        StringBuffer t_instLink = new StringBuffer();
        if (Enum4Gather.EventCollectType.RES.name().equals(t_eventInfo.getCollectType())) {// 资源类型
            t_instLink.append("/resourceMonitor/window/openResDetailsView?resId=" + m_instId);
        } else if (Enum4Gather.EventCollectType.LOG.name().equals(t_eventInfo.getCollectType())) {// 日志类，跳转到资源详细页
            t_instLink.append("/resourceMonitor/window/openResDetailsView?resId=" + m_instId + "&policyId="
                    + t_eventInfo.getPolicyId() + "&resType=LOG");
        } else if (Enum4Gather.EventCollectType.BIZ.name().equals(t_eventInfo.getCollectType())) {// 业务类
            t_instLink.append("/bizServiceGeneral/window/openBizServiceDetailView?resId=" + m_instId
                    + "&clickLiId=bizServiceDetail&bizType=BIZ");
        }

        // 获取接警用户\最新联系人\性能告警标识\事件类型\告警等级
        t_eventInfo.setAcceptedUserName(queryUserName(t_eventInfo.getAcceptedUser()));
        // Replaces the "-" default set above with the contact of the current resource instance.
        // This is "-" only when the instance is not found; a found instance's contact is used as
        // is.
        t_eventInfo.setResContact(queryLatestContactName(t_eventInfo.getInstId()));
        // Compares the raw type id, so this must run before the type id is replaced by its display
        // name.
        if (EnumRoot.EventType.PERF_EVENT.getId().equals(t_eventInfo.getEventType())) {
            t_eventInfo.setPerfAlarm(true);
        } else {
            t_eventInfo.setPerfAlarm(false);
        }
        // The type and level ids become display names; a blank or unknown id becomes "-".
        t_eventInfo.setEventType(parseEventType(t_eventInfo.getEventType()));
        t_eventInfo.setEventLevel(parseEventLevel(t_eventInfo.getEventLevel()));
        return t_eventInfo;
    }

    /**
     * Builds the text as the original-event label, the event message or "-", the recovery label, a
     * newline, then the recovery message or "-". For example, message "cpu high" with no recovery
     * message gives the two labels around "cpu high" and ends with a line holding "-". The labels
     * are message texts looked up by key.
     */
    private void setRecoverEventMsg(DataEventResultPojo eventInfo) throws ContainerException, ServiceException {
        IEventDataQueryService t_dataQueryService = (IEventDataQueryService)ServiceContainer.getInstance()
                .getServiceComponent("eventDataQueryService");
        String t_recoverEventMsg = t_dataQueryService.getRecoverEventMsgByEventId(eventInfo.getId());

        StringBuffer t_resultBuffer = new StringBuffer();
        if (eventInfo != null) {
            // 原始事件 event
            t_resultBuffer.append(getI18nName("MSG_PORTAL_EAC_ORIGIN_EVENT"));
            if (StringUtils.isNotBlank(eventInfo.getEventMsg()) && eventInfo.getEventMsg().length() > 0) {
                t_resultBuffer.append(eventInfo.getEventMsg());
            } else {
                t_resultBuffer.append("-");
            }
            // 告警恢复信息 recoverEvent
            t_resultBuffer.append(getI18nName("MSG_PORTAL_EAC_DETAIL_RECOVER_EVENT"));
            t_resultBuffer.append("\n");
            if (StringUtils.isNotBlank(t_recoverEventMsg)) {
                t_resultBuffer.append(t_recoverEventMsg);
            } else {
                t_resultBuffer.append("-");
            }
        }
        // Overwrites the event message, so later readers such as beforProcess see the combined
        // text.
        eventInfo.setEventMsg(t_resultBuffer.toString());

    }

    protected IResInstBaseService getResInstBaseService() throws ContainerException {
        return (IResInstBaseService)ServiceContainer.getInstance().getServiceComponent("resInstBaseService");
    }

    /**
     * Stores "-" for a null date and otherwise the DateTimeUtil string, under the given key.
     */
    protected void setTimeParam(Map<String, Object> view, Date data, String key) {
        String t_timeStr;
        if (data == null) {
            t_timeStr = S_NO_VALUE;
        } else {
            t_timeStr = DateTimeUtil.dateToString(data);
        }

        view.put(key, t_timeStr);
    }

    private CustomEventViewType getEventViewType(String viewType) throws ContainerException, ServiceException {
        IEventDataQueryService t_dataQueryService = (IEventDataQueryService)ServiceContainer.getInstance()
                .getServiceComponent("eventDataQueryService");
        return t_dataQueryService.getViewTypeByEventId(m_eventId);
    }

    private IUserService getIUserService() throws ContainerException {
        return (IUserService)ServiceContainer.getInstance().getServiceComponent("userService");
    }

    /**
     * A blank id, an unknown id or a level with a blank name all give "-".
     */
    private String parseEventLevel(String eventLevelId) {
        if (StringUtils.isBlank(eventLevelId)) {
            return S_NO_VALUE;
        }
        EnumRoot.EventLevel t_eventLevel = EnumRoot.EventLevel.parse(eventLevelId);
        if (null != t_eventLevel && !StringUtils.isBlank(t_eventLevel.getName())) {
            return t_eventLevel.getName();
        }
        return S_NO_VALUE;

    }

    private String parseEventType(String eventTypeId) {
        if (StringUtils.isBlank(eventTypeId)) {
            return S_NO_VALUE;
        }
        EnumRoot.EventType t_eventType = EnumRoot.EventType.parse(eventTypeId);
        if (null != t_eventType && !StringUtils.isBlank(t_eventType.getName())) {
            return t_eventType.getName();
        }
        return S_NO_VALUE;
    }

    /**
     * Returns the contact name of the resource instance, or "-" when getById returns null.
     */
    private String queryLatestContactName(String insanceId) throws ServiceException, ContainerException {
        ResInstBasePojo t_resInsPojo = getResInstBaseService().getById(insanceId);
        if (t_resInsPojo != null) {
            return t_resInsPojo.getContactName();
        }
        return S_NO_VALUE;
    }

    /**
     * A blank user id returns "-" without a lookup, and "-" is also returned when the user is
     * missing or has a blank name.
     */
    private String queryUserName(String userId) throws ServiceException, ContainerException {
        if (StringUtils.isBlank(userId)) {
            return S_NO_VALUE;
        }
        UserPojo t_user = getIUserService().getById(userId);
        if (null != t_user && !StringUtils.isBlank(t_user.getName())) {
            return t_user.getName();
        }
        return S_NO_VALUE;
    }

    /**
     * Gets the text for a message key from ServiceContainer.
     */
    private static String getI18nName(String textKey) {
        return ServiceContainer.getInstance().getMessageText(textKey);
    }

}
