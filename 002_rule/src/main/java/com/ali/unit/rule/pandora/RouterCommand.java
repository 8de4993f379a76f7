/*
 * Exposes the router's in-memory state to a Pandora console as text commands: each public method
 * whose name starts with an underscore answers the command named in the help text without that
 * underscore. Nearly every command wraps its lookup in an anonymous CallBack and hands it to
 * returnValue. returnValue runs the lookup, turns any thrown Exception into its toString text, and
 * appends the elapsed milliseconds. _status builds a ModuleStatus directly instead. Lookups read
 * shared state through static helpers such as RouterClient, UnitRuleHelp, TddlSequenceHelp and
 * TddlForbiddenUpHelp. The only state the instance owns is a per-thread date formatter used when
 * printing rule times.
 */
package com.ali.unit.rule.pandora;

import com.ali.unit.rule.Router;
import com.ali.unit.rule.bean.rule.UnitRuleMemBO;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.client.RouterClient;
import com.ali.unit.rule.client.tddl.RouterTddlClient;
import com.ali.unit.rule.help.RecordMethodMsgHelp;
import com.ali.unit.rule.help.eagleeye.CompletedUserIdEagleeyeHelp;
import com.ali.unit.rule.help.eagleeye.TargetUnitEagleeyeHelp;
import com.ali.unit.rule.help.ipSite.IpUnitSiteHelp;
import com.ali.unit.rule.help.ipSite.vipserver.RouterVipserverEnvHelp;
import com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp;
import com.ali.unit.rule.help.rule.RouterDisasterTimeHelp;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.help.rule.trade.TradeRuleHelp;
import com.ali.unit.rule.help.tddl.TddlSequenceHelp;
import com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp;
import com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.button.ButtonSwitchUtil;
import com.ali.unit.rule.util.encrypt.Md5Util;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil;
import com.alibaba.fastjson.JSON;
import com.taobao.pandora.api.CommandProvider;
import com.taobao.pandora.common.domain.ModuleStatus;
import com.taobao.vipserver.client.ipms.IPManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Console command provider; the only instance field is the thread-local date formatter, so one
 * instance can serve concurrent commands.
 */
public class RouterCommand implements CommandProvider {

    /**
     * CRLF line separator used between help lines, between joined error messages and before the
     * timing suffix that returnValue appends.
     */
    public static final String BR_STR = "\r\n";


    /**
     * Returns the same help text as the one-argument form; the text is rebuilt on every call.
     */
    @Override
    public String getHelp() {
        return getHelpContent();
    }

    /**
     * The args value is not read, so asking for help on a specific command still yields the full
     * command list.
     */
    @Override
    public String getHelp(String args) {
        return getHelpContent();
    }


    /**
     * Health check; unlike the other commands it does not go through returnValue, so its text
     * carries no timing suffix and an exception here is not caught.
     */
    public ModuleStatus _status() {
        ModuleStatus moduleStatus = new ModuleStatus();
        String currentUnit = RouterClient.getCurrentUnit();
        String unitRouterVersion = SystemUtil.getUnitRouterVersion();

        // Healthy only while the console error set is empty; a single recorded error turns the
        // status to not OK, while the status text still shows the version and current unit.
        Set<String> consoleErrorList = ErrorUtil.getConsoleErrorSet();
        moduleStatus.setOk(consoleErrorList.isEmpty());
        moduleStatus.setStatus("version:" + unitRouterVersion + "," + "currentUnit:" + currentUnit);
        moduleStatus.setModuleName("unitrouter");
        return moduleStatus;
    }


    /**
     * Same version string as in _status, but wrapped by returnValue, so the reply also ends with
     * the elapsed time.
     */
    public String _version() {
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return SystemUtil.getUnitRouterVersion();
            }
        });
    }


    /**
     * Lists the recorded console errors, one per CRLF-separated line.
     */
    public String _error() {
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Set<String> consoleErrorList = ErrorUtil.getConsoleErrorSet();
                // An empty set yields a fixed success message rather than an empty reply, so the
                // operator can tell "no errors" apart from a blank output.
                if (consoleErrorList.isEmpty()) {
                    return "it is success,no error";
                } else {
                    return StringUtils.join(consoleErrorList, BR_STR);
                }
            }
        });
    }

    /**
     * Looks up the unit for a user id under the given unit type; the reply echoes the type and id,
     * so a null type prints as "[null]".
     */
    public String _user_unit(String userId, String unitType) {
        final String userIdFinal = userId;
        final String unitTypeFinal = unitType;
        // Null and the empty string are rejected before returnValue, so this reply has no timing
        // suffix; a whitespace-only id is not rejected and goes on to the lookup.
        if (userIdFinal == null || "".equals(userIdFinal)) {
            return "userId is empty";
        }

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                String unit = RouterClient.getUnitByUserId(userIdFinal, unitTypeFinal);
                return String.format("[%s] %s unit is: %s", unitTypeFinal, userIdFinal, unit);
            }
        });

    }

    /**
     * One-argument console form; passes a null unit type, which the help banner describes as
     * meaning trade.
     */
    public String _user_unit(String userId) {
        return _user_unit(userId, null);
    }


    /**
     * Resolves an IP address to its unit through Router.getUnitByIP, which the _ip_unit_no_cache
     * variant sets apart as the cached path.
     */
    public String _ip_unit(String ip) {
        final String ipFinal = ip;
        // Only null and "" are rejected here; anything else, including spaces, reaches the lookup.
        if (ipFinal == null || "".equals(ipFinal)) {
            return "ip is empty";
        }

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                String unit = Router.getUnitByIP(ipFinal.trim());
                return ipFinal + " unit is " + unit;
            }
        });

    }

    /**
     * Same input handling as _ip_unit, but resolves through getUnitByIPFromRule; comparing the two
     * replies for one address shows whether the cached answer differs from the rule.
     */
    public String _ip_unit_no_cache(String ip) {
        final String ipFinal = ip;
        if (ipFinal == null || "".equals(ipFinal)) {
            return "ip is empty";
        }

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                String unit = Router.getUnitByIPFromRule(ipFinal.trim());
                return ipFinal + " no cache unit is " + unit;
            }
        });

    }

    /**
     * Resolves an IP address to its site, with the same null/empty rejection and trimming as the
     * unit lookups.
     */
    public String _ip_site(String ip) {
        final String ipFinal = ip;
        if (ipFinal == null || "".equals(ipFinal)) {
            return "ip is empty";
        }

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                String site = Router.getSiteByIP(ipFinal.trim());
                return ipFinal + " site is " + site;
            }
        });

    }


    /**
     * Prints the current unit rule for the given type as text; the result comes straight from
     * UnitRuleHelp.getProtectUnitRule.
     */
    public String _rule(String unitType) {
        final String typeFinal = unitType;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return UnitRuleHelp.getProtectUnitRule(typeFinal);
            }
        });
    }


    /**
     * MD5 of the same rule text that _rule prints, so two hosts can compare rules by digest
     * instead of by full text.
     */
    public String _rule_md5(String unitType) {
        final String typeFinal = unitType;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return Md5Util.getInstance().getMD5String(UnitRuleHelp.getProtectUnitRule(typeFinal));
            }
        });
    }


    /**
     * Reports whether updates are forbidden for this user under the unit type; the boolean (or
     * whatever the client returns) is shown through String.valueOf, so null prints as "null".
     */
    public String _is_forbidden_up(String userId, String unitType) {
        final String userIdFinal = userId;
        final String unitTypeFinal = unitType;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(RouterTddlClient.getUserUpdateDateForbiddened(userIdFinal, unitTypeFinal));
            }
        });

    }


    /**
     * Same check narrowed by application name; arguments are passed through unchanged, including
     * nulls.
     */
    public String _is_forbidden_up(String userId, String unitType, String appName) {
        final String userIdFinal = userId;
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(RouterTddlClient.getUserUpdateDateForbiddened(userIdFinal, unitTypeFinal, appNameFinal));
            }
        });

    }


    /**
     * Same check narrowed further by application and group name; this is the four-argument form
     * listed in the help text.
     */
    public String _is_forbidden_up(String userId, String unitType, String appName, String groupName) {
        final String userIdFinal = userId;
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;
        final String groupNameFinal = groupName;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(RouterTddlClient.getUserUpdateDateForbiddened(userIdFinal, unitTypeFinal, appNameFinal, groupNameFinal));
            }
        });

    }


    /**
     * Trade-only forbidden-user rule as held in memory, listed under the "special trade" heading
     * of the help.
     */
    public String _forbidden_rule() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return TradeRuleHelp.getProtectCurrentForbiddenUserRule();
            }
        });
    }


    /**
     * MD5 of the trade forbidden rule text, for comparing it across hosts without dumping it.
     */
    public String _forbidden_rule_md5() {
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return Md5Util.getInstance().getMD5String(TradeRuleHelp.getProtectCurrentForbiddenUserRule());
            }
        });
    }


    /**
     * Shows the regulate-flow status from the in-memory rule BO of the given unit type.
     */
    public String _is_in_flow(String unitType) {
        final String typeFinal = unitType;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                // If no BO exists for the type and null is returned, the dereference below throws
                // a NullPointerException, which returnValue turns into text instead of failing the
                // command.
                UnitRuleMemBO unitRuleMemBO = UnitRuleHelp.getUnitRuleMemBO(typeFinal);

                return String.valueOf(unitRuleMemBO.getRegulateFlowStatus());
            }
        });
    }


    /**
     * Serializes the pending next unit-user BO to JSON, so a null value prints as "null".
     */
    public String _next_user(String unitType) {
        final String typeFinal = unitType;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                UnitRuleMemBO unitRuleMemBO = UnitRuleHelp.getUnitRuleMemBO(typeFinal);

                return String.valueOf(JSON.toJSONString(unitRuleMemBO.getNextUnitUserBO()));
            }
        });
    }

    /**
     * Serializes the list of unit-user change BOs held in the rule BO to JSON.
     */
    public String _change_user(String unitType) {
        final String typeFinal = unitType;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                UnitRuleMemBO unitRuleMemBO = UnitRuleHelp.getUnitRuleMemBO(typeFinal);

                return String.valueOf(JSON.toJSONString(unitRuleMemBO.getUnitUserChangeBOS()));
            }
        });
    }


    /**
     * Prints the disaster, next-user effect, forbidden and forbidden-up times of one unit type,
     * one per CRLF line, each as raw epoch milliseconds followed by a readable date.
     */
    public String _rule_all_time(String unitType) {
        final String typeFinal = unitType;


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                UnitRuleMemBO unitRuleMemBO = UnitRuleHelp.getUnitRuleMemBO(typeFinal);

                // These three times come from the rule BO, while the disaster time comes from a
                // separate helper keyed by the same unit type.
                Long nextUserBOEffectTime = unitRuleMemBO.getNextUserBOEffectTime();
                Long forbiddenTime = unitRuleMemBO.getForbiddenTime();
                Long forbiddenUpTime = unitRuleMemBO.getForbiddenUpTime();
                Long disasterTime = RouterDisasterTimeHelp.getDisasterTime(typeFinal);
                StringBuilder sb = new StringBuilder();
                sb.append("unitType:").append(typeFinal).append(BR_STR);
                // A null time prints as "null " with no date; otherwise, for example, 1500 prints
                // as "1500 " followed by the date 1.5 seconds after the epoch in the JVM's default
                // time zone, ending ".500".
                sb.append("disaster time:").append(disasterTime).append(" ")
                        .append((disasterTime == null) ? "" : sdf.get().format(new Date(disasterTime)))
                        .append(BR_STR);
                sb.append("next time:").append(nextUserBOEffectTime).append(" ")
                        .append((nextUserBOEffectTime == null) ? "" : sdf.get().format(new Date(nextUserBOEffectTime)))
                        .append(BR_STR);

                sb.append("forbidden time:").append(forbiddenTime).append(" ")
                        .append((forbiddenTime == null) ? "" : sdf.get().format(new Date(forbiddenTime)))
                        .append(BR_STR);

                sb.append("forbidden up time:").append(forbiddenUpTime).append(" ")
                        .append((forbiddenUpTime == null) ? "" : sdf.get().format(new Date(forbiddenUpTime)))
                        .append(BR_STR);
                return sb.toString();

            }
        });
    }


    /**
     * Unit this process belongs to, as reported by RouterClient.
     */
    public String _current_unit() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return RouterClient.getCurrentUnit();
            }
        });
    }


    /**
     * Site of this host, found by resolving the local IP through the same IP-to-site mapping that
     * _ip_site uses.
     */
    public String _current_site() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                // The local IP comes from SystemUtil, the same value _current_local_ip prints, so
                // the two commands can be cross-checked.
                String localIP = SystemUtil.getLocalIp();
                return RouterClient.getSiteByIP(localIP);
            }
        });

    }


    /**
     * Prints the current unit-user BO from Router via its toString; the unitType argument is not
     * passed to the lookup.
     */
    public String _current_user(String unitType) {
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                UnitUserBO unitUserBO = Router.getUnitUserBO();
                return unitUserBO.toString();
            }
        });
    }


    /**
     * Local IP as SystemUtil detects it, useful when host detection picks an unexpected interface.
     */
    public String _current_local_ip() {
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return SystemUtil.getLocalIp();
            }
        });

    }


    /**
     * Reports whether the vipserver path is enabled, as the words "open" or "close" rather than a
     * boolean.
     */
    public String _vip_switch() {
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return VipserverHelp.isVipserverOpen() ? "open" : "close";
            }
        });

    }


    /**
     * Resolves the IP through VipserverHelp; a null result prints as "null" via String.valueOf.
     */
    public String _vip_ip_unit(String ip) {
        final String finalIp = ip;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(VipserverHelp.getUnitByIp(finalIp));
            }
        });

    }


    /**
     * Resolves the IP directly through the vipserver client's IPManager, bypassing VipserverHelp,
     * so the two answers can be compared.
     */
    public String _vip_ip_ipm_unit(String ip) {
        final String finalIp = ip;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(IPManager.getUnitByIP(finalIp));
            }
        });
    }


    /**
     * Dumps the vipserver-environment-to-unit map via String.valueOf, so it uses the map's
     * toString rather than JSON.
     */
    public String _vip_router_map() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(RouterVipserverEnvHelp.getVipUnitEnvMap());
            }
        });
    }


    /**
     * Maps a vipserver tag name to the router unit name; an unknown tag shows whatever the helper
     * returns, printed through String.valueOf.
     */
    public String _vip_env_tag_unit(String tagName) {
        final String tagNameFinal = tagName;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(RouterVipserverEnvHelp.getRouterUnitNameByVipTagName(tagNameFinal));
            }
        });

    }


    /**
     * Shows the status of the method-recording button as kept by RecordMethodMsgHelp.
     */
    public String _record_button() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(RecordMethodMsgHelp.getRecordButtonStatu());
            }
        });
    }


    /**
     * Shows the URL the recorded method messages are uploaded to, or "null" if none is set.
     */
    public String _record_up_url() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(RecordMethodMsgHelp.getUpUrl());
            }
        });

    }

    /**
     * Reports whether the unit database is in use for the type and application; the reply echoes
     * both arguments, printing null ones as "null".
     */
    public String _tddl_is_db_used(String unitType, String appName) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.format("unitType:%s,app:%s,\nis used:%s", String.valueOf(unitTypeFinal), String.valueOf(appNameFinal), String.valueOf(TddlSequenceHelp.isUnitDBUsed(unitTypeFinal,
                        appNameFinal)));
            }
        });

    }


    /**
     * Shows the map of units that share a database with the current unit for this type and
     * application, serialized as JSON.
     */
    public String _tddl_router_map(String unitType, String appName) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Map<String, String> currentUnitInSameDbMap = TddlSequenceHelp.getCurrentUnitInSameDbMap(unitTypeFinal,
                        appNameFinal);
                return String.format("unitType:%s,app:%s,\nmap:%s", String.valueOf(unitTypeFinal), String.valueOf(appNameFinal), JSON.toJSONString(currentUnitInSameDbMap));
            }
        });

    }

    /**
     * Shows the sequence count for the type and application; the count is a primitive int, so the
     * helper must supply a number.
     */
    public String _tddl_sequence_count(String unitType, String appName) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                int sequenceCounts = TddlSequenceHelp.getSequenceCounts(unitTypeFinal, appNameFinal);
                return String.format("unitType:%s,app:%s,\ncount:%s", String.valueOf(unitTypeFinal), String.valueOf(appNameFinal), String.valueOf(sequenceCounts));
            }
        });

    }


    /**
     * Shortest form: no application and no unit name, so the lookup falls back to the current
     * unit.
     */
    public String _tddl_sequence_index(String unitType) {
        return _tddl_sequence_index(unitType, null, null);
    }

    public String _tddl_sequence_index(String unitType, String appName) {
        return _tddl_sequence_index(unitType, appName, null);
    }

    /**
     * Full form; the unit name is optional and the reply echoes the unit that was actually
     * searched.
     */
    public String _tddl_sequence_index(String unitType, String appName, String unitName) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;
        final String unitNameFinal = unitName;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                // Only null triggers the fallback to the current unit; an empty string is passed
                // to the lookup as given.
                String searchUnitName=unitNameFinal;
                if (searchUnitName==null){
                    searchUnitName= IpUnitSiteHelp.getCurrentUnit();
                }
                int sequenceIndex = TddlSequenceHelp.getSequenceIndex(searchUnitName,unitTypeFinal, appNameFinal);
                return String.format("unitType:%s,app:%s,unit:%s,\nindex:%s", String.valueOf(unitTypeFinal), String.valueOf(appNameFinal),String.valueOf(searchUnitName), String.valueOf(sequenceIndex));
            }
        });

    }


    /**
     * No-argument form; passes a null unit type to the forbidden-up rule lookup.
     */
    public String _forbidden_up_rule() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return TddlForbiddenUpHelp.getForbiddenUpRule(null);
            }
        });
    }


    /**
     * Digest of the same text as the no-argument _forbidden_up_rule, computed with a null unit
     * type.
     */
    public String _forbidden_up_rule_md5() {

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return Md5Util.getInstance().getMD5String(TddlForbiddenUpHelp.getForbiddenUpRule(null));
            }
        });
    }


    /**
     * Forbidden-up rule for one unit type; the _md5 variant below hashes exactly this text.
     */
    public String _forbidden_up_rule(String unitType) {
        final String unitTypeFinal = unitType;


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return TddlForbiddenUpHelp.getForbiddenUpRule(unitTypeFinal);
            }
        });
    }


    public String _forbidden_up_rule_md5(String unitType) {
        final String unitTypeFinal = unitType;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return Md5Util.getInstance().getMD5String(
                        TddlForbiddenUpHelp.getForbiddenUpRule(unitTypeFinal));
            }
        });
    }


    /**
     * Forbidden-up rule narrowed by application name, using the two-argument helper overload.
     */
    public String _forbidden_up_rule(String unitType, String appName) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return TddlForbiddenUpHelp.getForbiddenUpRule(unitTypeFinal, appNameFinal);
            }
        });

    }


    public String _forbidden_up_rule_md5(String unitType, String appName) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return Md5Util.getInstance().getMD5String(TddlForbiddenUpHelp.getForbiddenUpRule(unitTypeFinal,
                        appNameFinal));
            }
        });

    }


    /**
     * Forbidden-up rule narrowed by application and group key, the three-argument form listed in
     * the help.
     */
    public String _forbidden_up_rule(String unitType, String appName, String groupKey) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;
        final String groupKeyFinal = groupKey;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return TddlForbiddenUpHelp.getForbiddenUpRule(unitTypeFinal, appNameFinal, groupKeyFinal);
            }
        });

    }

    public String _forbidden_up_rule_md5(String unitType, String appName, String groupKey) {
        final String unitTypeFinal = unitType;
        final String appNameFinal = appName;
        final String groupKeyFinal = groupKey;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return Md5Util.getInstance().getMD5String(TddlForbiddenUpHelp.getForbiddenUpRule(unitTypeFinal,
                        appNameFinal, groupKeyFinal));
            }
        });
    }


    /**
     * Combines the in-memory app-group map and unit-type forbidden-up map under the keys
     * "appGroup" and "unitType" and returns them as one JSON object.
     */
    public String _f_up_mem_map() {


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("appGroup", TddlForbiddenUpHelp.getAppGroupMap());
                map.put("unitType", TddlForbiddenUpHelp.getUnitTypeForbiddenUpMap());
                return JSON.toJSONString(map);
            }
        });
    }


    /**
     * Same two-key JSON layout as _f_up_mem_map, but filled from the rule maps, so comparing both
     * replies shows the rule against what memory holds.
     */
    public String _f_up_rule_map() {


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("appGroup", TddlForbiddenUpHelp.getAppGroupRuleMap());
                map.put("unitType", TddlForbiddenUpHelp.getUnitTypeForbiddenUpRuleMap());
                return JSON.toJSONString(map);
            }
        });
    }


    /**
     * Same two-key JSON layout, filled with the sets of app groups and unit types recorded as
     * initialized.
     */
    public String _f_up_init_map() {


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("appGroup", TddlForbiddenUpHelp.getInitAppGroupSet());
                map.put("unitType", TddlForbiddenUpHelp.getInitUnitTypeSet());
                return JSON.toJSONString(map);
            }
        });
    }


    /**
     * Shows the memory value that the Diamond health check holds for one unit type.
     */
    public String _check_diamond(String unitType){
        final String unitTypeFinal = unitType;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return CheckDiamondHealthHelp.getMemoryValue(unitTypeFinal);
            }
        });
    }


    /**
     * Dumps the whole Diamond health-check memory map as JSON.
     */
    public String _check_diamond_memory(){


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return JSON.toJSONString(CheckDiamondHealthHelp.getMemoryMap());
            }
        });
    }


    /**
     * Dumps, as JSON, the set of unit types the Diamond health check has initialized.
     */
    public String _check_diamond_init_set(){


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return JSON.toJSONString(CheckDiamondHealthHelp.getInitUnitTypeSet());
            }
        });
    }


    /**
     * Shows whether EagleEye support was detected, as "true" or "false".
     */
    public String _is_eagleeye_support(){


        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return String.valueOf(WeakEagleeyeUtil.isIsSupportEagleeye());
            }
        });
    }


    /**
     * Returns the target-unit biz rule memory map and the initialized biz value set together as
     * one JSON object under "bizMap" and "initMap".
     */
    public String _target_unit_map(){



        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Map<String,Object> map=new HashMap<String,Object>();
                map.put("bizMap",TargetUnitEagleeyeHelp.getBizRuleMemMap());
                map.put("initMap",TargetUnitEagleeyeHelp.getInitBizValueSet());
                return JSON.toJSONString(map);
            }
        });
    }


    /**
     * Tests one biz value and user id against the target-unit rule; the Boolean result prints as
     * "null" if the helper returns null.
     */
    public String _target_unit_is_in(String bizValue, String userId){

        final String bizValueFinal=bizValue;
        final String userIdFinal=userId;

        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Boolean isInTargetUnitRule = TargetUnitEagleeyeHelp.qosInTargetUnitRule(bizValueFinal,userIdFinal);
                return String.valueOf(isInTargetUnitRule);
            }
        });
    }


    /**
     * Returns the app-level and global match-length lists of the completed-user-id helper as one
     * JSON object.
     */
    public String _completed_user_id_map(){



        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                Map<String,Object> map=new HashMap<String, Object>();
                map.put("appList",CompletedUserIdEagleeyeHelp.getAppMatchLengthList());
                map.put("globalList",CompletedUserIdEagleeyeHelp.getGlobalMatchLengthList());
                return JSON.toJSONString(map);
            }
        });
    }


    /**
     * Shows whether the switch stored under this data id is opened, as reported by
     * ButtonSwitchUtil.
     */
    public String _button_open_status(String dataId){
        final String dataIdFinal=dataId;
        return returnValue(new CallBack() {
            @Override
            public String doProcess() {
                return  String.valueOf(ButtonSwitchUtil.isButtonOpened(dataIdFinal));
            }
        });
    }


    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own formatter on first use
     * instead of sharing one across concurrent console calls.
     */
    private ThreadLocal<SimpleDateFormat> sdf = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        }
    };

    /**
     * Builds the usage text; command names match the method names without their leading
     * underscore, grouped under headings such as forbidden up, vip, tddl and diamond.
     */
    private String getHelpContent() {
        StringBuilder sb = new StringBuilder();
        sb.append("Welcome to  Unitrouter Pandora Console!if unitType null,it is trade").append(BR_STR);
        sb.append("status          \t\t\t \t\tshow current status").append(BR_STR);
        sb.append("version          \t\t\t \tshow current version").append(BR_STR);
        sb.append("error          \t\t\t \t    show error msg").append(BR_STR);

        sb.append("user_unit [userId] [unitType]    get users'unit").append(BR_STR);

        sb.append("is_forbidden_up [userId] [unitType] [app] [group]   check is forbidden").append(BR_STR);

        sb.append("ip_unit   [args]          \t\tget ip'unit").append(BR_STR);
        sb.append("ip_unit_no_cache [args]   \t\tget no cache ip'unit").append(BR_STR);
        sb.append("ip_site   [args]          \t\tget ip'site").append(BR_STR);


        sb.append("rule [unitType]                  get current unitrouter").append(BR_STR);
        sb.append("rule_md5 [unitType]              get current md5_unitrouter").append(BR_STR);
        sb.append("is_in_flow [unitType]            get current is in flow").append(BR_STR);
        sb.append("current_user [unitType]          get current user rule").append(BR_STR);
        sb.append("next_user [unitType]            \tget next user bo").append(BR_STR);
        sb.append("change_user [unitType]           get change user bo").append(BR_STR);
        sb.append("rule_all_time [unitType]         get current all time value").append(BR_STR);
        sb.append("current_unit              \t\tget current unit").append(BR_STR);
        sb.append("current_site              \t\tget current site").append(BR_STR);


        sb.append("current_local_ip          \t\tget current local ip").append(BR_STR);

        sb.append("============forbidden up===============================").append(BR_STR);

        sb.append("forbidden_up_rule [unitType] [app] [group]       get current forbidden_up").append(BR_STR);
        sb.append("forbidden_up_rule_md5 [unitType] [app ][group]    get current md5_forbidden_up").append(BR_STR);
        sb.append("f_up_mem_map     get all memory f up map").append(BR_STR);
        sb.append("f_up_rule_map    get all rule f up map").append(BR_STR);
        sb.append("f_up_init_map    get all init unit f up map").append(BR_STR);

        sb.append("============special trade===============================").append(BR_STR);
        sb.append("forbidden_rule            get trade current forbidden_rule").append(BR_STR);
        sb.append("forbidden_rule_md5        get trade current md5_forbidden_rule").append(BR_STR);


        sb.append("============vip===============================").append(BR_STR);
        sb.append("vip_switch                get vip button is or not open").append(BR_STR);
        sb.append("vip_ip_unit               get ip'unit from vip").append(BR_STR);
        sb.append("vip_ip_ipm_unit           get ip'unit from vip_client").append(BR_STR);

        sb.append("vip_router_map            get vip_router map").append(BR_STR);
        sb.append("vip_env_tag_unit          get unit by vip tag").append(BR_STR);

        sb.append("============record===============================").append(BR_STR);

        sb.append("record_button             get record button is or not open").append(BR_STR);
        sb.append("record_up_url             get record up url").append(BR_STR);

        sb.append("============tddl  ===============================").append(BR_STR);
        sb.append("tddl_router_map             get tddl unit map").append(BR_STR);
        sb.append("tddl_is_db_used \t   [unitType] [appName]    get db used").append(BR_STR);
        sb.append("tddl_sequence_count [unitType] [appName]    get sequence count").append(BR_STR);
        sb.append("tddl_sequence_index [unitType] [appName] [unitName]   get sequence index").append(BR_STR);



        sb.append("============ just check diamond health  ===============================").append(BR_STR);
        sb.append("check_diamond [unitType]            get unit type diamond value").append(BR_STR);
        sb.append("check_diamond_memory \t   memory diamond value").append(BR_STR);
        sb.append("check_diamond_init_set \t   memory init unit type set").append(BR_STR);

        sb.append("============ special unit  ===============================").append(BR_STR);
        sb.append("is_eagleeye_support         is support eagleeye").append(BR_STR);
        sb.append("target_unit_map \t   memory target unit value").append(BR_STR);
        sb.append("target_unit_is_in [biz_value] [user_id] test target unit value").append(BR_STR);
        sb.append("completed_user_id_map \t   memory completed unit value").append(BR_STR);

        sb.append("============ button  ===============================").append(BR_STR);
        sb.append("button_open_status [dataId]    button opened status").append(BR_STR);
        return sb.toString();
    }


    /**
     * Common wrapper for commands: runs the callback, measures wall-clock time around it, and
     * always returns a value instead of propagating an Exception.
     */
    private String returnValue(CallBack callBack) {

        Long start = System.currentTimeMillis();
        String s;
        try {
            // The callback declares no checked exceptions, so what can reach the catch below are
            // runtime exceptions; Errors are not caught and still escape.
            s = callBack.doProcess();
        } catch (Exception e) {
            // On failure the exception's class name and message become the reply, so a
            // NullPointerException from a missing BO shows up as text on the console.
            s = e.toString();
        }
        Long end = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        // For example, a callback returning "abc" after 3 ms yields "abc", CRLF, then "time:3 ms";
        // a null result prints as "null".
        sb.append(s).append(BR_STR).append("time:").append((end - start)).append(" ms");
        return sb.toString();
    }

    /**
     * Single-method callback so each command supplies only its lookup, and timing and error
     * capture stay in returnValue.
     */
    private interface CallBack {
        String doProcess();
    }

}
