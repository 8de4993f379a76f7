/*
 * Works out process-wide values once, at class load, and serves them through plain getters. The
 * static block reads the config server list from system property unit.diamond.serverips, picks the
 * local IP, takes the app name from project.name, and reads the version from
 * application.properties on the class path. Since all of this runs in the static initializer,
 * later changes to those properties are not seen, and the getters never recompute.
 */
package com.ali.unit.rule.util;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.diamond.client.Diamond;
import com.taobao.diamond.client.impl.DiamondEnv;
import com.taobao.middleware.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * 获得本机应用的一些系统级配置
 */
public class SystemUtil {
	private static Logger logger = LogStaticUtil.UTIL_LOGGER;

	private static DiamondEnv env;
	private static String localIp;
	/**
	 * Stays "undefined" when application.properties is absent or its version key is blank.
	 */
	private static String UNIT_ROUTER_VERSION = "undefined";
	private static String localAppName;

	static {
		// The logger field is declared above, so it is already set when these calls log.
		env = getDiamondEnv();
		localIp = getPrivateLocalIp();
		localAppName = getCurrentAppName();

		Properties properties = new Properties();
		InputStream in =
			SystemUtil.class.getClassLoader().getResourceAsStream("application.properties");
		try {
			// 资源不存在时保留默认版本号
			if (in != null) {
				properties.load(in);
			}
			String version = properties.getProperty("version");
			if (StringUtils.isNotBlank(version)) {
				UNIT_ROUTER_VERSION = version;
			}
			logger.info("", "UNIT_ROUTER_VERSION:{}", UNIT_ROUTER_VERSION);
		} catch (IOException e) {
			// The version keeps its default, and the failure is logged with a help link.
			LogStaticUtil.error(logger,ErrorCode.APPLICATION_PROPERTY_ILLEGAL_EXCEPTION, "[msha property]load property error.e:" + e.getMessage(), e);
		} finally {
			// Closing in finally frees the stream whether load succeeded or failed.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static String getPrivateLocalIp() {
		String localIp = null;
		String secondIpPrefix = "192.168";
		try {
			localIp = System.getProperty("inner.server.ip");
			if (null != localIp) {
				logger.info("[jvm property]current local ip is " + localIp);
				return localIp;
			}

			Enumeration<NetworkInterface> netInterfaces = NetworkInterface
					.getNetworkInterfaces();
			InetAddress ip = null;
			while (netInterfaces.hasMoreElements()) {
				NetworkInterface ni = netInterfaces.nextElement();
				Enumeration<InetAddress> nii = ni.getInetAddresses();
				while (nii.hasMoreElements()) {
					ip = nii.nextElement();
					if (ip.isLoopbackAddress()) {
						continue;
					}
					String hostAddress = ip.getHostAddress();
					// A colon marks an IPv6 literal, so only IPv4 addresses are kept.
					if (hostAddress.indexOf(":") == -1) {
						localIp = hostAddress;
						if (!localIp.startsWith(secondIpPrefix)) {
							logger.info("[while return]current local ip is " + localIp);
							return localIp;
						}
					}
				}
			}
		} catch (SocketException e) {
			// After this, the address found before the failure is returned, or null.
			e.printStackTrace();
		}

		logger.info("[over try]current local ip is " + localIp);
		return localIp;
	}

	private static DiamondEnv getDiamondEnv() {
		String diamondServerIP = System.getProperty("unit.diamond.serverips");
		boolean isNullServerIp = diamondServerIP == null || "".equals(diamondServerIP.trim());
		if (!isNullServerIp) {
			logger.info("system [unit.diamond.serverips] init: diamond server ip is " + diamondServerIP);
			return Diamond.getTargetEnv(diamondServerIP.split(","));
		}
		return null;
	}





	public static DiamondEnv getSysDiamondEnv() {
		return env;
	}

	public static String getLocalIp() {
		return localIp;
	}




	public static String getUnitRouterVersion() {
		return UNIT_ROUTER_VERSION;
	}

    public static String getLocalAppName() {
        return localAppName;
    }

    private static String getCurrentAppName() {
		String value = System.getProperty("project.name");
		// A blank name becomes null, so getLocalAppName gives a non-blank name or null.
		if (StringUtils.isBlank(value)) {
			return null;
		}
		return value;
	}
}
