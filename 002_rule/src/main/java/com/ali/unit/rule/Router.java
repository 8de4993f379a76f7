/*
 * Holds the unit routing state that maps users and IP addresses to deployment units, loaded from
 * two Diamond configs: a route rule and a forbidden-user rule. The static initializer fetches
 * both, parses them through onForbiddenUserRuleChanged and onRouteRuleChanged, and registers
 * listeners that reparse on each changed push; changeDiamond repeats this against another config
 * environment. Parsing fills static maps of unit IP prefixes and user rules, and the lookups by
 * user id or IP answer from those maps. Rule changes notify RouterObserver instances of new IP
 * rules, and RouterUnitsListener instances when the unit count matches an expected number. Parsing
 * and the main lookups by IP and user id are synchronized on the class.
 */
package com.ali.unit.rule;

import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.ipSite.cidr.CidrHelp;
import com.ali.unit.rule.help.rule.trade.TradeRuleHelp;
import com.ali.unit.rule.util.ApacheSubnetUtils;
import com.taobao.diamond.client.Diamond;
import com.taobao.diamond.client.impl.DiamondEnv;
import com.taobao.diamond.manager.ManagerListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * Unit Route Rule Instance for Client
 * 
 */
public final class Router {
   public final static String CROSS_UNIT_FLAG = "_y";
   public final static String ROUTER_ID      = "b";
   
   /**
    * Observers receive the unit IP map whenever it changes; the list has its own lock besides the
    * class lock held during rule changes.
    */
   private final static List<RouterObserver>       observers             = new ArrayList<RouterObserver>();
   /**
    * Listeners get BEGIN when the parsed unit count reaches expectedUnitNums while a
    * forbidden-user rule is set, and END when that rule is cleared.
    */
   private final static List<RouterUnitsListener>   listeners             = new ArrayList<RouterUnitsListener>();

   // Diamond dataIds
   private final static String      ROUTERULE_NAME        = "com.ali.unit.routerule";
   private final static String      FORBIDDEN_USER_RULE   = "com.ali.unit.forbiddenuserrule";

   /**
    * Not final: the static initializer replaces it with the unit.routerule.group system property
    * when that is set and not blank.
    */
   private static String      RULE_GROUP  = "DEFAULT_GROUP";

   private final static String      CENTER_UNIT = "CENTER";
   
   /**
    * Timeout argument for every config fetch in this class.
    */
   private final static int         TIME_OUT              = 1500;
   private final static Pattern     unitRuleSplitPattern  = Pattern.compile("[:{}]+");
   /**
    * Splits the modulo form on runs of '(', '%', space, ')', 'i', 'n' and '.': "(userId % 10000) %
    * 64 in (0..31)" gives ["", userId, 10000, 64, 0, 31], so the numbers sit at indexes 3 to 5.
    */
   private final static Pattern     userRuleSplitPattern  = Pattern.compile("[(% )in.]+");
   /**
    * Declared before the static block, so it is already set when that block parses the first route
    * rule and derives currentUnit from it.
    */
   private final static String      LOCAL_IP              = getLocalIP() + ".";

   /**
    * Unit name to IP prefixes; null when no route rule is in force.
    */
   private static Map<String, List<String>> unitIPRules   = null;
   private static Map<String, UnitUserRule> unitUserRules = null;
   private static boolean centerUnit = false;

   /**
    * Null exactly when no route rule is in force, which is what isUnitMode tests; an empty set
    * when the rule holds only the unitdb part.
    */
   private static Set<String>               units         = null;
   /**
    * Unit whose IP prefixes best match this host's address, recomputed on each route rule parse.
    */
   private static String                    currentUnit   = null;
   /**
    * Outcome of the last observer round; read with lastNotifyTime by getNotifyObserverResult.
    */
   private static boolean                   notifyObserverResult = false;
   private static long                      lastNotifyTime = 0;

   /**
    * Last applied raw rule text, kept so the listeners can skip pushes equal to it.
    */
   private static String                    currentRouteRule     = null;
   private static UnitUserRule              forbiddenUsers = null;
   private static String                    currentForbiddenUserRule = null;
   /**
    * Unit count from the forbidden-user rule's second part, or -1 when absent; listeners hear
    * BEGIN only when the unit set reaches this size.
    */
   private static int                       expectedUnitNums = -1;
   
   private static boolean                   unitDBUsed = false;
   private static ManagerListener           forbiddenUserRuleListener = null;
   private static ManagerListener           routeRuleListener = null;

   private static DiamondEnv env = null;

   /**
    * Trailing digit groups that send a user to CENTER before any unit rule is tried; filled by
    * setExcludeUsers.
    */
   private static List<Integer> excludeUserLastIds = new ArrayList<Integer>();

   
   // 从diamond中获取单元路由规则
   static {
	  String routeRule = null;
	  String forbiddenUserRule = null;

	  // A failure to fetch either config ends the JVM with status -1 instead of starting without
	  // rules.
	  try {
        String routeRuleGroup = System.getProperty("unit.routerule.group");
        if (routeRuleGroup != null && !"".equals(routeRuleGroup.trim())) {
           RULE_GROUP = routeRuleGroup;
        }
        // A comma-separated list of server addresses selects a separate environment, also used for
        // the listeners below; otherwise the default Diamond client is used.
        String diamondServerIP = System.getProperty("unit.diamond.serverips");
        if (diamondServerIP != null && !"".equals(diamondServerIP.trim())) {
        	env = Diamond.getTargetEnv(diamondServerIP.split(","));
	        routeRule        = env.getConfig(ROUTERULE_NAME, RULE_GROUP, TIME_OUT);
	        forbiddenUserRule = env.getConfig(FORBIDDEN_USER_RULE, RULE_GROUP, TIME_OUT);
        } else {
	        routeRule        = Diamond.getConfig(ROUTERULE_NAME, RULE_GROUP, TIME_OUT);
	        forbiddenUserRule = Diamond.getConfig(FORBIDDEN_USER_RULE, RULE_GROUP, TIME_OUT);
        }
      } catch (Exception e) {
         System.err.print("Get Unit Router Rule from Diamond Failed: " + e);
         e.printStackTrace();
         System.exit(-1);
      }

	  // The forbidden-user rule is parsed first so that expectedUnitNums is known when the route
	  // rule decides whether to notify listeners. An unparsable route rule throws here and fails
	  // initialization of the class.
	  onForbiddenUserRuleChanged(forbiddenUserRule);
      onRouteRuleChanged(routeRule);
	  // Stored only after parsing; the listeners compare later pushes against these texts to
	  // ignore repeats.
	  currentRouteRule = routeRule;
	  currentForbiddenUserRule = forbiddenUserRule;
	  
	  forbiddenUserRuleListener = new ForbiddenUserRuleListener();
	  routeRuleListener = new RouteRuleListener();
	  
	  // Listeners are registered where the rules came from, matching the branch changeDiamond and
	  // the test setters use to remove them.
	  if (env == null) {
		  Diamond.addListener(FORBIDDEN_USER_RULE, RULE_GROUP, forbiddenUserRuleListener);
		  Diamond.addListener(ROUTERULE_NAME, RULE_GROUP, routeRuleListener);
	  } else {
		  env.addListeners(FORBIDDEN_USER_RULE, RULE_GROUP, Arrays.asList(forbiddenUserRuleListener));
		  env.addListeners(ROUTERULE_NAME, RULE_GROUP, Arrays.asList(routeRuleListener));
	  }

   }
   
   /**
    * 切换diamond环境,重新获取规则并注册监听
    * @param newEnv
    */
   public static void changeDiamond(DiamondEnv newEnv){
	   // The listeners leave the previous environment before the switch.
	   if (env != null) {
		   env.removeListener(FORBIDDEN_USER_RULE, RULE_GROUP, forbiddenUserRuleListener);
		   env.removeListener(ROUTERULE_NAME, RULE_GROUP, routeRuleListener);
	   } else {
		   Diamond.removeListener(FORBIDDEN_USER_RULE, RULE_GROUP, forbiddenUserRuleListener);
		   Diamond.removeListener(ROUTERULE_NAME, RULE_GROUP, routeRuleListener);
	   }
	   env = newEnv;
	   String routeRule = null;
	   String forbiddenUserRule = null;
	   
	   // As at startup, a failed fetch exits the JVM.
	   try {
	       routeRule        = env.getConfig(ROUTERULE_NAME, RULE_GROUP, TIME_OUT);
	       forbiddenUserRule = env.getConfig(FORBIDDEN_USER_RULE, RULE_GROUP, TIME_OUT);
	     } catch (Exception e) {
	        System.err.print("Get Unit Router Rule from Diamond Failed: " + e);
	        e.printStackTrace();
	        System.exit(-1);
	     }

		  // Parsed in the same order as at startup; listeners already registered may get END or
		  // BEGIN from these calls as the new rules require.
		  onForbiddenUserRuleChanged(forbiddenUserRule);
	      onRouteRuleChanged(routeRule);
		  currentRouteRule = routeRule;
		  currentForbiddenUserRule = forbiddenUserRule;
		  
		  // Fresh listener objects are registered on newEnv in place of the ones removed above.
		  forbiddenUserRuleListener = new ForbiddenUserRuleListener();
		  routeRuleListener = new RouteRuleListener();
		  
		  env.addListeners(FORBIDDEN_USER_RULE, RULE_GROUP, Arrays.asList(forbiddenUserRuleListener));
		  env.addListeners(ROUTERULE_NAME, RULE_GROUP, Arrays.asList(routeRuleListener));
   }

   /**
    * 是否处于单元化模式
    * @return
    */
   public static boolean isUnitMode() {
      return units != null;
   }
   
   public static Set<String> getUnits() {
	   return units;
   }
   public static Map<String, List<String>> getUnitIPRules() {
	   return unitIPRules;
   }
   public static Map<String, UnitUserRule> getUnitUserRules() {
	   return unitUserRules;
   }

   public static String getCurrentUnit() {
	   return currentUnit;
   }
   /**
    * A forbidden user is never in the current unit; a user with no unit, as when no user rules are
    * loaded, counts as in it. User ids of zero or below throw from getUnitByUserId0.
    */
   public static boolean isInCurrentUnit(long userId) {
	   if (isUserForbiddened(userId)) {
		   return false;
	   }
	   String userUnit = getUnitByUserId0(userId);
	   if (userUnit != null) {
		   if (!userUnit.equals(currentUnit)) {
			   return false;
		   }
	   }

	   return true;
   }
   /**
    * Uses the two user rule forms: a listed id, or (userId % 10000) % mod within [min, max]. E.g.
    * mod 64, min 0, max 31: user 1234567 gives 4567 % 64 = 23, so the user is forbidden.
    */
   public static boolean isUserForbiddened(long userId) {
	   if (forbiddenUsers == null) {
		   return false;
	   }

	   if (forbiddenUsers.getUserIds() != null) {
		   if (forbiddenUsers.getUserIds().containsKey(userId)) {
			   return true;
		   }
	   } else {
		   int userIdLast4 = Integer.parseInt((userId % 10000) + "");
		   int userIdLast4Mod = userIdLast4 % forbiddenUsers.getMod();
		   if (userIdLast4Mod >= forbiddenUsers.getMin() && userIdLast4Mod <= forbiddenUsers.getMax()) {
			   return true;
		   }
	   }
	   
	   return false;
   }
   public static boolean isCenterUnit() {
	   return centerUnit;
   }
   /**
    * An IP that no unit prefix matches, or any IP outside unit mode, counts as in the center unit;
    * the name comparison ignores case.
    */
   public static boolean isInCenterUnit(String ip) {
	   String unit = getUnitByIP(ip);
	   if (unit != null) {
		   if (!CENTER_UNIT.equalsIgnoreCase(unit)) {
			   return false;
		   }
	   }

	   return true;
   }

   public static boolean isUnitDBUsed() {
	   return unitDBUsed;
   }

   
   /**
    * 获取指定用户的单元内应用IP列表
    * @param userId
    */
   public static List<String> getUnitIPList(long userId) {
	   // Users that match no unit resolve to CENTER, so this then looks up the CENTER entry, which
	   // is null unless the rule defines such a unit.
	   String userUnit = getUnitByUserId0(userId);
	   if (userUnit == null) {
		   return null;
	   }
	   return Router.unitIPRules.get(userUnit);
   }
   
   /**
    * 获取当前单元内的应用IP列表
    * @return
    */
   public static List<String> getCurrentUnitIPList() {
	   if (currentUnit == null) {
		   return null;
	   }
	   return getUnitIPList(currentUnit);
   }
   
   /**
    * 获取中心单元(非单元化部署)内的应用IP列表
    * @return
    */
   public static List<String> getCenterUnitIPList() {
	   return getUnitIPList(CENTER_UNIT);
   }
   
   /**
    * 获取指定ip对应的单元名称
    * @param ip
    * @return
    */
   public static synchronized String getUnitByIP(String ip) {
	   // Null outside unit mode or for a blank address.
	   if (unitIPRules == null || ip == null || "".equals(ip.trim())) {
		   return null;
	   }
	   
	   // The same trailing dot is added to LOCAL_IP, so both are matched against the prefixes in
	   // one form.
	   ip += ".";
	   String findUnitName = null;
	   int findIpPrefixLen = 0;
	   
	   // The longest matching prefix wins across all units; on equal length the first unit met
	   // keeps it, and HashSet does not fix that order.
	   Iterator<String> iter = units.iterator();
	   while (iter.hasNext()) {
		   String unitName = iter.next();
		   List<String> ipRules = unitIPRules.get(unitName);
		   for (String ipPrefix : ipRules) {
			   if (ip.startsWith(ipPrefix)) {
				   if (ipPrefix.length() > findIpPrefixLen) {
					   findIpPrefixLen = ipPrefix.length();
					   findUnitName = unitName;
				   }
			   }
		   }
	   }

	   return findUnitName;
   }
   
   /**
    * 不经过缓存，直接从CIDR规则中获取ip对应的单元名称
    * @param ip
    * @return 规则中找不到时为null
    */
   public static String getUnitByIPFromRule(String ip) {
	   return CidrHelp.getUnitByIPFromRule(ip);
   }

   /**
    * 获取指定ip对应的站点
    * @param ip
    */
   public static String getSiteByIP(String ip) {
	   return IpUnitSiteHelp.getSiteByIP(ip);
   }

   /**
    * 交易路由规则的用户分配
    */
   public static UnitUserBO getUnitUserBO() {
	   return TradeRuleHelp.getUnitUserBO();
   }

   /**
    * 获取指定用户所在的单元名称
    * @param userId
    */
   public static String getUnitByUserId(long userId) {
       return getUnitByUserId0(userId);
   }
   
   /**
    * 获取指定用户所在的单元的域名前缀,获取不到则返回null(应用需要处理这种情况)
    * @param userId
    */
   public static String getDomainPrefix(long userId) {
	   // CENTER, and null when no user rules exist, both give null; other unit names, stored
	   // upper-case, come back lower-case, e.g. UNITA gives unita.
	   String prefix = getUnitByUserId0(userId);
	   if (prefix == null || CENTER_UNIT.equals(prefix)) {
		   return null;
	   } else {
		   return prefix.toLowerCase();
	   }
   }

   /**
    * 注册单元规则观察者
    * @param observer
    */
   public static synchronized void registerObserver(RouterObserver observer) {
      // The observer is called with the current rules before it is added to the list, under the
      // lock that a rule change holds, so no change from another thread falls in between.
      observer.onUnitIPRuleChanged(Router.unitIPRules);

      synchronized (Router.observers) {
         Router.observers.add(observer);
      }
   }
   
   /**
    * A listener registering after the rules already meet the BEGIN condition gets BEGIN at once,
    * by the same test onRouteRuleChanged uses: no units with an expected count of 0, or a unit
    * count equal to it. END is not replayed here.
    */
   public static synchronized void registerUnitsListener(RouterUnitsListener listener) {
	  boolean needNotifyListener = false;

	  if (forbiddenUsers != null) {
		  if (units == null && expectedUnitNums == 0) {
			  needNotifyListener = true;
		  } else if (units != null && units.size() == expectedUnitNums) {
			  needNotifyListener = true;
		  }
		  
		  if (needNotifyListener) {
			  listener.onChanged(RouterUnitsListener.STATUS.BEGIN);
		  }
	  }
	  
      synchronized (Router.listeners) {
         Router.listeners.add(listener);
      }
   }

   /**
    * 若路由规则最近一次变更时间lastNotifyTime早于notifyTime,返回false;
    * 否则返回最近一次通知观察者的结果
    * @param notifyTime
    * @return
    */
   public static boolean getNotifyObserverResult(long notifyTime) {
	   // lastNotifyTime is set only by RouteRuleListener after it applies a pushed change, so
	   // before any such push every positive notifyTime gives false; the startup load and
	   // changeDiamond do not set it.
	   if (lastNotifyTime < notifyTime) {
		   return false;
	   } else {
		   return notifyObserverResult;
	   }
   }

   public static String getCurrentRouterRule(){
	  return currentRouteRule;
   }

   public static String getCurrentForbiddenUserRule(){
		  return currentForbiddenUserRule;
	   }

   /**
    * Each value is matched against a user id's last digits in getUnitByUserId0; calls add to the
    * list and never clear it.
    */
   public static void setExcludeUsers(int[] userLastIds) {
	   for (int userLastId : userLastIds) {
		   excludeUserLastIds.add(userLastId);
	   }
   }

   /**
    * 当发现单元规则改变时的回调
    *
    * @param routeRule
    */
   private static synchronized void onRouteRuleChanged(String routeRule) {
      // An empty, blank or "null" rule leaves unit mode: the unit set is dropped, listeners hear
      // BEGIN if a forbidden rule expects 0 units, observers are told only if IP rules existed,
      // and the host counts as the center unit.
      if (routeRule == null || "".equals(routeRule.trim())
    	  || "null".equals(routeRule.trim())) {
    	 if (units != null) {
      	    units = null;
      	    if (forbiddenUsers != null && expectedUnitNums == 0) {
      	    	notifyListeners(RouterUnitsListener.STATUS.BEGIN);
      	    }
         }
         unitUserRules = null;
         
         if (unitIPRules != null) {
        	unitIPRules = null;
            notifyObservers();
         }
         
         currentUnit = null;
         centerUnit = true;
         unitDBUsed = false;

         return ;
      }
      
      boolean needNotifyObservers = false;
      String[] unitRules  = routeRule.split(";");
      Set<String> newUnits = new HashSet<String>();
      Map<String, List<String>> newUnitIPRules = new HashMap<String, List<String>>();
      Map<String, UnitUserRule> newUnitUserRules = new HashMap<String, UnitUserRule>();

      for (int i = 0; i < unitRules.length-1; i++) {
         String[] unitRule = unitRuleSplitPattern.split(unitRules[i]);
         if (unitRule == null || unitRule.length != 3) {
        	// A unitdb segment found among the unit entries gets its own message saying it must
        	// come last.
        	if (unitRules[i] == null || !(unitRules[i].trim().equalsIgnoreCase("unitdb:false") || unitRules[i].trim().equalsIgnoreCase("unitdb:true"))) {
        		throw new IllegalArgumentException("unit route rule error,should be unitname:{user rule}{ip rule},but current is:"
	                    + unitRules[i]);
        	} else {
        		throw new IllegalArgumentException("unit route rule error,unitdb:false/true should at last,but current route rule is:"
	                    + routeRule);
        	}
         }
         // Unit names are upper-cased, so the lookups and the CENTER checks work in upper case.
         String unitName = unitRule[0].toUpperCase();
         String unitUserRule = unitRule[1];
         String unitIPRule = unitRule[2];

         // 确定IP规则是否更改
         List<String> unitIPs = parseUnitIPRule(unitIPRule);
         // Observers are notified when some unit's IP prefixes are new or differ from the stored
         // ones, compared as sets of equal size, or when a unit is removed (checked below).
         if (Router.unitIPRules == null) {
        	 needNotifyObservers = true;
         } else {
        	 List<String> currentUnitIPs = Router.unitIPRules.get(unitName);
			 if (currentUnitIPs == null) {
				 needNotifyObservers = true;
			 } else {
				 if (currentUnitIPs.size() != unitIPs.size()) {
				     needNotifyObservers = true;
				 } else {
					for (String newUnitIP : unitIPs) {
						boolean find = false;
						for (String currentUnitIP : currentUnitIPs) {
							if (newUnitIP.equals(currentUnitIP)) {
								find = true;
							}
						}
						
						if (!find) {
							needNotifyObservers = true;
						}
					}
				 }
			 }
         }
           
         // 解析User Rule
         UnitUserRule unitUsers = parseUnitUserRule(unitName, unitUserRule);

         // 保存解析结果
         newUnits.add(unitName);
         if (unitIPs != null) {
            newUnitIPRules.put(unitName, unitIPs);
         }
         if (unitUsers != null) {
        	 newUnitUserRules.put(unitName, unitUsers);
         }
      }

      // A change in the number of units is what catches removed units, which the per-unit check
      // above cannot see.
      if (Router.unitIPRules != null && Router.unitIPRules.size() != newUnitIPRules.size()) {
         needNotifyObservers = true;
      }

      // 判断是否使用unit db
      String[] unitDBStatus = unitRules[unitRules.length-1].split(":");
      if (unitDBStatus.length == 2) {
    	 if ("unitdb".equalsIgnoreCase(unitDBStatus[0])) {
    		// do nothing
    	 } else {
    		 throw new IllegalArgumentException("unitdb format error,should be unitdb:false,now is: "
	                    + unitRules[unitRules.length-1]);
    	 }
      } else {
    	  throw new IllegalArgumentException("unitdb format error,should be unitdb:false,now is: "
                  + unitRules[unitRules.length-1]);
      }
      unitDBUsed = Boolean.parseBoolean(unitDBStatus[1].trim());

      Router.units         = newUnits;
      // Units, IP rules and user rules are swapped in only after the whole rule and its unitdb
      // tail have parsed, so a bad rule throws and leaves the previous state in place. Readers
      // take the same lock, so they never see one swapped without the other.
      Router.unitIPRules   = newUnitIPRules;
      Router.unitUserRules = newUnitUserRules;

      // The host's unit is recomputed from the new prefixes; an address that no prefix matches
      // leaves currentUnit null and centerUnit false.
      currentUnit = getUnitByIP(LOCAL_IP);
      if (CENTER_UNIT.equals(currentUnit)) {
    	  centerUnit = true;
      } else {
    	  centerUnit = false;
      }
      
      // 同步通知listeners
	  boolean needNotifyListeners = false;
	  // BEGIN fires on every route change whose unit count equals the expected one while a
	  // forbidden rule is set, not only on the first.
	  if (forbiddenUsers != null && units.size() == expectedUnitNums) {
		 needNotifyListeners = true;
      }
	  if (needNotifyListeners) {
		 notifyListeners(RouterUnitsListener.STATUS.BEGIN);
	  }

      // 通知observers
      if (needNotifyObservers) {
         // Observers are called after the new maps are in place, so they receive the new IP rules.
         notifyObservers();
      }
   }
   
   /**
    * 当发现用户屏蔽规则改变时的回调
    * @param forbiddenUserRule
    */
   private static synchronized void onForbiddenUserRuleChanged(String forbiddenUserRule) {
      // Clearing the rule sends END once, and only if a rule was set and it gave a unit count.
      if (forbiddenUserRule == null || "".equals(forbiddenUserRule.trim())
    	  || "null".equals(forbiddenUserRule.trim())) {
    	  if (forbiddenUsers != null) {
    		  if (expectedUnitNums >= 0) {
    			  notifyListeners(RouterUnitsListener.STATUS.END);
    		  }
    		  forbiddenUsers = null;
    	  }
    	  expectedUnitNums = -1;
    	  return;
      }

      // Form: a user rule, then optionally ';' and the expected unit count; e.g. "11111,2222;3"
      // forbids users 11111 and 2222 and expects 3 units. No BEGIN is sent here; it comes from the
      // next route change or from listener registration.
      String[] tmps = forbiddenUserRule.split(";");
      if (tmps.length == 2) {
    	  expectedUnitNums = Integer.parseInt(tmps[1].trim());
      } else {
    	  expectedUnitNums = -1;
      }

      // A blank user part yields null, so no users are forbidden while the expected count still
      // applies.
      UnitUserRule userRule = parseUnitUserRule("", tmps[0]);
      
      forbiddenUsers = userRule;
   }

   /**
    * 解析角色单元IP规则
    * 角色单元ip规则格式:ip0[,ip1,ip2...]配置示例:
    *    203.0.113.155/32
    *    203.0.113.155/32,203.0.113.156/32,203.0.113.0/24
    * @param unitIPRule
    * @return
    */
   private static List<String> parseUnitIPRule(String unitIPRule) {
	  if (unitIPRule == null || "".equals(unitIPRule.trim())) {
	     throw new IllegalArgumentException("unit ip rule cannot be null or empty");
	  }

	  unitIPRule = unitIPRule.trim();
	  // Each comma-separated CIDR block is expanded by ApacheSubnetUtils into prefixes, all
	  // collected into one list with duplicates kept.
	  String[] unitIPDescs = unitIPRule.split(",");
	  List<String> results = new ArrayList<String>();
	  for (int j = 0; j < unitIPDescs.length; j++) {
	     results.addAll(new ApacheSubnetUtils(unitIPDescs[j]).getIPPrefixs());
	  }

	  return results;
   }
   
   /**
    * 解析角色单元用户ID规则
    * @param unitName
    * @param unitUserRule 角色单元userId规则格式:用户求摸规则 转换为 () % int in (min..max) 或者
    *                                     用户白名单   UserId1,UserId2,UserId3...
    * @return
    */
   private static UnitUserRule parseUnitUserRule(String unitName, String unitUserRule) {
	  if (unitUserRule != null && !"".equals(unitUserRule.trim())) {
		 unitUserRule = unitUserRule.trim();
		 // Only text containing exactly "userId % 10000" is read as the modulo form; anything else
		 // is read as comma-separated ids, where a non-numeric id throws NumberFormatException.
		 if (unitUserRule.contains("userId % 10000")) {
		    String[] unitUserRuleSnippet = userRuleSplitPattern.split(unitUserRule);
			if (unitUserRuleSnippet.length != 6) {
				throw new IllegalArgumentException("user rule format error,should be: (userId % 10000) % x in (y..z),now is: " + unitUserRule);
			}
			
			// Indexes 3, 4 and 5 are x, y and z of the form; e.g. "(userId % 10000) % 64 in
			// (0..31)" gives 64, 0 and 31.
			return new UnitUserRule(unitName,
										 Integer.parseInt(unitUserRuleSnippet[3]),
										 Integer.parseInt(unitUserRuleSnippet[4]),
										 Integer.parseInt(unitUserRuleSnippet[5]));
		 } else {
			 String[] unitUserIds  = unitUserRule.split(",");
			 // Only the keys matter; the empty values let the map serve as a set of ids.
			 Map<Long, String> userIds= new HashMap<Long, String>();
			 for (int j = 0; j < unitUserIds.length; j++) {
			    userIds.put(Long.parseLong(unitUserIds[j]), "");
			 }
			 return new UnitUserRule(unitName, userIds);
		 }
	  }
	  return null;
   }
   
   private static List<String> getUnitIPList(String unit) {
	   if (unitIPRules == null) {
		   return null;
	   }
	   return unitIPRules.get(unit);
   }
   
   private static synchronized String getUnitByUserId0(long userId) {
	  if (userId <= 0) {
		  throw new IllegalArgumentException("userId is illegal: " + userId);
      }

	  if (unitUserRules == null || unitUserRules.size() == 0) {
		 return null;
	  }
	  // Each excluded value is compared with as many trailing digits as it has: 23 gives a modulus
	  // of 100, so user 1023 goes to CENTER. The comparison runs in double arithmetic.
	  for(int userLastIds : excludeUserLastIds){
		  double mod = Math.pow(10, String.valueOf(userLastIds).length());
		  if(userId % mod == userLastIds){
			  return CENTER_UNIT;
		  }
	  }
      // The first unit whose rule matches wins; since the map is a HashMap, overlapping rules have
      // no fixed winner. A user that no rule matches goes to CENTER.
      Iterator<String> iter = unitUserRules.keySet().iterator();
      while (iter.hasNext()) {
    	 String unitName = iter.next();
  	     UnitUserRule rule = unitUserRules.get(unitName);
    	 
    	 if (rule.getUserIds() != null) {
      	    if (rule.getUserIds().containsKey(userId)) {
      		    return unitName;
      	    }
    	 } else {
    		// 求模判断
            int userIdLast4    = Integer.parseInt((userId % 10000) + "");
            int userIdLast4Mod = userIdLast4 % rule.getMod();

            // 判断用户Id是否在允许访问该单元的用户范围
            if (userIdLast4Mod >= rule.getMin() && userIdLast4Mod <= rule.getMax()) {
                return unitName;
            }
    	 }
      }
      return CENTER_UNIT;
   }

   /**
    * Every observer is called even after one returns false; the stored result is true only when
    * all return true, which includes having no observers.
    */
   private static void notifyObservers() {
	   boolean notifyError = false;
      synchronized (Router.observers) {
         for (RouterObserver observer : Router.observers) {
        	if (!observer.onUnitIPRuleChanged(unitIPRules)) {
        		notifyError = true;
        	}
         }
      }
      if (notifyError) {
    	  Router.notifyObserverResult = false;
      } else {
    	  Router.notifyObserverResult = true;
      }
   }
   
   private static void notifyListeners(RouterUnitsListener.STATUS status) {
      synchronized (Router.listeners) {
         for (RouterUnitsListener listener : Router.listeners) {
        	 listener.onChanged(status);
         }
      }
   }
   
   /**
    * Returns the first non-loopback address without a colon, that is the first IPv4 address in
    * interface order, or null when there is none or on SocketException.
    */
   private static String getLocalIP() {
       try {
           Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
           InetAddress ip = null;
           while (netInterfaces.hasMoreElements()) {
               NetworkInterface ni = netInterfaces.nextElement();
               Enumeration<InetAddress> nii = ni.getInetAddresses();
               while (nii.hasMoreElements()) {
                   ip =  nii.nextElement();
                   if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
                        return ip.getHostAddress();
                   }
                }
            }
       } catch (SocketException e) {
           e.printStackTrace();
       }
       return null;
   }

   /**
    * Detaches the forbidden-rule listener so later pushes cannot overwrite the rule given here;
    * currentForbiddenUserRule is left unchanged.
    */
   static void setForbiddenUserRule(String forbiddenUserRule) {
	   if (env != null) {		   
		   env.removeListener(FORBIDDEN_USER_RULE, RULE_GROUP, forbiddenUserRuleListener);
	   } else {
		   Diamond.removeListener(FORBIDDEN_USER_RULE, RULE_GROUP, forbiddenUserRuleListener);
	   }
	   onForbiddenUserRuleChanged(forbiddenUserRule);
	}

	/**
	 * Detaches the route listener, parses the rule, then overrides the host-derived currentUnit
	 * with the given name, upper-cased like parsed names; a null name leaves currentUnit null.
	 */
	static void setTestData(String testRouteRule, String testCurrentUnit) {
	   if (env != null) {		   
		   env.removeListener(ROUTERULE_NAME, RULE_GROUP, routeRuleListener);
	   } else {
		   Diamond.removeListener(ROUTERULE_NAME, RULE_GROUP, routeRuleListener);
	   }
	   onRouteRuleChanged(testRouteRule);
	   currentUnit = (testCurrentUnit == null) ? testCurrentUnit : testCurrentUnit.toUpperCase();
   }

   static class ForbiddenUserRuleListener implements ManagerListener {
	   public void receiveConfigInfo(String forbiddenUserRule) {
	        // Skips a push equal to the last applied text, null included; the stored text changes
	        // only after parsing succeeds.
	        if ((forbiddenUserRule == null) & (currentForbiddenUserRule == null) ) {
		       return ;
	        } else {
	           if (forbiddenUserRule != null && forbiddenUserRule.equals(currentForbiddenUserRule)) {
		          return ;
	           }
	        }

	        onForbiddenUserRuleChanged(forbiddenUserRule);
	        currentForbiddenUserRule = forbiddenUserRule;
	   }
	   
	   public Executor getExecutor() {
		   return null;
	   }
	}
   
   static class RouteRuleListener implements ManagerListener {
	   public void receiveConfigInfo(String routeRule) {
		   // As in the forbidden-rule listener, repeats of the last applied text, null included,
		   // are ignored.
		   if ((routeRule == null) & (currentRouteRule == null) ) {
			   return ;
		   } else {
			   if (routeRule != null && routeRule.equals(currentRouteRule)) {
				   return ;
			   }
		   }
		   // The time is recorded after parsing, so a rule that throws does not count as a notify.
		   onRouteRuleChanged(routeRule);
		   Router.lastNotifyTime = System.currentTimeMillis();
		   currentRouteRule = routeRule;
	   }
	   
	   public Executor getExecutor() {
		   return null;
	   }
	}
}
