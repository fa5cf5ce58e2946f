package org.xmpp.packet;

/**
 * Stand-in for the IM vendor's XMPP address class (org.xmpp.packet.JID): node@domain/resource,
 * with the client device kinds named in resources ("android-1.0").
 */
public class JID {

    public enum Device {
        android, ios, web, pc
    }

    private final String node;
    private final String domain;
    private final String resource;

    private JID(String node, String domain, String resource) {
        this.node = node;
        this.domain = domain;
        this.resource = resource;
    }

    /** 解析 node@domain/resource（node 和 resource 可无） */
    public static JID newInstance(String jid) {
        String rest = jid;
        String resource = null;
        int slash = rest.indexOf('/');
        if (slash >= 0) {
            resource = rest.substring(slash + 1);
            rest = rest.substring(0, slash);
        }
        String node = null;
        int at = rest.indexOf('@');
        if (at >= 0) {
            node = rest.substring(0, at);
            rest = rest.substring(at + 1);
        }
        return new JID(node, rest, resource);
    }

    public static JID newInstance(String node, String domain, String resource) {
        return new JID(node, domain, resource);
    }

    public String getNode() {
        return node;
    }

    public String getDomain() {
        return domain;
    }

    public String getResource() {
        return resource;
    }

    @Override
    public String toString() {
        return (node == null ? "" : node + "@") + domain + (resource == null ? "" : "/" + resource);
    }
}
