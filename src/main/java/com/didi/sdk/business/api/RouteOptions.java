package com.didi.sdk.business.api;

/** How AppRouter opens a page: an extra query and an opening mode. */
public final class RouteOptions {
    private RouteOptions() {
    }

    public static final class Options {
        private final String query;
        private final int mode;

        private Options(Builder builder) {
            query = builder.query;
            mode = builder.mode;
        }

        public String getQuery() { return query; }

        public int getMode() { return mode; }

        public static final class Builder {
            private String query;
            private int mode;

            public Builder setQuery(String query) { this.query = query; return this; }

            public Builder setMode(int mode) { this.mode = mode; return this; }

            public Options build() { return new Options(this); }
        }
    }
}
