/*
 * Implements CommandProvider with many String-returning query methods and one returning
 * ModuleStatus, but the constructor and every method body consist of a single throw of
 * RuntimeException. Each message is built at throw time from a fixed class name, the result of
 * RouterCommand.class.getClassLoader() and fixed advice text, so it reports which loader actually
 * loaded the class. No method reads or writes instance state, and BR_STR is the only field.
 * Because the constructor itself throws, new RouterCommand() fails before any method can run, so
 * no call order matters. The nested CallBack interface is the type that RouterCommand$1 through
 * RouterCommand$51 implement.
 */
package com.ali.unit.rule.pandora;

import com.taobao.pandora.api.CommandProvider;
import com.taobao.pandora.common.domain.ModuleStatus;

/**
 * PANDORA 命令
 */
public class RouterCommand implements CommandProvider {

    /**
     * Carriage return plus line feed, a two-character line separator. Being a static final String
     * set from a literal, it is a compile-time constant that Java inlines into classes that
     * reference it, so changing it needs those classes recompiled; it is also readable without an
     * instance, which matters because the constructor never finishes.
     */
    public static final String BR_STR = "\r\n";

    /**
     * Throws on every call, so new RouterCommand() never returns an object, and any subclass
     * constructor, which must chain to this one, fails the same way. A caller reaching this line
     * sees the RuntimeException rather than a half-built command provider.
     */
    public RouterCommand() {
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No help text is produced. The message is assembled at throw time: the fixed class name, then
     * the loader from getClassLoader(), then fixed advice text. If the bootstrap loader had loaded
     * the class, getClassLoader() returns null and string concatenation writes the word null,
     * giving "...RouterCommand was loaded by null, it should...".
     */
    public String getHelp() {
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * commandName is never read, so a known name, an unknown one, an empty string and null all end
     * in the same exception as the no-argument getHelp.
     */
    public String getHelp(String commandName) {
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 模块状态信息
     */
    public ModuleStatus _status() {
        // Declared to return ModuleStatus, yet no ModuleStatus object is ever built; the method
        // compiles without a return statement because the throw ends it abruptly on every path.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 模块版本信息
     */
    public String _version() {
        // No version string is read or returned. RuntimeException is unchecked, so the compiler
        // does not force callers to catch it, and it propagates up the stack until something does.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询最新一次错误信息
     */
    public String _error() {
        // The error query fails with its own exception, so no path through this class reports an
        // earlier error; the caller only ever gets the loader message.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 输入用户查询该用户的单元化后所在的单元和site
     *
     * @param userId 用户编号
     * @param unitType  单元类型
     */
    public String _user_unit(String userId, String unitType) {
        // Two-argument overload. unitType and userId are ignored, and the call throws whatever their
        // values.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 输入用户查询该用户的单元化后所在的单元和site
     *
     * @param userId 用户编号
     */
    public String _user_unit(String userId) {
        // One-argument overload of _user_unit. userId is not read, so an existing user, an unknown
        // id, an empty string and null all produce the identical message.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 通过ip查询背后用户应该在什么单元
     */
    public String _ip_unit(String ip) {
        // ip is never parsed or validated; a malformed address fails exactly like a well-formed
        // one, because the throw comes before any use of the argument.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 通过ip查询背后用户应该在什么单元，不带缓存
     */
    public String _ip_unit_no_cache(String ip) {
        // There is no cache in this class, so behaviour is the same as _ip_unit: both throw the
        // same message for any ip, and repeated calls never get faster or different.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 通过ip查询背后用户应该在什么IDC
     */
    public String _ip_site(String ip) {
        // Like _ip_unit, the argument is ignored and no String result is produced. The class name
        // in the message is a literal, so moving or renaming the class leaves the text naming the
        // old name until that literal is edited.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 在客户端查询单元化规则
     *
     * @param unitType 单元类型
     */
    public String _rule(String unitType) {
        // unitType is never read, so every value reaches the same throw.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 在客户端查询该规则的md5id
     *
     * @param unitType 单元类型
     */
    public String _rule_md5(String unitType) {
        // No digest is computed, because the call throws before unitType is read.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 通过env和user参数判断该用户是否被禁止向上同步.
     *
     * @param userId 用户ID
     */
    public String _is_forbidden_up(String userId, String unitType) {
        // First of three overloads, all of which throw before reading an argument.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * Adds appName, but the extra argument changes nothing and the call still throws.
     */
    public String _is_forbidden_up(String userId, String unitType, String appName) {
        // Overload resolution picks this version for three String arguments. All three
        // _is_forbidden_up overloads throw the same message, so the exception text cannot tell
        // which one was called; only the stack trace shows that.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * Adds groupName on top of appName. Every argument is ignored and the call throws.
     */
    public String _is_forbidden_up(String userId, String unitType, String appName, String groupName) {
        // A null groupName is not a separate case: nothing checks it, and the RuntimeException is
        // raised whatever the four values are, for example the same for ("u", "t", "a", "g") as
        // for four nulls.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询禁止向上同步规则
     *
     */
    public String _forbidden_rule() {
        // No rule is looked up and nothing is formatted; the method ends in the throw with the
        // same loader message as every other member of the class.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询禁止向上同步规则的md5
     *
     */
    public String _forbidden_rule_md5() {
        // No digest is computed, so there is no md5 value to compare against a previous one; the
        // caller gets the exception instead of any result.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询是否在灰度流程
     */
    public String _is_in_flow(String unitType) {
        // unitType is ignored, and the call throws instead of answering whether the flow is active.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询下一个可以操作的灰度用户
     */
    public String _next_user(String unitType) {
        // unitType is ignored and no user is picked. Repeated calls do not advance anything, since
        // the class keeps no state between calls; each one throws afresh.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 灰度过某个用户
     */
    public String _change_user(String unitType) {
        // Nothing is changed despite the name: there is no field to update, so a failed call
        // leaves no partial change behind to undo.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询全量后的单元化规则
     */
    public String _rule_all_time(String unitType) {
        // unitType is ignored and no rule is returned.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询本机单元化的所在单元
     */
    public String _current_unit() {
        // Takes no arguments and reads nothing. The loader in the message is the defining loader
        // of RouterCommand.class, which is fixed once the class is loaded, so every call prints
        // the same loader.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询本机单元化的所在site
     */
    public String _current_site() {
        // As with _current_unit, no site is computed, and the String return type is never produced
        // because the throw ends every path.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 查询本地输入用户应该路由到的单元和site
     */
    public String _current_user(String unitType) {
        // unitType is never read, so null and empty input fail the same way.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询本地ip
     */
    public String _current_local_ip() {
        // No network interface is queried, so this call does no I/O and cannot fail for network
        // reasons; it fails only through the RuntimeException below.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 远程虚ip切换开关，on: 开启，off: 关闭
     */
    public String _vip_switch() {
        // Neither an on nor an off state is read or reported, so code that branches on the
        // returned text never receives any text to branch on.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 远程虚ip路由
     */
    public String _vip_ip_unit(String ip) {
        // ip is one string that is never split, so every form of it throws.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * RemoteServiceRouter远程虚ip路由
     */
    public String _vip_ip_ipm_unit(String ip) {
        // Same failure as _vip_ip_unit for any ip.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");

    }

    /**
     * 远程虚ip路由
     */
    public String _vip_router_map() {
        // No map is built or printed. Like the other _vip_ methods, with or without an argument,
        // it ends in the same throw with the same message.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 远程虚ip路由,由指定env和用户进行路由计算
     */
    public String _vip_env_tag_unit(String tagName) {
        // tagName is never parsed, and the call throws.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查看单元化记录按钮的配置
     */
    public String _record_button() {
        // The body is the single throw statement, so no configuration, argument or prior call can
        // change the outcome.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 上传单元化记录按钮的配置
     */
    public String _record_up_url() {
        // No URL is built or returned; the only String this method creates is the exception
        // message itself.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 参看某个用户路由应该是否使用db
     */
    public String _tddl_is_db_used(String unitType, String appName) {
        // Both unitType and appName are ignored. There is no true or false answer, only the exception.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 参看某个用户路由应该是到哪个ds
     */
    public String _tddl_router_map(String unitType, String appName) {
        // Takes unitType then appName, as _tddl_is_db_used does. Both throw whatever the arguments.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 参看某个db的序列号序列的长度
     */
    public String _tddl_sequence_count(String unitType, String appName) {
        // unitType and appName are ignored, and no count, zero included, is returned.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 参看序列号的序列的index
     */
    public String _tddl_sequence_index(String unitType) {
        // One-argument form of _tddl_sequence_index. A call such as _tddl_sequence_index(null)
        // picks this overload, the only one with one parameter, and ends in the same exception.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 参看序列号的序列的index
     * @param unitType 单元类型
     * @param appName 应用名
     */
    public String _tddl_sequence_index(String unitType, String appName) {
        // Two-argument overload. appName is ignored like unitType.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 参看序列号的序列的index
     * @param unitType 单元类型
     * @param appName 应用名
     * @param unitName 单元值
     */
    public String _tddl_sequence_index(String unitType, String appName, String unitName) {
        // Three-argument overload. unitName is ignored as well.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则
     *
     */
    public String _forbidden_up_rule() {
        // No-argument form of _forbidden_up_rule. The four overloads take zero to three Strings
        // and each throws the identical message, so only the stack trace shows which one ran.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则的md5
     *
     */
    public String _forbidden_up_rule_md5() {
        // No-argument md5 form. Four md5 overloads mirror the four _forbidden_up_rule overloads
        // one for one, taking zero to three Strings, and none returns a digest.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则，指定环境env
     *
     */
    public String _forbidden_up_rule(String unitType) {
        // unitType is ignored, so the call fails the same way as the no-argument form.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则的md5，指定环境env
     *
     */
    public String _forbidden_up_rule_md5(String unitType) {
        // md5 form for one unitType, which throws regardless of unitType.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则，指定环境env及隔离配置类型
     *
     */
    public String _forbidden_up_rule(String unitType, String appName) {
        // appName narrows nothing, because the call throws before reading it.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则的md5，指定环境env及隔离配置类型
     *
     */
    public String _forbidden_up_rule_md5(String unitType, String appName) {
        // Two-argument md5 form. appName is not read, so no digest can differ from one app to
        // another; none is produced at all, since the method throws.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则，指定环境env及隔离配置类型及业务tag
     *
     */
    public String _forbidden_up_rule(String unitType, String appName, String groupKey) {
        // Widest overload, where groupKey is ignored along with the rest.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则的md5，指定环境env及隔离配置类型及业务tag
     *
     */
    public String _forbidden_up_rule_md5(String unitType, String appName, String groupKey) {
        // Three-argument md5 form. groupKey, appName and unitType go unread, so ("a", "b", "c")
        // and (null, null, null) reach the same throw with the same message.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询禁止向上同步规则，全memory模式
     */
    public String _f_up_mem_map() {
        // No in-memory map is read or printed; the class has no map field, only the BR_STR
        // constant, so there is nothing to show.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询当前使用的磐石规则
     */
    public String _f_up_rule_map() {
        // The rule-map query throws before returning anything, so callers that parse the String
        // result must also handle the RuntimeException.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询使用的规则的来源Map
     */
    public String _f_up_init_map() {
        // As with _f_up_mem_map and _f_up_rule_map, no map is read; the three _f_up_ methods take
        // no arguments and behave identically.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }


    /**
     * 查询某个dataId的config是否可以通过diamond拿到
     *
     * @param unitType 单元类型
     */
    public String _check_diamond(String unitType) {
        // unitType is never looked up. Known and unknown types both give the exception, never a yes or
        // no.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询当前diamond memory中存的所有key
     *
     */
    public String _check_diamond_memory() {
        // No keys are listed. A caller expecting an empty listing for an empty store gets the
        // exception instead, since the store is never consulted.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询当前diamond Init Set中存的所有key
     *
     */
    public String _check_diamond_init_set() {
        // No set is read. This method and _check_diamond_memory both take no arguments and both
        // throw, so neither can be used to compare the two key collections.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查询eagleEye是否被支持
     *
     */
    public String _is_eagleeye_support() {
        // No support check runs, so neither a yes nor a no comes back; the exception message is
        // the only output.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 供缓存过期灰度后，查看旧数据是否生效
     */
    public String _target_unit_map() {
        // No map is read. A new exception is created on each call, so two failures never share an
        // exception object or its stack trace.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 供缓存过期灰度后，查看名单验证生效问题
     * @param bizValue 业务值
     * @param userId 要查看的用户
     */
    public String _target_unit_is_in(String bizValue, String userId) {
        // bizValue and userId are ignored, and membership is never reported.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查看完成灰度的用户和目标单元
     */
    public String _completed_user_id_map() {
        // No user-to-unit entries are collected; the method takes nothing a caller could vary, and
        // its body is the same single throw.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 查看单元化按钮的开关状态
     * @param dataId 开关的dataId
     */
    public String _button_open_status(String dataId) {
        // dataId is ignored, and no status is returned for any switch.
        throw new RuntimeException(
            "com.ali.unit.rule.pandora.RouterCommand was loaded by "
                    + RouterCommand.class.getClassLoader()
                    + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Package-private nested interface with one abstract method, doProcess, returning a String, so
     * a lambda can implement it. RouterCommand$1 through RouterCommand$51 in this package
     * implement it, and each of their doProcess bodies throws with its own class name in the
     * message.
     */
    interface CallBack {
        /**
         * call back
         *
         */
        String doProcess();
    }
}
