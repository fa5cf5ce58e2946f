package org.ixvito.sdk;

/**
 * 采集参数名；toString() 为上报时使用的键名
 */
public enum QueryParams {
    SITE_ID("siteId"),
    PROJECTID("projectId"),
    URL("url"),
    URL_PATH("url"),
    TITLE("title"),
    REFERER("referer"),
    ACTION_NAME("action_name"),
    API_VERSION("apiVersion"),
    BRIDGE_INFO("bridgeInfo"),
    CHANNEL_ID("channelId"),
    CUSTOMER_VAR("customerVar"),
    DEVICE_ID("deviceId"),
    EVENT_NAME("eventName"),
    EVENT_BODY("eventBody"),
    EVENT_TIME("eventTime"),
    EVENT_SESTART("seStartTime"),
    LANGUAGE("language"),
    LATITUDE("lat"),
    LONGITUDE("lng"),
    NET_TYPE("netType"),
    PLUGIN("plugin"),
    PUSH_CLIENTID("pushClientId"),
    PUSH_CLIENTTYPE("pushClientType"),
    RESOLUTION("resolution"),
    SESSION_ID("sessionId"),
    SESSION_START("new_visit"),
    USER_AGENT("ua"),
    USER_ID("userId"),
    USERPROPERTY("userProperty"),
    VISITOR_ID("visitorId"),
    UA_NAME("uaName"),
    UA_MAGOR("uaMajor"),
    UA_MINOR("uaMinor"),
    UA_OS("uaOs"),
    UA_OS_MAJOR("uaOsMajor"),
    UA_OS_MINOR("uaOsMinor"),
    UA_DEVICE("uaDevice"),
    // V1 (兼容版本) 参数
    USER_ID_V1("uid"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_NAME_V1("e_n"),
    EVENT_VALUE("e_v"),
    SCREEN_SCOPE_CUSTOM_VARIABLES("cvar"),
    GOAL_ID("idgoal"),
    REVENUE("revenue"),
    LINK("link"),
    SEARCH_KEYWORD("search"),
    CONTENT_NAME("c_n"),
    CONTENT_PIECE("c_p"),
    CONTENT_TARGET("c_t"),
    CONTENT_INTERACTION("c_i"),
    ORDER_ID("ec_id"),
    ECOMMERCE_ITEMS("ec_items"),
    SUBTOTAL("ec_st"),
    TAX("ec_tx"),
    SHIPPING("ec_sh"),
    DISCOUNT("ec_dt");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
