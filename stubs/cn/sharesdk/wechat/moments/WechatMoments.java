/*
 * Stand-in for the unserved ShareSDK (cn.sharesdk): the name of the WechatMoments platform.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
