package com.x.xiaoshuo.event;

/**
 * The app's events, posted on greenrobot's default EventBus.
 */
public final class EventBus {
    private EventBus() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /** The user's points have changed. */
    public static class PointChangedEvent {
        public final int type;

        public PointChangedEvent(int type) {
            this.type = type;
        }
    }
}
