package com.didi.mait.sdk.bean;

import java.util.List;

/** An app's installed bundle: its version and modules. */
public class BundleConfig {
    public String version;
    public List<Module> modules;
    public boolean isMandatory;

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + ", modules=" + modules + ", isMandatory=" + isMandatory + "}";
    }

    /** One module of a bundle: its files lie under <bundle dir>/<moduleName>/<version>. */
    public static class Module {
        public long id;
        public String version;
        public String moduleName;

        @Override
        public String toString() {
            return "Module{id=" + id + ", version=" + version + ", moduleName=" + moduleName + "}";
        }
    }
}
