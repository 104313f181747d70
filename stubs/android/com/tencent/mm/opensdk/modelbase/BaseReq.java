// Stand-in for the WeChat open SDK (sign-in): the base of requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
