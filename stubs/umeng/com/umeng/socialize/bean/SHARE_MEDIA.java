// Plain stand-in for the Umeng (友盟) SDK, written from the app's callers: the share/sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
