// Stand-in for the Eguan (Analysys) monitor SDK's EguanMonitorAgent: records nothing.
package com.eguan.monitor;

import android.content.Context;

import java.util.Map;

public final class EguanMonitorAgent {
    private static final EguanMonitorAgent INSTANCE = new EguanMonitorAgent();

    private EguanMonitorAgent() {
    }

    public static EguanMonitorAgent getInstance() {
        return INSTANCE;
    }

    public void pageInfo(Context context, Map<String, String> pageInfo) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onKillProcess() {
    }
}
