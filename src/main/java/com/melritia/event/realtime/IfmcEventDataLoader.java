/*
 * Event loader with all the base behavior, bound to the ROOM collect type and no subtype.
 */
package com.melritia.event.realtime;

import com.melritia.base.pojo.enums.Enum4Gather;

public class IfmcEventDataLoader extends AbstractEventDataLoader {

    @Override
    public Enum4Gather.EventCollectType getEventCollectType() {
        return Enum4Gather.EventCollectType.ROOM;
    }

}
