/*
 * Builds and classifies XMPP addresses for one fixed server domain and three sub-domains (public
 * accounts, group chats, organisations), each formed by putting a prefix before the server domain
 * and cached on first use. The JID-checking methods parse a string into a JID and compare its
 * domain with one of these. App addresses are instead recognised by a node holding exactly one
 * dot. User nodes are scoped to an app as name.appid.etpid in lower case: asRealUserName and
 * asRealJID build them, and the getXFromNode helpers split them apart. A resource is read as a
 * device name and a version joined by a hyphen.
 */
package com.galnovex.uap.sns.protocol;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmpp.packet.JID;

public class JIDUtil {
	private static final Logger logger = LoggerFactory.getLogger(JIDUtil.class);
	/**
	 * 公众号前缀
	 */
	public static String PUBACCOUNT_DOMAIN_PREFIX = "pubaccount.";
	/**
	 * 群组前缀（使用xmpp的标准）
	 */
	public static String MUC_DOMAIN_PREFIX = "conference.";
	/**
	 * 组织前缀
	 */
	public static String ORG_DOMAIN_PREFIX = "org.";

	public static String ANONYMOUS = "ANONYMOUS";
	public static String DEFAULT_ETP_VALUE = "etp";
	public static String DEFAULT_APP_VALUE = "app";

	/**
	 * The four cached domains start null and are filled lazily by their getters; the prefixes are
	 * non-final, but changing one after its getter has run has no effect.
	 */
	private static String DOMAIN = null;
	private static String MUC_DOMAIN = null;
	private static String ORG_DOMAIN = null;
	private static String PUBACCOUNT_DOMAIN = null;

	public static String getServerDomain() {
		if (DOMAIN == null) {
			DOMAIN = "im.chat.example";
		}
		return DOMAIN;
	}

	public static String getPubaccountDomain() {
		if (PUBACCOUNT_DOMAIN == null) {
			// Computed once, e.g. "pubaccount." plus the server domain, then reused on every later
			// call.
			PUBACCOUNT_DOMAIN = PUBACCOUNT_DOMAIN_PREFIX + getServerDomain();
		}
		return PUBACCOUNT_DOMAIN;
	}

	public static String getMUCDomain() {
		if (MUC_DOMAIN == null) {
			MUC_DOMAIN = MUC_DOMAIN_PREFIX + getServerDomain();
		}
		return MUC_DOMAIN;
	}

	public static String getOrgDomain() {
		if (ORG_DOMAIN == null) {
			ORG_DOMAIN = ORG_DOMAIN_PREFIX + getServerDomain();
		}
		return ORG_DOMAIN;
	}

	/**
	 * 判断给定的字符串是否空白字符串 null或只有空白字符串 返回true
	 *
	 * @param resource
	 * @return
	 */
	public static boolean isEmpty(String resource) {
		// Whitespace-only strings count as empty, so "  " returns true.
		return (resource == null || resource.trim().length() == 0);
	}

	/**
	 * 是否是app的jid，仅通过节点信息判定
	 *
	 * @param jid
	 * @return
	 */
	public static boolean isAppJID(String jid) {
		boolean rs = false;
		if (!isEmpty(jid)) {
			// A full address is judged only by its node; a bare string is treated as a node
			// itself.
			if (jid.contains("@")) {
				rs = isAppJID(JID.newInstance(jid));
			} else if (jid != null && jid.contains(".") && jid.indexOf(".") == jid.lastIndexOf(".")) {
				rs = true;
			}
		}
		return rs;
	}

	/**
	 * 是否是app的jid，仅通过节点信息判定
	 *
	 * @param jid
	 * @return
	 */
	public static boolean isAppJID(JID jid) {
		String node = jid.getNode();
		if (node != null && node.contains(".") && node.indexOf(".") == node.lastIndexOf(".")) {
			return true;
		}
		return false;
	}

	public static boolean isUserJID(String jid) {
		boolean rs = false;
		// Only the parsed domain is compared, so a string without "@" always yields false.
		if (!isEmpty(jid) && jid.contains("@")) {
			rs = isUserDomain(JID.newInstance(jid).getDomain());
		}
		return rs;
	}

	public static boolean isUserJID(JID jid) {
		// A node with exactly one dot on the user domain is an app, so it is excluded here.
		return isUserDomain(jid.getDomain()) && !isAppJID(jid);
	}

	public static boolean isUserDomain(String domain) {
		return getServerDomain().equals(domain);
	}

	public static boolean isMUCJID(String jid) {
		if (isEmpty(jid)) {
			return false;
		}
		return isMUCJID(JID.newInstance(jid));

	}

	public static boolean isMUCJID(JID jid) {
		return isMUCDomain(jid.getDomain());
	}

	public static boolean isMUCDomain(String domain) {
		return getMUCDomain().equals(domain);
	}

	public static boolean isPubAccountJID(String jid) {
		return isPubAccountJID(JID.newInstance(jid));
	}

	public static boolean isPubAccountJID(JID jid) {
		return isPubAccountDomain(jid.getDomain());
	}

	public static boolean isPubAccountDomain(String domain) {
		return getPubaccountDomain().equals(domain);
	}

	public static boolean isOrgJID(String jid) {
		if (isEmpty(jid)) {
			return false;
		}
		return isOrgJID(JID.newInstance(jid));

	}

	public static boolean isOrgJID(JID jid) {
		// A null JID yields false rather than an exception.
		return jid == null ? false : getOrgDomain().equals(jid.getDomain());
	}

	public static boolean isSameApp(String node1, String node2) {
		boolean rs = false;
		try {
			// Either argument may be a full address or a bare node; only the node is compared.
			if (node1.contains("@")) {
				node1 = JID.newInstance(node1).getNode();
			}
			if (node2.contains("@")) {
				node2 = JID.newInstance(node2).getNode();
			}

			String etpId1 = getEtpIdFromNode(node1);
			String appId1 = getAppIdFromNode(node1);
			String etpId2 = getEtpIdFromNode(node2);
			String appId2 = getAppIdFromNode(node2);
			// E.g. "bob.app1.etp1" and "amy.app1.etp1" match on app1 and etp1, so the result is
			// true.
			rs = etpId1.equals(etpId2) && appId1.equals(appId2);
		} catch (Exception e) {
			// Any failure, such as a null argument or a node without a dot, makes getAppIdFromNode
			// throw and is reported as false.
			return false;
		}
		return rs;
	}

	public static JID asAppJID(String nodeOrJid) {
		if (nodeOrJid == null) {
			throw new IllegalArgumentException("nodeOrJid can not be null");
		}
		// The app check runs before parsing, so a bare node must hold exactly one dot to pass.
		if (!isAppJID(nodeOrJid)) {
			throw new IllegalArgumentException("Invalid Pubaccount JID with resource " + nodeOrJid);
		}
		if (nodeOrJid.contains("@")) {
			return JID.newInstance(nodeOrJid);
		} else {
			// A bare app node gets the user server domain and no resource.
			return JID.newInstance(nodeOrJid, getServerDomain(), null);

		}
	}

	public static JID asPubaccountJID(String nodeOrJid) {
		if (nodeOrJid == null) {
			throw new IllegalArgumentException("nodeOrJid can not be null");
		}
		JID jid;
		// A full address must already sit on the public-account domain; a bare name is placed on
		// it.
		if (nodeOrJid.contains("@")) {
			if (!isPubAccountJID(nodeOrJid)) {
				throw new IllegalArgumentException("Invalid Pubaccount JID with resource " + nodeOrJid);
			}
			jid = JID.newInstance(nodeOrJid);
		} else {
			jid = JID.newInstance(nodeOrJid, getPubaccountDomain(), null);
		}
		return jid;
	}

	public static JID asMUCJID(String mucname) {
		if (mucname == null) {
			throw new IllegalArgumentException("username can not be null");
		}
		JID jid;
		// Same rule as for public accounts, against the group-chat domain.
		if (mucname.contains("@")) {
			if (!isMUCJID(mucname)) {
				throw new IllegalArgumentException("Invalid MUC JID with resource " + mucname);
			}
			jid = JID.newInstance(mucname);
		} else {
			jid = JID.newInstance(mucname, getMUCDomain(), null);

		}
		return jid;
	}

	public static JID asUserJID(String username) {
		if (username == null) {
			throw new IllegalArgumentException("username can not be null");
		}
		JID jid;
		if (username.contains("@")) {
			if (!isUserJID(username)) {
				throw new IllegalArgumentException("Invalid User JID with resource " + username);
			}
			jid = JID.newInstance(username);
		} else {
			// A bare name is placed on the fixed server domain with no resource.
			jid = JID.newInstance(username, "im.chat.example", null);

		}
		return jid;
	}

	public static JID asOrgJID(String nodeOrJid) {
		if (nodeOrJid == null) {
			throw new IllegalArgumentException("nodeOrJid can not be null");
		}
		JID jid;
		// A full address must already sit on the organisation domain; a bare name is placed on it.
		if (nodeOrJid.contains("@")) {
			if (!isOrgJID(nodeOrJid)) {
				throw new IllegalArgumentException("Invalid Pubaccount JID with resource " + nodeOrJid);
			}
			jid = JID.newInstance(nodeOrJid);
		} else {
			jid = JID.newInstance(nodeOrJid, getOrgDomain(), null);
		}
		return jid;
	}

	public static String getAppKeyFromNode(String node) {
		// Reorders the node into app then etp, e.g. "bob.app1.etp1" gives "app1.etp1".
		return getAppIdFromNode(node) + "." + getEtpIdFromNode(node);
	}

	public static String getNameFromNodeWithAppKey(String node) {
		if (node.contains(".")) {
			// Keeps the text before the first dot, e.g. "bob.app1.etp1" gives "bob"; a node
			// without a dot is returned whole.
			return node.substring(0, node.indexOf("."));
		}
		return node;
	}

	public static String getAppIdFromNode(String node) {
		// A domain part, if present, is cut off before the dots are located.
		if (node.contains("@")) {
			node = node.substring(0, node.indexOf("@"));
		}
		int first = node.indexOf(".");
		if (first == -1) {
			logger.warn("illegal node {} when try to extract appId", node);
			throw new IllegalArgumentException("Illegal node with resource " + node);
		}
		// One dot: the part before it is the app, e.g. "app1.etp1" gives "app1". Two or more dots:
		// the text between the first and last dot, e.g. "bob.app1.etp1" gives "app1".
		return (first == node.lastIndexOf(".") && first != 0) ? node.substring(0, first)
				: node.substring(first + 1, node.lastIndexOf("."));
	}

	public static String getEtpIdFromNode(String node) {
		if (node.contains("@")) {
			node = node.substring(0, node.indexOf("@"));
		}
		int last = node.lastIndexOf(".");
		// The text after the last dot; with no dot, lastIndexOf is -1 and the whole node is
		// returned.
		return node.substring(last + 1);
	}

	public static String toNodeSuffix(String app, String etp) {
		// E.g. ("App1", "Etp1") gives ".app1.etp1", the suffix every app-scoped user node ends
		// with.
		return ("." + app + "." + etp).toLowerCase();
	}

	public static String toNode(String name, String app, String etp) {
		return (name + "." + app + "." + etp).toLowerCase();
	}

	public static JID asRealJID(String etpId, String appId, String usernameOrJid) {
		JID jid;
		if (usernameOrJid.contains("@")) {
			jid = JID.newInstance(usernameOrJid);
			// A node already ending in this suffix is used as given.
			String appkey = JIDUtil.toNodeSuffix(appId, etpId).toLowerCase();
			if (!jid.getNode().endsWith(appkey)) {
				// A bare node is scoped to the app and keeps its domain and resource; a node with
				// dots but another app's suffix is rejected.
				if (jid.getNode() != null && !jid.getNode().contains(".")) {
					jid = JID.newInstance(JIDUtil.asRealUserName(etpId, appId, jid.getNode()), jid.getDomain(),
							jid.getResource());
				} else {
					throw new IllegalArgumentException("invalid name" + jid.getNode());
				}
			}
		} else {
			// A bare username is scoped to the app and placed on the fixed server domain with no
			// resource.
			jid = JID.newInstance(JIDUtil.asRealUserName(etpId, appId, usernameOrJid), "im.chat.example",
					null);
		}
		return jid;
	}

	/**
	 * 实际的用户名，在app级别的唯一
	 *
	 * @param etpId
	 * @param appId
	 * @param username
	 * @return
	 */
	public static String asRealUserName(String etpId, String appId, String username) {
		if (username == null || username.isEmpty()) {
			throw new IllegalArgumentException("invalid username " + username);
		}
		// Input is trimmed and lower-cased, and any domain part is dropped, before the suffix is
		// checked.
		String s = username.trim().toLowerCase();
		if (s.contains("@")) {
			s = s.substring(0, s.indexOf("@"));
		}
		// The ids are lower-cased so the suffix comparison is case-insensitive on both sides.
		etpId = null != etpId ? etpId.toLowerCase() : etpId;
		appId = null != appId ? appId.toLowerCase() : appId;
		// E.g. etp "E", app "A": "Bob" becomes "bob.a.e", "bob.a.e@x" stays "bob.a.e", and
		// "bob.x.y" is rejected by the last branch.
		if (s.endsWith(JIDUtil.toNodeSuffix(appId, etpId))) {
			s = s.toLowerCase();
		} else if (!s.contains(".")) {
			// Both the default etp/app pair and any other pair give name.appid.etpid.
			if (JIDUtil.DEFAULT_ETP_VALUE.equals(etpId) && JIDUtil.DEFAULT_APP_VALUE.equals(appId)) {
				s = JIDUtil.toNode(s, appId, etpId).toLowerCase();
			} else {
				// 指定了app的情况下，最终返回的用户名为 username.appid.etpid
				s = JIDUtil.toNode(s, appId, etpId).toLowerCase();
			}
		} else {
			throw new IllegalArgumentException("invalid username" + s);
		}
		return s;
	}

	public static float versionFromResouce(String resource) {
		if (isEmpty(resource)) {
			throw new IllegalArgumentException("invalid resource " + resource);
		}
		// With a full address, only its resource part is parsed.
		if (resource.contains("@")) {
			return versionFromResouce(JID.newInstance(resource).getResource());
		} else {
			String[] strs = resource.split("-");
			if (strs.length >= 2) {
				String verion = strs[1];
				// The first character of the second hyphen segment is dropped before parsing, e.g.
				// "a-v1.5" gives 1.5.
				String vs = verion.substring(1);
				try {
					return Float.parseFloat(vs);
				} catch (Exception e) {
					throw new IllegalArgumentException("Invalid Resouce Identifier with resource " + resource);
				}
			}
		}
		throw new IllegalArgumentException("Invalid Resouce Identifier, need device version,  with resource " + resource);
	}

	public static JID.Device deviceFromResource(String resource) {
		if (isEmpty(resource)) {
			throw new IllegalArgumentException();
		}
		if (resource.contains("@")) {
			return deviceFromResource(JID.newInstance(resource).getResource());
		} else {
			// The first hyphen segment must match a JID.Device constant name exactly, case
			// included.
			String[] strs = resource.split("-");
			if (strs.length != 0) {
				String device = strs[0];
				JID.Device deviceEnum = JID.Device.valueOf(device);
				if (deviceEnum != null) {
					return deviceEnum;
				} else {
					throw new IllegalArgumentException("Invalid Resouce Identifier, need device,  with resource " + resource);
				}
			} else {
				throw new IllegalArgumentException("Invalid Resouce Identifier, need device,  with resource " + resource);
			}
		}
	}

}
