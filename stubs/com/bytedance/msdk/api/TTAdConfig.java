// Stand-in for the ad SDK's configuration, which is not rebuilt here: only the builder methods that
// YSNativeActivity.buildConfig() calls; each returns the builder and build() an empty config.
package com.bytedance.msdk.api;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder openAdnTest(boolean openAdnTest) {
            return this;
        }

        public Builder isPanglePaid(boolean isPanglePaid) {
            return this;
        }

        public Builder openDebugLog(boolean openDebugLog) {
            return this;
        }

        public Builder usePangleTextureView(boolean usePangleTextureView) {
            return this;
        }

        public Builder setPangleTitleBarTheme(int theme) {
            return this;
        }

        public Builder allowPangleShowNotify(boolean allowPangleShowNotify) {
            return this;
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean allowPangleShowPageWhenScreenLock) {
            return this;
        }

        public Builder setPangleDirectDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder needPangleClearTaskReset() {
            return this;
        }

        public Builder setUserInfoForSegment(UserInfoForSegment userInfoForSegment) {
            return this;
        }

        /**
         * The SDK's builder carries the given settings into the config it builds, but this one
         * keeps none, so tests cannot check what buildConfig() set.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
