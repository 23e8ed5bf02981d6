package com.b.w.ad.baidu.gather.detail;

import adgather.AdCreative;

import strings.StringDecoder;

import java.util.HashMap;

public class BaiduAdDetail extends AdCreative {
    public static final String TAG = StringDecoder.decode("", "");

    public static final String BD_APP_NAME = StringDecoder.decode("", "");
    public static final String BD_PKG_NAME = StringDecoder.decode("", "");
    public static final String BD_CORP_NAME = StringDecoder.decode("", "");
    public static final String BD_APP_VERSION = StringDecoder.decode("", "");
    public static final String BD_BUTTON_TEXT = StringDecoder.decode("", "");
    public static final String BD_TEXT = StringDecoder.decode("", "");
    public static final String BD_ECPM = StringDecoder.decode("", "");
    public static final String BD_TITLE = StringDecoder.decode("", "");
    public static final String BD_VIDEO_URL = StringDecoder.decode("", "");

    @Override
    public HashMap getAll() {
        return super.getAll();
    }
}
