// Stand-in for the face-verification SDK (camera and identity server): its models and callbacks.
package com.didi.sdk.business.api;

public final class FaceVerify {
    private FaceVerify() {
    }

    /** Who is verified for which business. */
    public static class Params {
        public int bizCode;
        public String uid;
        public String greatId;
        public String appId;
        public String session;

        public static final class Builder {
            private final Params params = new Params();

            public Builder setBizCode(int bizCode) { params.bizCode = bizCode; return this; }

            public Builder setSession(String session) { params.session = session; return this; }

            public Params build() { return params; }
        }
    }

    public static final class Request {
        public final int bizCode;
        public final String sessionId;

        private Request(Builder b) {
            bizCode = b.bizCode;
            sessionId = b.sessionId;
        }

        public static final class Builder {
            private int bizCode;
            private String sessionId;

            public Builder setBizCode(int bizCode) { this.bizCode = bizCode; return this; }

            public Builder setSessionId(String sessionId) { this.sessionId = sessionId; return this; }

            public Request build() { return new Request(this); }
        }
    }

    public static final class Result {
        private final boolean success;

        public Result(boolean success) { this.success = success; }

        public boolean isSuccess() { return success; }
    }

    public interface Callback {
        void onResult(Result result);
    }

    /** Hears the result code: 0 is not verified. */
    public interface ResultCodeCallback {
        void onResult(int code);
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
