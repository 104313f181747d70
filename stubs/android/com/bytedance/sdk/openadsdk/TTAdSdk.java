// Ad stand-in for the CSJ (Pangle) SDK: the init callback that TogetherAdCsj.init reports to.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
