package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's load error (see TTAdSdk).
 */
public final class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
