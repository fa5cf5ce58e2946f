// Stand-in for the POS parameter manager SDK's com.landicorp.zacloud.parammanager.sdk.ParamModel:
// one key/value parameter.
package com.landicorp.zacloud.parammanager.sdk;

public class ParamModel {
    private String key;
    private String value;

    public ParamModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
