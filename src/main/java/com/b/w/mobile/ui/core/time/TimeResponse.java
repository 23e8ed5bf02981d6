package com.b.w.mobile.ui.core.time;

/** The server-time answer: {"data":{"timestamp": seconds}}. */
public class TimeResponse {
    public Data data;

    public static class Data {
        public long timestamp;
    }
}
